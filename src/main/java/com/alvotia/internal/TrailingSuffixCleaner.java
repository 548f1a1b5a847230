/*
 * An initializer that is always active and has priority 2. It reads a stored value and, when that
 * value contains the marker text (case-sensitive match), removes every occurrence. It then
 * lowercases what remains using the default locale and writes the result back. Values without the
 * marker, or with no stored value, are left untouched.
 */
package com.alvotia.internal;

import android.content.Context;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Initializer that removes a marker text from a stored value
 * and lowercases the rest.
 */
public final class TrailingSuffixCleaner implements ContextInitializer {

    public static final String storageKey;
    public static final String suffix;

    static {
        String value = (String) LazyStrings.auxiliaryValue.getValue();
        storageKey = (String) LazyStrings.storageKey.getValue();
        suffix = (String) LazyStrings.suffix.getValue();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public void initialize(Context context) {
        String storeName = PreferenceStore.PREFS_NAME;
        String storedId = PreferenceStore.readSecure(storageKey);
        if (storedId != null && StringsKt.contains(storedId, suffix, false)) {
            // For example, with a marker of "-m", the stored value "AB-mC" is rewritten as "abc".
            PreferenceStore.writeSecure(
                storageKey,
                StringsKt.replace(storedId, suffix, "", false)
                    .toLowerCase(Locale.getDefault())
            );
        }
    }
}
