package app.minigame

import android.graphics.Bitmap
import io.reactivex.Observable as r_2

/**
 * Interface for the [AssetDownloader] component.
 */
interface AssetDownloader {

    /**
     * Downloads a bitmap from the provided [url] at a given [size].
     * @return an [r_2] with the downloaded Bitmap
     */
    fun downloadBitmap(url: String, size: Int): r_2<Bitmap>
}
