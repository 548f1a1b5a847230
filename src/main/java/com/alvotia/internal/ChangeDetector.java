package com.alvotia.internal;

public final class ChangeDetector implements EqualityChecker {
    @Override
    final public boolean hasChanged(Object first, Object second) {
        ScanOptions firstOptions = (ScanOptions) first;
        ScanOptions secondOptions = (ScanOptions) second;
        return (firstOptions != null || secondOptions != null) && (firstOptions == null || secondOptions == null || firstOptions.enabled != secondOptions.enabled || firstOptions.debug != secondOptions.debug || firstOptions.verbose != secondOptions.verbose || firstOptions.strict != secondOptions.strict);
    }
}
