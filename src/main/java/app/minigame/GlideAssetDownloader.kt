/*
 * Implements AssetDownloader with Glide: each subscription starts a bitmap load resized to a
 * square of the given size, and a private target forwards the result or the failure to the Rx
 * emitter. Disposing the subscription clears the Glide request, and the stream is moved onto the
 * schedulers from the provider.
 */
package app.minigame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.rxutil.emitNext
import app.rxutil.errorObservable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

/**
 * Downloads a bitmap from a given [url].
 */
class GlideAssetDownloader(
    private val context: Context,
    private val threadScheduler: SchedulerProvider
) : AssetDownloader {

    override fun downloadBitmap(url: String, size: Int): r_2<Bitmap> = r_2
        .create<Bitmap> { emitter ->
            val requestManager = Glide.with(context)
            val target = requestManager
                .asBitmap()
                .load(url)
                .apply(RequestOptions.overrideOf(size, size))
                .into(CustomBitmapTarget(emitter))
            // Disposing the stream clears the Glide request for this target.
            emitter.setCancellable { requestManager.clear(target) }
        }
        .applySchedulersObservable(threadScheduler)

    private class CustomBitmapTarget(val emitter: t_2<Bitmap>) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            emitter.emitNext(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // A failed load becomes a stream error, which GameAssetsLoader turns into an empty
            // result.
            emitter.errorObservable(IllegalAccessError("Error downloading asset"))
        }
    }
}
