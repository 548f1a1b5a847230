/*
 * Gathers popup settings through chained setters, then build inflates a layout, renders the
 * message as HTML in a WebView inside it, wraps the view in a PopupWindow and registers the window
 * with the PopupRegistry passed at construction. Every setter only stores a value; build checks
 * each required field as it needs it and throws IllegalArgumentException at the first one missing.
 * Touches are routed through an interceptor that dismisses the popup and forwards the event to
 * touchListener.
 */
package app.lifecycle3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupWindow

/**
 * Implementation of PopupBuilder.
 */
class PopupBuilderImpl(
    private var context: Context? = null,
    private var layoutInflater: LayoutInflater? = null,
    private var width: Int? = null,
    private var height: Int? = null,
    private var focusable: Boolean? = null,
    private var touchable: Boolean? = null,
    private var outsideTouchable: Boolean? = null,
    private var backgroundDrawable: Drawable? = null,
    private var touchListener: View.OnTouchListener? = null,
    private var popupViewId: Int? = null,
    private var popupTextViewId: Int? = null,
    private var message: String? = null,
    private var textColor: String? = null,
    private var backgroundColor: Int? = null,
    private var verticalScrollbarEnabled: Boolean? = null,
    private var container: ViewGroup? = null,
    private val registry: PopupRegistry
) : PopupBuilder {

    override fun setContext(value: Context): PopupBuilderImpl {
        context = value
        return this
    }

    override fun setLayoutInflater(value: LayoutInflater): PopupBuilderImpl {
        layoutInflater = value
        return this
    }

    override fun setWidth(value: Int): PopupBuilderImpl {
        width = value
        return this
    }

    override fun setHeight(value: Int): PopupBuilderImpl {
        height = value
        return this
    }

    override fun setFocusable(value: Boolean): PopupBuilderImpl {
        focusable = value
        return this
    }

    override fun setTouchable(value: Boolean): PopupBuilderImpl {
        touchable = value
        return this
    }

    override fun setOutsideTouchable(value: Boolean): PopupBuilderImpl {
        outsideTouchable = value
        return this
    }

    override fun setBackgroundDrawable(value: Drawable): PopupBuilderImpl {
        backgroundDrawable = value
        return this
    }

    override fun setPopupViewId(value: Int): PopupBuilderImpl {
        popupViewId = value
        return this
    }

    override fun setPopupTextViewId(value: Int): PopupBuilderImpl {
        popupTextViewId = value
        return this
    }

    override fun message(value: String): PopupBuilderImpl {
        message = value
        return this
    }

    override fun setContainer(value: ViewGroup): PopupBuilderImpl {
        container = value
        return this
    }

    override fun setTextColor(value: String): PopupBuilderImpl {
        textColor = value
        return this
    }

    override fun setBackgroundColor(value: Int): PopupBuilderImpl {
        backgroundColor = value
        return this
    }

    override fun setVerticalScrollbarEnabled(value: Boolean): PopupBuilderImpl {
        verticalScrollbarEnabled = value
        return this
    }

    override fun build(): PopupWindow {
        // These five values are checked before any view is inflated; the remaining required fields
        // are checked later, as they are read during inflation and window setup, so a missing
        // width still fails only after the layout is inflated.
        require(context != null) { "A required parameter is missing: context" }
        val layoutInflater = layoutInflater
            ?: throw IllegalArgumentException("A required parameter is missing: layoutInflater")
        val container = container
            ?: throw IllegalArgumentException("A required parameter is missing: container")
        val textColor = textColor
            ?: throw IllegalArgumentException("A required parameter is missing: textColor")
        val message = message
            ?: throw IllegalArgumentException("A required parameter is missing: message")

        // textColor and message are interpolated as they are: textColor becomes a CSS color value,
        // for example "#202020", and message is inserted into the body as markup, so tags in it
        // are rendered.
        val html = """
<string name="vd_document_help";>
    <html>
        <head></head>
        <body style="text-align:justify;color:$textColor;font-size:20px;background-color:none;margin-left:50;margin-right:50;margin-top:20;margin-bottom:20;">
        $message
        </body>
    </html>
</string>"""

        // Inflated against container so the root gets layout params from it, but attachToRoot is
        // false, so the view is not added to container.
        val popupView = popupViewId
            ?.let { layoutInflater.inflate(it, container, false) }
            ?: throw IllegalArgumentException("A required parameter is missing: popupViewId")

        // Web view that renders the message.
        val webView = popupView.findViewById<WebView>(
            popupTextViewId
                ?: throw IllegalArgumentException("A required parameter is missing: popupTextViewId")
        )!!.apply {

            // Control native scrollbars layout.
            isVerticalScrollBarEnabled = verticalScrollbarEnabled
                ?: throw IllegalArgumentException("A required parameter is missing: requireNotNull")

            // Load the HTML content.
            loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)

            // Set background color.
            setBackgroundColor(
                backgroundColor
                    ?: throw IllegalArgumentException("A required parameter is missing: backgroundColor")
            )
        }

        // Build the popup.
        val popupWindow = PopupWindow(
            popupView,
            width ?: throw IllegalArgumentException("A required parameter is missing: width"),
            height ?: throw IllegalArgumentException("A required parameter is missing: height"),
            focusable ?: throw IllegalArgumentException("A required parameter is missing: focusable")
        ).apply {
            // Both flags are mandatory; a null touchable or outsideTouchable throws after the
            // PopupWindow has already been constructed.
            isTouchable = touchable
                ?: throw IllegalArgumentException("A required parameter is missing: touchable")
            isOutsideTouchable = outsideTouchable
                ?: throw IllegalArgumentException("A required parameter is missing: outsideTouchable")
            // The background drawable is optional and is applied only when given.
            backgroundDrawable?.also { setBackgroundDrawable(it) }
            // Every touch the window receives goes to handleTouch, which needs both the popup and
            // this builder, so both are passed explicitly into the companion function.
            setTouchInterceptor { view, event -> handleTouch(this@apply, this@PopupBuilderImpl, view, event) }
        }

        // Forward touches on the popup views to the touch listener.
        popupView.setOnTouchListener(touchListener)
        // touchListener has no setter here and comes only from the constructor; when it is null
        // these calls clear any touch listener on the views.
        webView.setOnTouchListener(touchListener)

        // Add popup to group.
        registry.addPopup(popupWindow)

        // The window is returned without being shown; the caller decides where to show it.
        return popupWindow
    }

    companion object {
        /**
         * Dismisses the popup on every intercepted touch, inside or outside, and then forwards the
         * same view and event to touchListener if present, ignoring its result. It returns false
         * only for ACTION_OUTSIDE; for every other action it returns true, which tells PopupWindow
         * the event was handled.
         */
        private fun handleTouch(
            created: PopupWindow,
            builder: PopupBuilderImpl,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Dismiss the popup on any touch.
            created.dismiss()

            // Capture target view event (if exists).
            builder.touchListener?.also {
                // Propagate argument values to the listener.
                it.onTouch(view, event)
            }

            // Capture outside action.
            return event.action != MotionEvent.ACTION_OUTSIDE
        }
    }

}
