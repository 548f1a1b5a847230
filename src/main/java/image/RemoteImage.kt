/*
 * Remembers the image and its load state per url. A LaunchedEffect loads the image through Glide
 * on Dispatchers.IO when url is neither empty nor already a Bitmap. Each composition then picks a
 * painter in this order: the loaded image, the fallback for an empty url, the error painter after
 * a failure, and otherwise the loading painter. onSuccess and onError are called from inside that
 * effect, once per load.
 */
package image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows an image loaded with Glide from url (a URL or path string, a Uri, a Bitmap, or anything
 * Glide loads). loading shows while it loads, error when it fails and fallback when url is null or
 * empty; each defaults to placeholder. With no painter to show, the slot stays empty.
 */
@Composable
fun RemoteImage(
    url: Any?,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    loading: Painter? = placeholder,
    error: Painter? = placeholder,
    fallback: Painter? = placeholder,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    onSuccess: ((ImageLoadState.Success) -> Unit)? = null,
    onError: ((ImageLoadState.Error) -> Unit)? = null,
) {
    // Requests made with the application context follow the application's lifecycle, not an
    // activity's.
    val context = LocalContext.current.applicationContext
    // Only null or a zero-length CharSequence counts as empty. For example, "" is empty but " " is
    // not, so " " goes to Glide and can end in error.
    val empty = url == null || (url is CharSequence && url.isEmpty())
    // remember(url) starts fresh whenever url changes. A Bitmap passed as url is shown at once,
    // with no load.
    var image by remember(url) { mutableStateOf<ImageBitmap?>((url as? Bitmap)?.asImageBitmap()) }
    var state by remember(url) {
        // An empty url also starts as Loading; the painter choice below shows fallback for it
        // anyway.
        mutableStateOf<ImageLoadState>(if (image != null) ImageLoadState.Success else ImageLoadState.Loading)
    }

    // Keyed on url, so a new url cancels the running load before the next one starts.
    LaunchedEffect(url) {
        if (empty || image != null) return@LaunchedEffect
        // submit() starts the request and returns a future, whose get() blocks until the bitmap is
        // ready.
        val target = Glide.with(context).asBitmap().load(url).submit()
        try {
            // The blocking get() runs on Dispatchers.IO to keep it off the composition's thread.
            val bitmap = withContext(Dispatchers.IO) { target.get() }
            image = bitmap.asImageBitmap()
            state = ImageLoadState.Success
            onSuccess?.invoke(ImageLoadState.Success)
        } catch (e: CancellationException) {
            // A CancellationException is also an Exception, so without this rethrow the catch
            // below would report cancellation as a load error.
            throw e
        } catch (e: Exception) {
            // The future's get() wraps failures in an ExecutionException, so the cause is reported
            // when there is one.
            val failed = ImageLoadState.Error(e.cause ?: e)
            state = failed
            onError?.invoke(failed)
        } finally {
            // Clearing the target lets Glide release the bitmap, so the target is cleared only
            // when no bitmap was kept for drawing.
            if (image == null) Glide.with(context).clear(target)
        }
    }

    // A local copy, because a delegated var cannot be smart-cast.
    val loaded = image
    val painter = when {
        // Keyed on the bitmap, so recomposition reuses one painter per loaded image.
        loaded != null -> remember(loaded) { BitmapPainter(loaded) }
        empty -> fallback
        // Checked after empty, so an empty url never shows the error painter.
        state is ImageLoadState.Error -> error
        else -> loading
    }
    if (painter != null) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    } else {
        // The empty Box still applies modifier, so the slot keeps its size and place.
        Box(modifier = modifier)
    }
}
