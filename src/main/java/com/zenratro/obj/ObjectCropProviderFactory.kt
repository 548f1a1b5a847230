package com.zenratro.obj

import android.content.Context
import androidx.annotation.Keep

/**
 * Factory to create instances of ObjectCropProvider
 *
 */
@Keep
interface ObjectCropProviderFactory {

    /**
     * Create an instance of [ObjectCropProvider]
     *
     * @param context that will be used by the [ObjectCropProvider]
     * @return instance of [ObjectCropProvider]
     */
    fun create(context: Context): ObjectCropProvider
}
