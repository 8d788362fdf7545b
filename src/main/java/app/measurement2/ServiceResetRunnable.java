/*
 * Drops the remote service reference held by the owner's connection, then asks that connection to
 * reconnect.
 */
package app.measurement2;

public final class ServiceResetRunnable implements Runnable {
    public final ServiceOwner owner;

    public ServiceResetRunnable(ServiceOwner serviceNode) {
        this.owner = serviceNode;
    }

    public final void run() {
        ServiceConnection service = owner.connection;
        service.remoteService = null;
        service.reconnect();
    }
}
