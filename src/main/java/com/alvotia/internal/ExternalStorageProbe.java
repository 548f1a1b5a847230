package com.alvotia.internal;

import android.content.Context;
import android.os.Environment;

import files.AssetMatcher;

import java.io.File;
import java.util.Set;

import collections.SetBuilders;
import collections.Single;

import kotlin.Result;
import kotlin.ResultKt;

public final class ExternalStorageProbe {
    public final RemoteConfig settings;

    public ExternalStorageProbe(final RemoteConfig settings) {
        this.settings = settings;
    }

    public Set<String> getStoragePaths() {
        if (!settings.getBoolean((String) LazyStrings.externalStorageFlagKey.getValue(), false)) {
            return Single.emptySet();
        }
        Object result2;
        try {
            Result.Companion companion = Result.Companion;
            Set linkedHashSet = SetBuilders.createSetBuilder();
            Context context = SdkContext.appContext;
            if (context == null) throw new NullPointerException("Using SDK context before initialization");
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                File file = new File(externalFilesDir, (String) LazyStrings.storageFileName.getValue());
                linkedHashSet.add(file.getAbsolutePath());
            }
            File file2 = AssetMatcher.resolve(Environment.getExternalStorageDirectory(), (String) LazyStrings.storageDirName.getValue());
            linkedHashSet.add(new File(file2, (String) LazyStrings.storageFileName.getValue()).getAbsolutePath());
            result2 = SetBuilders.build(linkedHashSet);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result2 = ResultKt.createFailure(th);
        }
        // Any failure while building the paths yields an empty set
        Set result = Single.emptySet();
        return (Set) (Results.isFailure(result2) ? result : result2);
    }

}
