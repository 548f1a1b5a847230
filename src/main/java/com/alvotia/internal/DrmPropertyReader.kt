/*
 * Reads one MediaDrm string property, whose name comes from LazyStringCatalog, through a shared
 * function instance.
 */
package com.alvotia.internal

import android.media.MediaDrm

internal class DrmPropertyReader : (MediaDrm) -> String? {
    override fun invoke(mediaDrm: MediaDrm) =
        mediaDrm.getPropertyString(
            LazyStringCatalog.drmPropertyName.value,
        )

    companion object {
        val instance = DrmPropertyReader()
    }
}
