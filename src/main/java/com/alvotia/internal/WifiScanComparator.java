/*
 * Decides whether two cell tower scans are alike. Each scan becomes a map from tower identity to a
 * signal weight, and the two maps are compared with SimilarityUtils.similarity. A score above 0.6
 * counts as equal.
 */
package com.alvotia.internal;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class WifiScanComparator implements EqualityChecker {
    public final SharedState histogramBuilder = new SharedState();

    @Override
    public final boolean isEqual(Object firstScan, Object second) {
        return matchScans((List) firstScan, (List) second);
    }

    public final boolean matchScans(List<CellTowerRecord> firstCells, List<CellTowerRecord> secondCells) {
        SharedState builder = histogramBuilder;

        if (firstCells != null && !firstCells.isEmpty() && secondCells != null && !secondCells.isEmpty()) {

            // Scans with at most one entry on either side count as equal.
            if (Math.min(firstCells.size(), secondCells.size()) <= 1) {
                return true;
            }

            // Initial capacity is mapCapacity of the list size, but never less than 16.
            LinkedHashMap histogram1 = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(firstCells, 10)), 16));
            for (CellTowerRecord cell : firstCells) {
                builder.first.getClass();
                // The weight is 2 raised to signal/10, so every 10 units of signal double it. For
                // example, signal -70 gives 2^-7 ≈ 0.0078 and -60 gives 0.0156. A later cell with
                // an equal key overwrites the earlier weight.
                Pair pair = TuplesKt.to(new VersionKey(cell.mcc, cell.mnc, cell.cellId, cell.areaCode), Math.pow(2.0, ((double) cell.signal / 10.0)));
                histogram1.put(pair.getFirst(), pair.getSecond());
            }

            LinkedHashMap histogram2 = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(secondCells, 10)), 16));
            for (CellTowerRecord cell : secondCells) {
                builder.first.getClass();
                Pair pair = TuplesKt.to(new VersionKey(cell.mcc, cell.mnc, cell.cellId, cell.areaCode), Math.pow(2.0, ((double) cell.signal / 10.0)));
                histogram2.put(pair.getFirst(), pair.getSecond());
            }

            // The comparison is strict: a similarity of exactly 0.6 reports the scans as
            // different.
            return SimilarityUtils.similarity(histogram1, histogram2) > 0.6d;
        }

        return true;
    }
}
