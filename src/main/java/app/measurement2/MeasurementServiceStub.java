/*
 * Turns raw binder transactions into calls on the measurement service. zza switches on the
 * transaction code, reads each argument from data in a fixed order, and invokes the matching
 * ServiceImpl method by casting this. It then writes a no-exception marker followed by any result
 * into reply. Codes 5, 7 and 13 validate or do their work inline instead of delegating to one
 * interface method. Unknown codes, including 3, 8, 22 and 23, return false, and handled codes
 * return true. Because of the casts, every concrete subclass must be a ServiceImpl.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.internal.measurement.zzbx;

import app.storage.dao.ConversationCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class MeasurementServiceStub extends zzbx implements MeasurementServiceInterface {
    public MeasurementServiceStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        EventParcel event;

        switch (code) {
            // Reads the event first, then the AppInfo; nothing beyond the no-exception marker is
            // returned.
            case 1:
                event = zzbw.zza(data, EventParcel.CREATOR);
                AppInfo info = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).logEvent(event, info);
                reply.writeNoException();
                break;
            case 2:
                UserAttribute attr = zzbw.zza(data, UserAttribute.CREATOR);
                AppInfo info2 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).setUserAttribute(attr, info2);
                reply.writeNoException();
                break;
            case 4:
                AppInfo info3 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).initializeApp(info3);
                reply.writeNoException();
                break;
            case 5:
                EventParcel event2 = zzbw.zza(data, EventParcel.CREATOR);
                String name = data.readString();
                // The second string is read only to move past it; only the first string is used as
                // the app id.
                data.readString();
                zzbw.zzb(data);
                ServiceImpl svc = (ServiceImpl) this;
                com.google.android.gms.common.internal.p_2.i(event2);
                com.google.android.gms.common.internal.p_2.e(name);
                // The app id is checked here, and the event is then handed to submitTask wrapped
                // in an EventTaskRunnable rather than logged inline.
                svc.checkAppId(name, true);
                svc.submitTask(new EventTaskRunnable(svc, event2, name));
                reply.writeNoException();
                break;
            case 6:
                AppInfo info4 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).scheduleUpload(info4);
                reply.writeNoException();
                break;
            case 7:
                AppInfo info5 = zzbw.zza(data, AppInfo.CREATOR);
                // This flag decides whether internal attribute names survive the filter below.
                boolean b = zzbw.zzc(data);
                zzbw.zzb(data);
                ServiceImpl svc7 = (ServiceImpl) this;
                svc7.validateAppInfo(info5);
                String packageName = info5.packageName;
                com.google.android.gms.common.internal.p_2.i(packageName);
                MeasurementRuntime runtime = svc7.runtime;
                // The callable goes to the object returned by runtime.zzl(), and task.get() below
                // blocks this binder call until the callable finishes or fails.
                FutureTask task = runtime.zzl().submitCallable(new ConversationCallable(1, svc7, packageName));
                ArrayList attrs;
                try {
                    List results = (List) task.get();
                    // Capacity is sized for all results even though filtering may drop some. For
                    // example, with the flag false and records a plus one internal name, the list
                    // holds only a's attribute.
                    attrs = new ArrayList<>(results.size());
                    for (UserAttributeRecord record : (List<UserAttributeRecord>) results) {
                        // internal attributes are only returned when requested
                        if (!b && MeasurementUtils.isInternalName(record.name)) {
                            continue;
                        }
                        attrs.add(new UserAttribute(record));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    Logger2 logger = runtime.zzj();
                    SafeLogValue appIdValue = Logger2.safeAppId(packageName);
                    logger.error.log("Failed to get user properties. appId", appIdValue, e);
                    attrs = null;
                }
                reply.writeNoException();
                reply.writeTypedList(attrs);
                break;
            case 9:
                EventParcel parcel = zzbw.zza(data, EventParcel.CREATOR);
                String name2 = data.readString();
                zzbw.zzb(data);
                // The computed byte array is written after the marker.
                byte[] eventBytes = ((ServiceImpl) this).computeEventBytes(parcel, name2);
                reply.writeNoException();
                reply.writeByteArray(eventBytes);
                break;
            case 10:
                // The long comes first on the wire but is passed third to recordUserProperty.
                long l = data.readLong();
                String name3 = data.readString();
                String value2 = data.readString();
                String value = data.readString();
                zzbw.zzb(data);
                ((ServiceImpl) this).recordUserProperty(name3, value2, l, value);
                reply.writeNoException();
                break;
            case 11:
                AppInfo info6 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                String appInstanceId = ((ServiceImpl) this).getAppInstanceId(info6);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                break;
            case 12:
                ConditionalUserProperty condition = zzbw.zza(data, ConditionalUserProperty.CREATOR);
                AppInfo info7 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).clearConditionalUserProperty(condition, info7);
                reply.writeNoException();
                break;
            case 13:
                ConditionalUserProperty condition2 = zzbw.zza(data, ConditionalUserProperty.CREATOR);
                zzbw.zzb(data);
                ServiceImpl svc2 = (ServiceImpl) this;
                // The condition, its value and its name are checked before use, and the name
                // serves as the app id for checkAppId.
                com.google.android.gms.common.internal.p_2.i(condition2);
                com.google.android.gms.common.internal.p_2.i(condition2.value);
                com.google.android.gms.common.internal.p_2.e(condition2.name);
                svc2.checkAppId(condition2.name, true);
                // The submitted ConditionalPropertyRunnable receives a shallow copy of the
                // condition, not the parsed instance.
                ConditionalUserProperty copy = new ConditionalUserProperty(condition2);
                svc2.submitTask(new ConditionalPropertyRunnable(svc2, copy));
                reply.writeNoException();
                break;
            case 14:
                String str3 = data.readString();
                String str4 = data.readString();
                // Reads two strings, then the flag, then the AppInfo, and passes them on in the
                // same order.
                boolean bool4 = zzbw.zzc(data);
                AppInfo info8 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                List attrs2 = ((ServiceImpl) this).queryUserAttributesFiltered(str3, str4, bool4, info8);
                reply.writeNoException();
                reply.writeTypedList(attrs2);
                break;
            case 15:
                String str5 = data.readString();
                String str6 = data.readString();
                String str7 = data.readString();
                // The boolean is read last but passed first to queryUserAttributes.
                boolean bool7 = zzbw.zzc(data);
                zzbw.zzb(data);
                List attrs3 = ((ServiceImpl) this).queryUserAttributes(bool7, str5, str6, str7);
                reply.writeNoException();
                reply.writeTypedList(attrs3);
                break;
            case 16:
                String str8 = data.readString();
                String str9 = data.readString();
                AppInfo info9 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                // Reads two strings and then the AppInfo, and writes the result as a typed list.
                List conditions = ((ServiceImpl) this).getConditionalUserPropertiesFor(str8, str9, info9);
                reply.writeNoException();
                reply.writeTypedList(conditions);
                break;
            case 17:
                String str10 = data.readString();
                String str11 = data.readString();
                String str12 = data.readString();
                zzbw.zzb(data);
                // Here three plain strings identify the query instead of an AppInfo.
                List conditions2 = ((ServiceImpl) this).getConditionalUserProperties(str10, str11, str12);
                reply.writeNoException();
                reply.writeTypedList(conditions2);
                break;
            case 18:
                AppInfo info10 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).clearStorage(info10);
                reply.writeNoException();
                break;
            case 19:
                // The Bundle is read before the AppInfo, matching the call's parameter order; code
                // 28 uses the same layout.
                Bundle bundle = zzbw.zza(data, Bundle.CREATOR);
                AppInfo info11 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).setConsent(bundle, info11);
                reply.writeNoException();
                break;
            case 20:
                AppInfo info12 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).resetAnalytics(info12);
                reply.writeNoException();
                break;
            case 21:
                AppInfo info13 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ServiceCallback callback2 = ((ServiceImpl) this).getSessionInfo(info13);
                reply.writeNoException();
                // The session object is written into the reply through zzbw.zzb rather than as a
                // typed list.
                zzbw.zzb(reply, callback2);
                break;
            case 24:
                AppInfo info14 = zzbw.zza(data, AppInfo.CREATOR);
                // Here the AppInfo precedes the Bundle on the wire, the reverse of codes 19 and
                // 28, while the call still takes the Bundle first.
                Bundle bundle2 = zzbw.zza(data, Bundle.CREATOR);
                zzbw.zzb(data);
                List list8 = ((ServiceImpl) this).getTriggeredEvents(bundle2, info14);
                reply.writeNoException();
                reply.writeTypedList(list8);
                break;
            // Codes 25, 26 and 27 each take only an AppInfo and return nothing but the marker.
            case 25:
                AppInfo info15 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).performBackgroundTasks(info15);
                reply.writeNoException();
                break;
            case 26:
                AppInfo info16 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).beginSession(info16);
                reply.writeNoException();
                break;
            case 27:
                AppInfo info17 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).endSession(info17);
                reply.writeNoException();
                break;
            case 28:
                Bundle bundle3 = zzbw.zza(data, Bundle.CREATOR);
                AppInfo info18 = zzbw.zza(data, AppInfo.CREATOR);
                zzbw.zzb(data);
                ((ServiceImpl) this).setDefaultEventParameters(bundle3, info18);
                reply.writeNoException();
                break;
            default:
                // Returning false leaves the reply untouched for any code not listed above.
                return false;
        }

        return true;
    }
}
