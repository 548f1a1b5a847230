package com.alvotia.internal;

import java.util.List;

public final class ListEqualityChecker<T> implements EqualityChecker {
    @Override
    public final boolean isEqual(Object previous, Object current) {
        return StringUtils2.listsEqual((List) previous, (List) current);
    }

    public final boolean isDifferent(Object previous, Object current) {
        return !isEqual((List) previous, (List) current);
    }
}
