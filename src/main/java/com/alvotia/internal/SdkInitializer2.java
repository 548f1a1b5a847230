/*
 * Decides at start-up how the app's stored state relates to this launch and publishes the result
 * in the static currentState. initialize first loads a cached SampleBatch from secure preferences
 * or from the state store. It then reads a stored version code from a file in the tertiary
 * directory, moving that file over from a legacy directory if needed. Finally it takes one of
 * three branches and rewrites the version file. getState returns currentState, or builds a minimal
 * snapshot from the cache when currentState is still null.
 */
package com.alvotia.internal;

import com.alvotia.AlvotiaOptions;

import android.content.Context;

import ep0.c_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;


public final class SdkInitializer2 {

    /**
     * This field stays null until initialize reaches a branch; if package info is missing it stays
     * null, and getState falls back to cached data.
     */
    public static SnapshotData currentState;
    /**
     * Three minutes, which is 180000 ms, added to the cached timestamp in the first branch test.
     */
    public static final long CACHE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3L);

    @SuppressWarnings("unchecked")
    public static void initialize(Context ctx, AlvotiaOptions options) {
        // The config starts out empty, so the allow-list and permission checks see only their
        // defaults at this point.
        RemoteConfig remoteConfig = new RemoteConfig(null);
        AllowList allowList = new AllowList(remoteConfig);
        PermissionGate permissionGate = new PermissionGate(allowList);
        PackageInfoProvider packageInfoProvider = new PackageInfoProvider(ctx, options, permissionGate);

        PackageInfoSnapshot cachedPackage = packageInfoProvider.getCachedPackage();
        HandlerExecutor fallbackExecutor =
                new HandlerExecutor(PriorityLevel.Fallback.INSTANCE, true);
        StoragePaths pathSelector = new StoragePaths(ctx);
        StateStore localStateStore = new StateStore(ctx, fallbackExecutor);

        // Secure preferences are checked first. Only on a miss is the state store read, and a hit
        // there is copied back into secure preferences so the next lookup finds it.
        SampleBatch cachedState =
                (SampleBatch)
                PreferenceStore.readSecureWith(EntryParser.INSTANCE, StateStore.cacheKey);
        if (cachedState == null) {
            cachedState = localStateStore.loadState();
            if (cachedState != null) {
                PreferenceStore.writeSecureMapped(
                        StateStore.cacheKey, cachedState, ZoToJsonMapper.INSTANCE);
            }
        }

        // Without package info there is no version code to compare against, so an error is posted
        // and currentState stays null.
        if (cachedPackage == null) {
            ErrorReporter.postError(new PackageInfoException(), false);
            return;
        }

        long currentVersionCode = cachedPackage.versionCode;
        Integer existingCount = cachedState != null ? cachedState.count : null;

        Long storedVersionCode;
        try {
            ScanStage.ScanStageTertiary tertiaryStage = ScanStage.ScanStageTertiary.INSTANCE;
            File tertiaryDir = pathSelector.dirFor(tertiaryStage);
            File versionFile;
            // The tertiary directory is preferred, and the version file there is parsed as a long.
            if (tertiaryDir != null && (versionFile = new File(tertiaryDir, StoragePaths.dirNameA)).exists()) {
                storedVersionCode = Long.parseLong(c_2.g(versionFile, null, 1, null));
            } else {
                File legacyDir = pathSelector.dirFor(pathSelector.detectMode());
                String fileName;
                File legacyFile;
                // Otherwise the directory for the detected mode is tried. A value found there is
                // copied to the tertiary directory, so later launches read it from that directory.
                if (legacyDir != null && (legacyFile = new File(legacyDir, fileName = StoragePaths.dirNameA)).exists()) {
                    long legacyVersionCode = Long.parseLong(c_2.g(legacyFile, null, 1, null));
                    // Move the stored value into the tertiary directory
                    try {
                        File targetDir = pathSelector.dirFor(tertiaryStage);
                        if (targetDir != null) {
                            c_2.j(new File(targetDir, fileName), String.valueOf(legacyVersionCode), null, 2, null);
                        }
                    } catch (Throwable e) {
                    }
                    // The legacy file is deleted even when the copy failed, since the copy's
                    // errors are swallowed above.
                    legacyFile.delete();
                    storedVersionCode = legacyVersionCode;
                } else {
                    storedVersionCode = null;
                }
            }
        } catch (Throwable e) {
            storedVersionCode = null;
        }

        // The id is fetched before branching, but only the first branch records it.
        String deviceId = DeviceIdStore.getOrCreateId();
        Long storedTimestamp;
        if (cachedState != null) {
            storedTimestamp = cachedState.timestamp;
        } else {
            storedTimestamp = null;
        }

        // The first branch runs when a positive cached timestamp plus three minutes is below the
        // package's versionCode value. For example, a timestamp of 1000 with a versionCode of
        // 200000 passes, since 1000 + 180000 = 181000 is less than 200000.
        if (storedTimestamp != null && storedTimestamp > 0L && storedTimestamp + CACHE_TIMEOUT_MS < currentVersionCode) {
            // The count grows by one from the cached value and starts from 0 when there is none,
            // so the first pass gives 1.
            int newCount = (existingCount != null ? existingCount.intValue() : 0) + 1;
            Integer boxedCount = newCount;
            List<String> previousIds;
            if (cachedState == null || (previousIds = cachedState.ids) == null) {
                previousIds = kotlin.collections.CollectionsKt.emptyList();
            }

            List deviceIds = CollectionsKt.toMutableList(previousIds);
            deviceIds.add(deviceId);
            // Appending the current id and then removing the oldest keeps at most ten ids. With
            // ten ids cached, the eleventh append drops index 0.
            if (deviceIds.size() > 10) {
                deviceIds.remove(0);
            }

            Long previousTimestamp =
                    cachedState != null
                            ? Long.valueOf(cachedState.timestamp)
                            : null;
            currentState =
                    new SnapshotData(
                            Long.valueOf(currentVersionCode),
                            storedVersionCode,
                            previousTimestamp,
                            deviceId,
                            newCount,
                            PrimaryPlatformTag.INSTANCE.tag, deviceIds);

            // From here the branch clears local data: the stored device id, three preference
            // readers, the listed databases and the whole preference file.
            PreferenceStore.removeSecure(DeviceIdStore.DEVICE_ID);
            ProviderNames providerNames = ProviderNames.INSTANCE;
            PrefsReader nameKey =
                    new PrefsReader(ctx, ProviderNames.nameKey);
            PrefsReader tokenKey =
                    new PrefsReader(ctx, ProviderNames.tokenKey);
            PrefsReader urlKey =
                    new PrefsReader(ctx, ProviderNames.urlKey);
            nameKey.load();
            tokenKey.load();
            urlKey.load();

            for (String databaseName : providerNames.getNames()) {
                // Existence is checked first, so only databases that are present are deleted.
                if (ctx.getDatabasePath(databaseName).exists()) {
                    ctx.deleteDatabase(databaseName);
                }
            }

            for (String databaseName : TrackedPackages.INSTANCE.getPackages()) {
                if (ctx.getDatabasePath(databaseName).exists()) {
                    ctx.deleteDatabase(databaseName);
                }
            }

            // commit writes synchronously, so the cleared preferences reach storage before the new
            // state is saved.
            PreferenceStore.getPrefs().edit().clear().commit();
            // The new count and id list are saved last, so they survive the clear above.
            localStateStore.saveState(System.currentTimeMillis(), boxedCount, deviceIds);
        } else if (storedVersionCode != null && currentVersionCode != storedVersionCode.longValue()) {
            // The second branch runs when a stored version code exists and differs from the
            // current one. The cached count and ids are kept and SecondaryPlatformTag is recorded.
            Long previousTimestamp =
                    cachedState != null ? Long.valueOf(cachedState.timestamp) : null;
            int count = existingCount != null ? existingCount.intValue() : 0;
            List ids = cachedState != null ? cachedState.ids : null;
            currentState =
                    new SnapshotData(
                            Long.valueOf(currentVersionCode),
                            storedVersionCode,
                            previousTimestamp,
                            count,
                            SecondaryPlatformTag.INSTANCE.tag,
                            ids, 8);
            // Saves the current time, passing null for the count and the ids.
            localStateStore.saveState(System.currentTimeMillis(), null, null);
        } else {
            // The third branch covers every other case, including a missing stored version or an
            // equal one, and records TertiaryPlatformTag.
            int count = cachedState != null ? cachedState.count : 0;
            Long previousTimestamp =
                    cachedState != null ? Long.valueOf(cachedState.timestamp) : null;
            List ids = cachedState != null ? cachedState.ids : null;
            currentState =
                    new SnapshotData(
                            Long.valueOf(currentVersionCode),
                            storedVersionCode,
                            previousTimestamp,
                            count,
                            TertiaryPlatformTag.INSTANCE.tag,
                            ids, 8);
            localStateStore.saveState(System.currentTimeMillis(), null, null);
        }

        // After any branch, the current version code is written to the tertiary directory, so the
        // next launch compares against it. Write errors are ignored.
        try {
            File tertiaryDir = pathSelector.dirFor(ScanStage.ScanStageTertiary.INSTANCE);
            if (tertiaryDir != null) {
                File versionFile = new File(tertiaryDir, StoragePaths.dirNameA);
                c_2.j(versionFile, String.valueOf(currentVersionCode), null, 2, null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns the published snapshot. If initialize has not set it, one is built from cached data
     * with only the count and TertiaryPlatformTag filled in.
     */
    public static SnapshotData getState() {
        SnapshotData state = currentState;
        if (state != null) {
            return state;
        } else {
            Context ctx = SdkContext.appContext;
            // The app context must already be set, because without it the fallback cannot read
            // storage and throws instead.
            if (ctx == null) {
                throw new NullPointerException("Using SDK context before initialization");
            } else {
                StateStore localStateStore =
                        new StateStore(ctx, new HandlerExecutor(PriorityLevel.Fallback.INSTANCE, true));
                SampleBatch cachedState =
                        (SampleBatch)
                                PreferenceStore.readSecureWith(EntryParser.INSTANCE, StateStore.cacheKey);
                // Uses the same cache lookup and write-back as initialize, so both paths read the
                // same SampleBatch.
                if (cachedState == null) {
                    cachedState = localStateStore.loadState();
                    if (cachedState != null) {
                        PreferenceStore.writeSecureMapped(
                                StateStore.cacheKey,
                                cachedState,
                                ZoToJsonMapper.INSTANCE);
                    }
                }

                // The fallback snapshot is never stored in currentState, so each call made before
                // initialize repeats the lookup.
                return new SnapshotData(
                        null,
                        null,
                        null,
                        cachedState != null ? cachedState.count : 0,
                        TertiaryPlatformTag.INSTANCE.tag,
                        null, 79);
            }

        }
    }

}
