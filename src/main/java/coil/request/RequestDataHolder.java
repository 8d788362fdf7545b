/*
 * Base for types exposing a BannerCallback as request data.
 */
package coil.request;

public abstract class RequestDataHolder {
    public abstract BannerCallback getRequestData();
}
