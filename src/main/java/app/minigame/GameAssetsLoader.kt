/*
 * Turns up to two optional asset URLs into one BitmapAppearance, downloading each through the
 * injected AssetDownloader at a fixed dp size converted to pixels. With both URLs the two
 * downloads are zipped into one appearance; with only one, the other slot stays null. Any failure
 * ends the stream empty.
 */
package app.minigame

import android.graphics.Bitmap
import app.imageloader.dpToPxInt
import app.norvezo.NorveZoAppearance
import io.reactivex.Observable as r_2

/**
 * Loads the downloadable assets for the hire game.
 */
class GameAssetsLoader(
    private val assetDownloader: AssetDownloader
) {

    companion object {
        private const val AVATAR_SIZE_DP = 40
        private const val OBSTACLE_SIZE_DP = 48
    }

    /**
     * Downloads the assets at given urls and returns the downloaded assets wrapped in a
     * [NorveZoAppearance.BitmapAppearance]. Emits nothing if no url is given or a download fails.
     */
    fun loadAssets(avatar: String?, obstacle: String?): r_2<NorveZoAppearance.BitmapAppearance> {
        // Example: avatar null and obstacle set takes the obstacle-only branch, which downloads at
        // 48dp and emits an appearance with a null avatar.
        val result: r_2<NorveZoAppearance.BitmapAppearance> = when {
            avatar != null && obstacle != null ->
                loadBothAssets(avatar, obstacle)
            obstacle != null -> assetDownloader
                .downloadBitmap(obstacle, OBSTACLE_SIZE_DP.dpToPxInt())
                .map { bitmap -> obstacleOnly(bitmap) }
            avatar != null -> assetDownloader
                .downloadBitmap(avatar, AVATAR_SIZE_DP.dpToPxInt())
                .map { bitmap -> avatarOnly(bitmap) }
            else -> r_2.empty()
        }
        // Errors from any branch become an empty completion, so callers never receive an error
        // from this stream.
        return result.onErrorResumeNext { _: Throwable -> r_2.empty() }
    }

    private fun avatarOnly(bitmap: Bitmap) = NorveZoAppearance.BitmapAppearance(
        avatar = bitmap,
        obstacle = null
    )

    private fun obstacleOnly(bitmap: Bitmap) = NorveZoAppearance.BitmapAppearance(
        obstacle = bitmap,
        avatar = null
    )

    /**
     * zip emits a combined appearance only after both downloads have emitted, pairing them in
     * order.
     */
    private fun loadBothAssets(avatar: String, obstacle: String) = r_2.zip(
        assetDownloader.downloadBitmap(avatar, AVATAR_SIZE_DP.dpToPxInt()),
        assetDownloader.downloadBitmap(obstacle, OBSTACLE_SIZE_DP.dpToPxInt())
    ) { avatarBitmap, obstacleBitmap ->
        NorveZoAppearance.BitmapAppearance(obstacle = obstacleBitmap, avatar = avatarBitmap)
    }
}
