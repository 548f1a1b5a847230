package com.alvotia.internal;

import com.alvotia.AlvotiaOptions;

public final class ChangeDetector implements EqualityChecker {
    @Override
    public final boolean isEqual(Object first, Object second) {
        return !hasChanged(first, second);
    }

    final public boolean hasChanged(Object first, Object second) {
        AlvotiaOptions firstOptions = (AlvotiaOptions) first;
        AlvotiaOptions secondOptions = (AlvotiaOptions) second;
        return (firstOptions != null || secondOptions != null) && (firstOptions == null || secondOptions == null || firstOptions.enabled != secondOptions.enabled || firstOptions.debug != secondOptions.debug || firstOptions.verbose != secondOptions.verbose || firstOptions.strict != secondOptions.strict);
    }
}
