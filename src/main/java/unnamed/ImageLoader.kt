package unnamed

import android.widget.ImageView
import app.imageloader.load

/**
 * Loads a remote image into an ImageView for the list renderers; the image stays as it is when the
 * url is null.
 */
object ImageLoader {

    fun load(view: ImageView, url: String?) = view.load(url)

    fun loadImage(view: ImageView, url: String?) = view.load(url)
}
