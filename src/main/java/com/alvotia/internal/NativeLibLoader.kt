/*
 * Tries once, on first access, to load the native library and remembers whether it worked.
 */
package com.alvotia.internal

import android.os.Build

class NativeLibLoader {
    companion object {
        /**
         * Outside the checked SDK range, or if loading throws, the result is false.
         */
        val nativeLoaded: Lazy<Boolean> = lazy {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2)) {
                runCatching {
                    System.loadLibrary(LazyStringCatalog.nativeLibName.value)
                }.isSuccess
            } else false
        }
    }
}
