/*
 * Starts Glide image loads from a URL, either into an ImageView or into a callback target that
 * receives a Bitmap. Each public load builds a request, passes it through the private helpers for
 * headers, transformation and size, then adds placeholder, error and crop options. Callback loads
 * return a Cancellable that clears their target through Glide. Sizes come in as dimension
 * resources and become square pixel overrides.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.cydaza.rider.R

class ImageLoader(private val context: Context) {

    interface Cancellable {

        fun cancel()
    }

    /**
     * Keeps the target the request was started into; cancel clears it through a Glide request
     * manager for the same context.
     */
    class CancellableRequest(private val context: Context, private val target: Target<*>) : Cancellable {

        override fun cancel() {
            Glide.with(context).clear(target)
        }
    }

    /**
     * The target is created with no explicit size, so Glide loads original dimensions unless
     * applySize sets an override. A ready resource gives onCompletion(true, resource); a failure
     * gives onCompletion(false, null).
     */
    private fun <T : Any> createTarget(onCompletion: (success: Boolean, result: T?) -> Unit) =
        object : CustomTarget<T>() {
            override fun onResourceReady(resource: T, transition: Transition<in T>?) {
                onCompletion(true, resource)
            }

            // Clearing, including clearing through cancel, reports nothing to onCompletion.
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onCompletion(false, null)
            }
        }

    /**
     * Resolves a dimension resource to whole pixels; for example, a 48dp dimen at density 2.0
     * gives 96.
     */
    fun dimenToPx(@DimenRes size: Int) = context.resources.getDimensionPixelSize(size)

    private fun <T> applyHeaders(
        requestBuilder: RequestBuilder<T>,
        imageUrl: String?,
        headers: Map<String, String>?,
    ): RequestBuilder<T> {
        // Null or empty headers load the plain URL string; otherwise the URL is wrapped in a
        // GlideUrl that carries every map entry as a request header.
        return if (headers.isNullOrEmpty()) {
            requestBuilder.load(imageUrl)
        } else {
            val builder = LazyHeaders.Builder()
            headers.entries.forEach { builder.addHeader(it.key, it.value) }

            val imwHeaders = builder.build()

            requestBuilder.load(GlideUrl(imageUrl, imwHeaders))
        }
    }

    private fun <T> applySize(requestBuilder: RequestBuilder<T>, @DimenRes size: Int?): RequestBuilder<T> =
        requestBuilder.apply {
            // The outer apply is Kotlin's and returns requestBuilder itself; the inner one is
            // Glide's and merges a width and height both equal to the resolved size. A null size
            // leaves the builder unchanged.
            size?.let { requestBuilder.apply(RequestOptions.overrideOf(dimenToPx(size), dimenToPx(size))) }
        }

    /**
     * Works like applySize: the same builder is returned, and the transformation is merged only
     * when it is non-null.
     */
    private fun <T> applyTransformation(
        requestBuilder: RequestBuilder<T>,
        transformation: Transformation<Bitmap>?,
    ): RequestBuilder<T> =
        requestBuilder.apply { transformation?.let { requestBuilder.apply(RequestOptions.bitmapTransform(transformation)) } }

    /**
     * Options are chained in this order: headers, which also set the URL, then placeholder, error
     * drawable, transformation, optional fade-in, size and noAnimation. The returned Cancellable
     * stops the load, and its result is dropped.
     */
    fun loadBitmap(
        imageUrl: String?,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        transformation: Transformation<Bitmap>? = null,
        animate: Boolean? = null,
        @DimenRes size: Int? = null,
        headers: Map<String, String>? = null,
        onCompletion: (success: Boolean, result: Bitmap?) -> Unit,
    ): Cancellable {
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context).asBitmap()
        val rbWithHeaders: RequestBuilder<Bitmap> = applyHeaders(requestBuilder, imageUrl, headers)
        val rbWithPlaceholder = rbWithHeaders.placeholder(placeholder)
        val rbWithError = rbWithPlaceholder.error(error)
        val rbWithTransformation = applyTransformation(rbWithError, transformation)
        // Any non-null value turns on the fade-in transition.
        if (animate != null) {
            rbWithTransformation.transition(GenericTransitionOptions.with<Bitmap>(R.anim.abc_fade_in) as TransitionOptions<*, in Bitmap>)
        }
        val rbWithSize = applySize(rbWithTransformation, size)
            .apply(RequestOptions.noAnimation())
        val target = rbWithSize.into(createTarget(onCompletion))
        return CancellableRequest(context, target)
    }

    /**
     * Loads a Drawable straight into view, with no request headers. onSuccess runs when a resource
     * is ready; a failure calls nothing.
     */
    fun loadIntoView(
        imageUrl: String?,
        view: ImageView,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        animate: Boolean? = null,
        @DimenRes size: Int? = null,
        transformation: Transformation<Bitmap>? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(imageUrl)
        val rbWithPlaceholder = requestBuilder.placeholder(placeholder)
        val rbWithError = rbWithPlaceholder.error(error)
        // Any non-null value turns on the fade-in transition.
        if (animate != null) {
            rbWithError.transition(GenericTransitionOptions.with<Drawable>(R.anim.abc_fade_in) as TransitionOptions<*, in Drawable>)
        }
        val rbWithTransformation = applyTransformation(rbWithError, transformation)
        val rbWithSize = applySize(rbWithTransformation, size)

        rbWithSize.apply {
            listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    onSuccess?.invoke()
                    // Returning false lets Glide go on to set the resource on the view.
                    return false
                }

                // False here too, so Glide still shows the error drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean = false
            })
        }.into(view)
    }

    /**
     * Delivers a center-cropped Bitmap to onCompletion. Unlike loadBitmap, it takes no headers,
     * error drawable or transformation.
     */
    fun loadDrawable(
        imageUrl: String,
        placeholder: Drawable? = null,
        @DimenRes size: Int? = null,
        onCompletion: (success: Boolean, result: Bitmap?) -> Unit,
    ): Cancellable {
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().load(imageUrl)
        val rbWithPlaceholder: RequestBuilder<Bitmap> = requestBuilder.placeholder(placeholder)
        val rbWithSize = applySize(rbWithPlaceholder, size)
            .apply(RequestOptions.noAnimation())
            .apply(RequestOptions.centerCropTransform())
        val target = rbWithSize.into(createTarget(onCompletion))
        return CancellableRequest(context, target)
    }

    /**
     * Uses the same options as loadDrawable, but the Bitmap goes into view and no result is
     * reported.
     */
    fun loadIntoViewSimple(
        imageUrl: String,
        placeholder: Drawable? = null,
        @DimenRes size: Int? = null,
        view: ImageView,
    ) {
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().load(imageUrl)
        val rbWithPlaceholder = requestBuilder.placeholder(placeholder)
        val rbWithSize = applySize(rbWithPlaceholder, size)
            .apply(RequestOptions.noAnimation())
            .apply(RequestOptions.centerCropTransform())
        rbWithSize.into(view)
    }
}
