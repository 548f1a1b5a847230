package com.alvotia.internal;

import java.util.List;

public final class ListEqualityChecker<T> implements EqualityChecker {
    public final boolean listsEqual(Object previous, Object current) {
        return StringUtils2.listsEqual((List) previous, (List) current);
    }

    @Override
    public final boolean isDifferent(Object previous, Object current) {
        return !listsEqual((List) previous, (List) current);
    }
}
