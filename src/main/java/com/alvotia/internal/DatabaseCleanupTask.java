/*
 * An inactive task with priority 1. It loads three preference readers, then deletes each database
 * named by ProviderNames that exists on disk.
 */
package com.alvotia.internal;

import android.content.Context;

public final class DatabaseCleanupTask implements ContextInitializer {
    static {
        // Forces the lazy value to be initialized.
        String value = (String) LazyStringCatalog.databaseCleanupTag.getValue();
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public boolean isActive() {
        // Returning false places this task in CleanupRegistry's deferred pass rather than the
        // immediate one.
        return false;
    }

    @Override
    public void initialize(Context context) {
        ProviderNames providerNames = ProviderNames.INSTANCE;
        PrefsReader nameReader = new PrefsReader(context, ProviderNames.nameKey);
        PrefsReader tokenReader = new PrefsReader(context, ProviderNames.tokenKey);
        PrefsReader urlReader = new PrefsReader(context, ProviderNames.urlKey);
        // All three readers are loaded before ProviderNames.getNames is read.
        nameReader.load();
        tokenReader.load();
        urlReader.load();
        for (String name : providerNames.getNames()) {
            // Names with no database file are skipped, so deleteDatabase is called only for
            // databases that are present.
            if (context.getDatabasePath(name).exists()) {
                context.deleteDatabase(name);
            }
        }
    }
}
