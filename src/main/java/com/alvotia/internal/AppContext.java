package com.alvotia.internal;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import collections.CollectionsKt2;

public final class AppContext {

    public static final String enabledFlagKey = (String) LazyStringCatalog.enabledFlag.getValue();
    public static final String maxCountKey = (String) LazyStringCatalog.maxCount.getValue();

    public final Context context;
    public final RemoteConfig settings;
    public final ActivityManager activityManager;
    public final MemoryStatsMapper converter;

    ////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// PUBLIC API ////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public AppContext(Context context, RemoteConfig settings) {
        this.context = context;
        this.settings = settings;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.converter = new MemoryStatsMapper();
    }

    public final ArrayList collectExitReasons() throws IOException {
        if (!DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
            return null;
        }

        final boolean enabled = settings.getBoolean(enabledFlagKey, false);
        final int maxSize = settings.getInt(10, maxCountKey);
        final IdParser parser = new IdParser(new PatternMatcher(maxSize, enabled), new ResponseDecoder());
        final List<ApplicationExitInfo> exits = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0,
                0);

        ArrayList entities = new ArrayList<>(
                CollectionsKt2.collectionSizeOrDefault(exits, 10));
        for (ApplicationExitInfo exit : exits) {
            entities.add(parser.parse(exit));
        }

        return entities;
    }
}
