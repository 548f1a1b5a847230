/*
 * Adapts WifiSimilarity to the EqualityChecker interface: it casts both arguments to lists and
 * asks the delegate whether the two scans match.
 */
package com.alvotia.internal;

import java.util.List;

public final class ListEqualityComparator implements com.alvotia.internal.EqualityChecker {
    public final com.alvotia.internal.WifiSimilarity delegate;

    public ListEqualityComparator(com.alvotia.internal.WifiSimilarity wifiScanResultComparator) {
        this.delegate = wifiScanResultComparator;
    }

    @Override
    public final boolean equals(Object first, Object second) {
        // These casts throw ClassCastException if an argument is not a List, while null passes
        // through them unchanged.
        List firstList = (List) first;
        List secondList = (List) second;
        return delegate.matchesScans(firstList, secondList);
    }
}
