package extensions

import android.view.View
import app.imageloader.hide as hideView
import app.imageloader.show as showView

/**
 * The app's View visibility helpers (app.imageloader): show is VISIBLE, hide is GONE.
 */
fun View.show() = showView()

fun View.hide() = hideView()
