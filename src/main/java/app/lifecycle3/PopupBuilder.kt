package app.lifecycle3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Fluent builder for a PopupWindow whose content view holds a WebView that shows the message as
 * HTML. Every setter returns the builder for chaining. build() checks each value marked Mandatory
 * and throws IllegalArgumentException naming the first missing one. The background drawable is the
 * only value that may be left unset.
 */
interface PopupBuilder {

    /**
     * Mandatory.
     */
    fun setContext(value: Context): PopupBuilder

    /**
     * Mandatory.
     */
    fun setLayoutInflater(value: LayoutInflater): PopupBuilder

    /**
     * Mandatory.
     */
    fun setWidth(value: Int): PopupBuilder

    /**
     * Mandatory.
     */
    fun setHeight(value: Int): PopupBuilder

    /**
     * Mandatory. Whether the popup is focusable.
     */
    fun setFocusable(value: Boolean): PopupBuilder

    /**
     * Mandatory. Whether the popup is touchable.
     */
    fun setTouchable(value: Boolean): PopupBuilder

    /**
     * Mandatory. Access to dismiss popup by touch outside.
     */
    fun setOutsideTouchable(value: Boolean): PopupBuilder

    /**
     * Optional. Drawable defining the visual appearance of this popup background.
     */
    fun setBackgroundDrawable(value: Drawable): PopupBuilder

    /**
     * Mandatory. Layout id for popup window.
     */
    fun setPopupViewId(value: Int): PopupBuilder

    /**
     * Mandatory. WebView id for popup window to render html text.
     */
    fun setPopupTextViewId(value: Int): PopupBuilder

    /**
     * Mandatory. Text content [html] of message with style.
     *
     * Defined inside an HTML read-only text widget.
     */
    fun message(value: String): PopupBuilder

    /**
     * Mandatory. Optional external layout parameters for new view.
     */
    fun setContainer(value: ViewGroup): PopupBuilder

    /**
     * Mandatory. Set text color of message.
     */
    fun setTextColor(value: String): PopupBuilder

    /**
     * Mandatory. Background color of the web view.
     */
    fun setBackgroundColor(value: Int): PopupBuilder

    /**
     * Mandatory. Set vertical scrollbar if the text is too long.
     */
    fun setVerticalScrollbarEnabled(value: Boolean): PopupBuilder

    /**
     * Build the popup and add it to the registry.
     */
    fun build(): PopupWindow

}
