package com.alvotia.internal;

import android.content.Context;

public final class SdkInitializer implements ContextInitializer {
    public static final String OBSOLETE_KEY;

    static {
        String value = (String) LazyStrings.legacyKey.getValue();
        OBSOLETE_KEY = (String) LazyStrings.obsoleteKey.getValue();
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
    public void initialize(final Context context) {
        String name = PreferenceStore.PREFS_NAME;
        PreferenceStore.removeSecure(OBSOLETE_KEY);
    }
}
