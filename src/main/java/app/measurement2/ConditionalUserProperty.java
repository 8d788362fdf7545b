/*
 * Holds a conditional user property (name, origin, value, trigger and expiry settings) as a
 * Parcelable that can cross a binder call. It can be built field by field or copied from another
 * instance. writeToParcel serializes it as a header-framed object with one numbered entry per
 * field.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserProperty extends parcelable.ParcelableBase {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ConditionalUserPropertyCreator();
    public String name;
    public String origin;
    public UserAttribute value;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    /**
     * timedOutEvent, timeToLive and expiredEvent are final, so only the other fields can change
     * after construction.
     */
    public final EventParcel timedOutEvent;
    public long triggerTimeout;
    public EventParcel triggerEvent;
    public final long timeToLive;
    public final EventParcel expiredEvent;

    /**
     * Makes a shallow copy: the value and the three event objects are shared with the source, not
     * duplicated, so mutating them affects both instances.
     */
    public ConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        com.google.android.gms.common.internal.p_2.i(conditionalUserProperty);
        this.name = conditionalUserProperty.name;
        this.origin = conditionalUserProperty.origin;
        this.value = conditionalUserProperty.value;
        this.creationTimestamp = conditionalUserProperty.creationTimestamp;
        this.active = conditionalUserProperty.active;
        this.triggerEventName = conditionalUserProperty.triggerEventName;
        this.timedOutEvent = conditionalUserProperty.timedOutEvent;
        this.triggerTimeout = conditionalUserProperty.triggerTimeout;
        this.triggerEvent = conditionalUserProperty.triggerEvent;
        this.timeToLive = conditionalUserProperty.timeToLive;
        this.expiredEvent = conditionalUserProperty.expiredEvent;
    }

    public ConditionalUserProperty(String name, String origin, UserAttribute value, long creationTimestamp, boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout, EventParcel triggerEvent, long timeToLive, EventParcel expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishObjectHeader at the end so that the
        // whole object is framed; fields then follow in order with ids 2 through 12.
        int j = parcelable.ParcelWriter.beginObjectHeader(20293, out);
        parcelable.ParcelWriter.writeString(out, 2, name, false);
        parcelable.ParcelWriter.writeString(out, 3, origin, false);
        parcelable.ParcelWriter.writeParcelable(out, 4, value, flags, false);
        long j2 = this.creationTimestamp;
        // Primitive fields get an explicit header whose size matches the bytes written next, which
        // is 8 for each long.
        parcelable.ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(j2);
        // The boolean is written as an int, 1 for true and 0 for false, under a size-4 header.
        int i = this.active ? 1 : 0;
        parcelable.ParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(i);
        parcelable.ParcelWriter.writeString(out, 7, triggerEventName, false);
        parcelable.ParcelWriter.writeParcelable(out, 8, timedOutEvent, flags, false);
        long j3 = this.triggerTimeout;
        parcelable.ParcelWriter.writeHeader(out, 9, 8);
        out.writeLong(j3);
        parcelable.ParcelWriter.writeParcelable(out, 10, triggerEvent, flags, false);
        parcelable.ParcelWriter.writeHeader(out, 11, 8);
        out.writeLong(timeToLive);
        parcelable.ParcelWriter.writeParcelable(out, 12, expiredEvent, flags, false);
        parcelable.ParcelWriter.finishObjectHeader(j, out);
    }
}
