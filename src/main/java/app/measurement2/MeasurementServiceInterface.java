/*
 * Declares the binder-facing measurement API: most calls take an AppInfo plus event, user
 * property, consent or session data, and every call may fail with RemoteException.
 * MeasurementServiceStub maps incoming transaction codes onto these methods, for example code 1 to
 * logEvent.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    void logEvent(EventParcel event, AppInfo appInfo) throws RemoteException;
    byte[] computeEventBytes(EventParcel event, String packageName) throws RemoteException;
    /**
     * The stub reads the long first from the wire but passes it here as the third argument.
     */
    void recordUserProperty(String name, String langtag, long expirationTimestamp, String value) throws RemoteException;
    String getAppInstanceId(AppInfo appInfo) throws RemoteException;
    void clearConditionalUserProperty(ConditionalUserProperty condition, AppInfo appInfo) throws RemoteException;
    void setUserAttribute(UserAttribute attr, AppInfo appInfo) throws RemoteException;
    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String name, String packageName) throws RemoteException;
    void initializeApp(AppInfo appInfo) throws RemoteException;
    List<UserAttribute> queryUserAttributesFiltered(String name, String packageName, boolean withInternal, AppInfo appInfo) throws RemoteException;
    List<ConditionalUserProperty> getConditionalUserPropertiesFor(String origin, String name, AppInfo appInfo) throws RemoteException;
    void clearStorage(AppInfo appInfo) throws RemoteException;
    void beginSession(AppInfo appInfo) throws RemoteException;
    void scheduleUpload(AppInfo appInfo) throws RemoteException;
    /**
     * The stub reads the three strings before the boolean yet passes the boolean first; the list
     * comes back raw.
     */
    List queryUserAttributes(boolean withInternal, String pkgId, String origin, String name) throws RemoteException;
    void setConsent(Bundle bundle, AppInfo appInfo) throws RemoteException;
    void resetAnalytics(AppInfo appInfo) throws RemoteException;
    ServiceCallback getSessionInfo(AppInfo appInfo) throws RemoteException;
    /**
     * The stub reads the AppInfo before the Bundle but passes them in this order.
     */
    List getTriggeredEvents(Bundle bundle, AppInfo appInfo) throws RemoteException;
    void performBackgroundTasks(AppInfo appInfo) throws RemoteException;
    void endSession(AppInfo appInfo) throws RemoteException;
    void setDefaultEventParameters(Bundle bundle, AppInfo appInfo) throws RemoteException;
}
