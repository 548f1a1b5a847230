/*
 * Sorts package info snapshots by version code, lowest first. Any other element type fails at the
 * cast.
 */
package com.alvotia.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((PackageInfoSnapshot) first).versionCode, ((PackageInfoSnapshot) second).versionCode);
    }
}
