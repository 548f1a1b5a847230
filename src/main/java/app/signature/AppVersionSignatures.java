/*
 * Produces a per-package cache Key from the installed app's versionCode and caches it in a static
 * map. get checks the map first and builds a key through create on a miss. create reads
 * PackageInfo and turns it into a string through versionString.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.transform.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignatures {
    /**
     * Keyed by package name; nothing in this class removes entries, so each package keeps its
     * first key.
     */
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    private AppVersionSignatures() {
    }

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is logged and reported as null, which versionString then handles.
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    @NonNull
    public static String versionString(@Nullable PackageInfo packageInfo) {
        // Without PackageInfo a random UUID stands in, so the signature is unique rather than
        // stable; get's cache keeps it fixed afterwards.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key get(@NonNull Context context) {
        String packageName = context.getPackageName();
        ConcurrentMap<String, Key> concurrentMap = signatureCache;
        Key key = concurrentMap.get(packageName);
        if (key == null) {
            Key create = create(context);
            // If another thread stored a key first, that key is returned and the new one is
            // dropped, so all callers share one instance.
            Key putIfAbsent = concurrentMap.putIfAbsent(packageName, create);
            return putIfAbsent != null ? putIfAbsent : create;
        }
        return key;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        return new ObjectKey(versionString(getPackageInfo2(context)));
    }
}
