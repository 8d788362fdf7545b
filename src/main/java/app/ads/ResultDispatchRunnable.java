/*
 * Runnable that delivers a delayed banner's ad and index to its owner's bannerCallback, which is
 * cast to AdResultListener.
 */
package app.ads;

public final class ResultDispatchRunnable implements Runnable {
    public final BannerLoader.DelayedBanner holder;

    public ResultDispatchRunnable(BannerLoader.DelayedBanner holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((AdResultListener) holder.owner.bannerCallback).onResult(holder.ad, holder.index);
    }
}
