/*
 * Holds two helpers: a weighted overlap score between two key-to-weight maps, and a recursive
 * generator that lists every subset of a list.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class SimilarityUtils {

    /**
     * Sums the weights of keys present in both maps, counted from each side, and divides by the
     * total weight of both maps. Example: {a=2, b=3} and {b=1, c=4} give (3 + 1) / 10 = 0.4.
     * Non-negative weights give a result from 0 to 1.
     */
    public static final double similarity(
            final LinkedHashMap<Object, Double> summary1,
            final LinkedHashMap<Object, Double> summary2
    ) {
        double summary1Count = CollectionsKt.sumOfDouble(summary1.values());
        double summary2Count = CollectionsKt.sumOfDouble(summary2.values());
        double totalCount = summary1Count + summary2Count;
        // Avoid dividing by 0.
        if (totalCount == 0.0) {
            return 0.0;
        }
        Map summary1Intersection = new LinkedHashMap();
        for (Map.Entry<Object, Double> entry : summary1.entrySet()) {
            if (summary2.containsKey(entry.getKey())) summary1Intersection.put(entry.getKey(), entry.getValue());
        }
        double intersection1Count = CollectionsKt.sumOfDouble(summary1Intersection.values());

        Map summary2Intersection = new LinkedHashMap();
        for (Map.Entry<Object, Double> entry : summary2.entrySet()) {
            if (summary1.containsKey(entry.getKey())) summary2Intersection.put(entry.getKey(), entry.getValue());
        }
        double intersection2Count = CollectionsKt.sumOfDouble(summary2Intersection.values());
        double intersectionCount = intersection1Count + intersection2Count;

        return intersectionCount / totalCount;
    }

    /**
     * Appends all 2^n subsets of set to result when first called with index 0 and an empty subset.
     * Each level first skips set[index] and then includes it, so for [x, y] the order is [], [y],
     * [x], [x, y].
     */
    public static final <T> void combinations(
            ArrayList<List<T>> result,
            ArrayList<T> set,
            ArrayList<T> subset,
            int index
    ) {
        if (index == set.size()) {
            result.add(subset);
        } else {
            combinations(result, set, new ArrayList<>(subset), index + 1);
            // The passed subset is changed here after the first branch received its own copy, so
            // the caller's list gains set[index].
            subset.add(set.get(index));
            combinations(result, set, new ArrayList<>(subset), index + 1);
        }
    }
}
