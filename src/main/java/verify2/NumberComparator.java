package verify2;

import kotlin.comparisons.ComparisonsKt;

import app.contacts.TNNumber;

import java.util.Comparator;

public final class NumberComparator<T> implements Comparator {
    // Orders numbers by expiry time, latest first.
    @Override
    public final int compare(Object first, Object second) {
        Long secondExpiry = ((TNNumber) second).expiredTimestamp;
        Long firstExpiry = ((TNNumber) first).expiredTimestamp;
        // Arguments are swapped to give descending order; a null expiry sorts first.
        return ComparisonsKt.compareValues(secondExpiry, firstExpiry);
    }
}
