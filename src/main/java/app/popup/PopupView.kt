/*
 * Display contract the presenter drives: one setter per popup field, then showLoaded, and close
 * for the back tap.
 */
package app.popup

import app.ui.base.StatefulView

interface PopupView : StatefulView {

    fun showTitle(title: String)

    fun showDescription(description: String)

    fun showPhoto(photoUrl: String)

    fun showActionText(actionText: String)

    fun showDisclaimer(disclaimerText: String)

    fun close()

    fun showLoaded()
}
