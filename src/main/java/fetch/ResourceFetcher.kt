/*
 * Turns an android.resource request into either a drawable or a streamed image source. The factory
 * creates a fetcher only for requests with the android.resource scheme. fetch reads the authority
 * as a package name and the first path segment as a resource id, then picks that package's
 * Resources. It looks up the resource's file path to get a MIME type. XML resources come back as a
 * DrawableResult and all others as a SourceFetchResult over a buffered raw stream, both marked
 * DataSource.DISK.
 */
package fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import decode.DataSource
import decode.ResourceSourceProvider
import decode.createImageSource
import coil.setup.ImageLoader
import image.ImageRequest
import image.asImage
import image.pathSegments
import coil.setup.DrawableUtils
import imageutils.MimeTypes
import imageutils.isAnimatable
import imageutils.loadDrawable
import imageutils.loadDrawableWithResources
import numbers.parseIntOrNull
import okio.buffer
import okio.source
import request.RequestOptions
import request.bitmapConfig
import size.Precision

/**
 * A [Fetcher] that fetches images referenced by URIs with the scheme "android.resource".
 */
internal class ResourceFetcher(
    private val data: ImageRequest,
    private val options: RequestOptions
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // A null or blank authority ends the fetch through throwInvalidUri, which throws
        // IllegalStateException via error().
        val sourceUri = data.authority?.takeIf(String::isNotBlank) ?: throwInvalidUri(data)
        // Only the first path segment is read, so segments ["123", "x"] give id 123; a missing
        // segment, or one parseIntOrNull returns null for, is rejected.
        val id = pathSegments(data).firstOrNull()?.parseIntOrNull() ?: throwInvalidUri(data)

        // Load the resources of the package named in the URI.
        val context = options.context
        // The app's own package uses its Resources directly; any other package goes through
        // PackageManager, which throws NameNotFoundException when that package is not installed.
        val resources = if (sourceUri == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(sourceUri)
        }
        val typedValue = TypedValue()
        // Passing true resolves references so typedValue describes the final resource; an unknown
        // id throws Resources.NotFoundException.
        resources.getValue(id, typedValue, true)

        // XML resources are loaded as drawables.
        val path = typedValue.string.toString()
        // This MIME type both picks the branch below and is handed on in the SourceFetchResult.
        val mimeType = MimeTypes.mimeType(path)
        if (mimeType == "text/xml") {
            var drawable = if (sourceUri == context.packageName) {
                context.loadDrawable(id)
            } else {
                context.loadDrawableWithResources(resources, id)
            }
            val isAnimated = drawable.isAnimatable

            // A non-animated drawable is rasterized into one static bitmap at the requested size and
            // scale, which is why isSampled is true; an animated drawable is returned as is.
            if (!isAnimated) {
                // The bitmap is wrapped with this app's resources, even when the drawable came
                // from another package; the size is allowed to be inexact only under
                // Precision.INEXACT.
                drawable = BitmapDrawable(
                    context.resources,
                    DrawableUtils.toBitmap(
                        drawable = drawable,
                        config = options.bitmapConfig,
                        size = options.size,
                        scale = options.scale,
                        allowInexactSize = options.precision == Precision.INEXACT
                    )
                )
            }

            return DrawableResult(
                image = drawable.asImage(),
                isSampled = !isAnimated,
                dataSource = DataSource.DISK
            )
        }

        // Otherwise stream the raw resource as an image source.
        val typedValue1 = TypedValue()
        // A fresh TypedValue is filled by openRawResource so its density can go to the source
        // provider; the buffered stream is handed to createImageSource.
        val source = resources.openRawResource(id, typedValue1).source().buffer()
        val imageSource = createImageSource(
            source = source,
            fileSystem = options.fileSystem,
            sourceProvider = ResourceSourceProvider(
                packageName = sourceUri,
                resId = id,
                density = typedValue1.density
            )
        )
        return SourceFetchResult(
            source = imageSource,
            mimeType = mimeType,
            dataSource = DataSource.DISK
        )
    }

    /**
     * Returning Nothing lets this call sit on the right of an elvis operator above.
     */
    private fun throwInvalidUri(data: ImageRequest): Nothing {
        error("Invalid android.resource URI: $data")
    }

    class ResourceFetcherFactory : Fetcher.FetcherFactory<ImageRequest> {
        /**
         * Returns null for any other scheme, so this fetcher is built only for android.resource
         * data.
         */
        override fun create(data: ImageRequest, options: RequestOptions, imageLoader: ImageLoader): Fetcher? {
            return if (matchesScheme(data)) ResourceFetcher(data, options) else null
        }

        private fun matchesScheme(data: ImageRequest): Boolean {
            return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }
}
