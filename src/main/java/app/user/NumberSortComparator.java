/*
 * Compares TNNumber values by expiredTimestamp. An argument of any other type fails with
 * ClassCastException.
 */
package app.user;

import app.contacts.TNNumber;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders numbers by expiry timestamp, latest first.
public final class NumberSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped so that a larger timestamp sorts first. For example, 100
        // against 200 compares positive, which places 200 ahead.
        return ComparisonsKt.compareValues(((TNNumber) second).expiredTimestamp, ((TNNumber) first).expiredTimestamp);
    }
}
