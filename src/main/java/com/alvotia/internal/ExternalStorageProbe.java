package com.alvotia.internal;

import android.content.Context;
import android.os.Environment;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.Set;

// the standard library's set builders (createSetBuilder/build/emptySet), called from Java
import kotlin.collections.SetsKt;

import kotlin.Result;
import kotlin.ResultKt;

public final class ExternalStorageProbe {
    public final RemoteConfig settings;

    public ExternalStorageProbe(final RemoteConfig settings) {
        this.settings = settings;
    }

    public Set<String> getStoragePaths() {
        if (!settings.getBoolean((String) LazyStrings.externalStorageFlagKey.getValue(), false)) {
            return SetsKt.emptySet();
        }
        Object result2;
        try {
            Result.Companion companion = Result.Companion;
            Set linkedHashSet = SetsKt.createSetBuilder();
            Context context = SdkContext.appContext;
            if (context == null) throw new NullPointerException("Using SDK context before initialization");
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                File file = new File(externalFilesDir, (String) LazyStrings.storageFileName.getValue());
                linkedHashSet.add(file.getAbsolutePath());
            }
            File file2 = FilesKt.resolve(Environment.getExternalStorageDirectory(), (String) LazyStrings.storageDirName.getValue());
            linkedHashSet.add(new File(file2, (String) LazyStrings.storageFileName.getValue()).getAbsolutePath());
            result2 = SetsKt.build(linkedHashSet);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result2 = ResultKt.createFailure(th);
        }
        // Any failure while building the paths yields an empty set
        Set result = SetsKt.emptySet();
        return (Set) (Results.isFailure(result2) ? result : result2);
    }

}
