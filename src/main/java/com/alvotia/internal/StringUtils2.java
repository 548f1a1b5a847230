package com.alvotia.internal;

import java.util.List;

/**
 * Small list helpers of the SDK: a comma-separated SQL value list (RecordStore2) and null-safe
 * list equality (RecordEqualityChecker, ListEqualityChecker).
 */
public final class StringUtils2 {
    /** Joins the already quoted values with "," for an SQL IN list. */
    public static String join(List<?> values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values.get(i));
        }
        return sb.toString();
    }

    /** True when both are null, or both hold equal elements in the same order. */
    public static boolean equal(List<?> first, List<?> second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean listsEqual(List<?> first, List<?> second) {
        return equal(first, second);
    }
}
