/*
 * Reads the MediaDrm property deviceUniqueId as bytes and returns the result of
 * ByteArrayUtils.convert called with argument 2.
 */
package com.alvotia.internal

import android.media.MediaDrm

object DrmDeviceIdReader : Function1<MediaDrm, Any?> {
    override fun invoke(it: MediaDrm): Any? {
        return ByteArrayUtils.convert(2, it.getPropertyByteArray("deviceUniqueId"))
    }
}
