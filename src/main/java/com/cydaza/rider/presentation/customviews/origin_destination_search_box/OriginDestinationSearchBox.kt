/*
 * A two-field compound view that shows an origin and a destination, passes their clicks, focus and
 * text changes to four optional listener interfaces, and switches the origin row between loading,
 * content and error states. The init block inflates the layout before wiring listeners and reading
 * attributes, because every view reference it uses comes from that layout. Callers drive the
 * origin row with showLoadingOrigin, showOrigin, showErrorOnOrigin and hideErrorOnOrigin, which
 * each set the same three views.
 */
package com.cydaza.rider.presentation.customviews.origin_destination_search_box

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.shared.core.ui.views.focus
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import app.shared.core.ui.widgets.edittext.bindTitle
import app.shared.core.ui.widgets.edittext.onFocusChanged
import app.ui.utils.UpdateTrigger as FocusPolicy
import app.shared.core.text.onTextChanged

import com.cydaza.rider.R

import kotlinx.android.synthetic.main.view_origin_destination_search_box.view.*

class OriginDestinationSearchBox
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    // Each listener is read only when its event fires, so it can be set or replaced at any time
    // after construction; while null, that event is dropped.
    var onTextChangeListener: OnTextChangeListener? = null
    var onFocusListener: OnFocusListener? = null
    var onErrorClickListener: OnErrorClickListener? = null
    var onClickListener: OnClickListener? = null
    private var isBlocked: Boolean = false

    init {
        // Must run first: the synthetic view references used below exist only once the layout is
        // inflated into this view.
        LayoutInflater.from(context).inflate(R.layout.view_origin_destination_search_box, this)
        setUpOnFocusChangeListeners()
        setUpOnTextChangeListeners()

        originError.findViewById<TextView>(R.id.errorTitle)!!.setOnClickListener { onErrorClickListener?.onErrorTitleClicked() }
        originError.findViewById<ImageView>(R.id.errorReload)!!.setOnClickListener { onErrorClickListener?.onErrorReloadClicked() }

        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.OriginDestinationSearchBox, 0, 0)
        // Reads the first attribute of the OriginDestinationSearchBox styleable; if it is unset,
        // the box stays editable.
        isBlocked = attributes.getBoolean(0, false)
        // A blocked box takes no keyboard input
        if (isBlocked) {
            originSearchBox.inputType = InputType.TYPE_NULL
            originSearchBox.keyListener = null
            destinationSearchBox.inputType = InputType.TYPE_NULL
            destinationSearchBox.keyListener = null

        }
        // The TypedArray is returned here, after its only read.
        attributes.recycle()
    }

    fun showDestination(title: String, subtitle: String?) {
        destinationSearchBox.text = createSpannableWith(title, subtitle)
        destinationSearchBox.bindTitle(title)
    }

    fun showOrigin(title: String, subtitle: String?) {
        originLoading.hide()
        originSearchBox.show()
        originError.hide()

        originSearchBox.text = createSpannableWith(title, subtitle)
        originSearchBox.bindTitle(title)
        // Puts back the origin hint that showLoadingOrigin replaces.
        originSearchBox.setHint(R.string.edit_journey_origin)
    }

    private fun setUpOnFocusChangeListeners() {
        originSearchBox.setOnClickListener { onClickListener?.onOriginClicked() }
        destinationSearchBox.setOnClickListener { onClickListener?.onDestinationClicked() }
        // Each focus callback gives its own label the accent color and the other label the
        // secondary color, so only one label is highlighted.
        originSearchBox.onFocusChanged {
            onFocusListener?.onOriginFocused()
            originSearchBoxLabel.setTextColor(ContextCompat.getColor(context, R.color.accent_regular))
            destinationSearchBoxLabel.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        }
        destinationSearchBox.onFocusChanged {
            onFocusListener?.onDestinationFocused()

            originSearchBoxLabel.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            destinationSearchBoxLabel.setTextColor(ContextCompat.getColor(context, R.color.accent_regular))
        }
    }

    private fun setUpOnTextChangeListeners() {
        originSearchBox.onTextChanged { onTextChangeListener?.onOriginTextChanged(it) }
        // Origin uses the helper's default update policy, while destination passes WHEN_IN_FOCUS.
        destinationSearchBox.onTextChanged(FocusPolicy.WHEN_IN_FOCUS) { onTextChangeListener?.onDestinationTextChanged(it) }
    }

    fun showLoadingOrigin() {
        originLoading.show()
        originSearchBox.show()
        originError.hide()
        // Clearing the text lets the your-location hint show while loading.
        originSearchBox.setText("")
        originSearchBox.setHint(R.string.edit_journey_your_location)
    }

    fun hideErrorOnOrigin() {
        originLoading.hide()
        originSearchBox.show()
        originError.hide()
    }

    fun showErrorOnOrigin() {
        originLoading.hide()
        originSearchBox.hide()
        originError.show()
    }

    // Applies the flag to both child fields instead of this layout; super is not called, so the
    // table's own flag is left unchanged.
    override fun setFocusableInTouchMode(focusable: Boolean) {
        originSearchBox.isFocusableInTouchMode = focusable
        destinationSearchBox.isFocusableInTouchMode = focusable
    }

    fun focusOnOrigin() {
        originSearchBox.focus()
    }

    fun focusOnDestination() {
        destinationSearchBox.focus()
    }

    private fun createSpannableWith(title: String, subtitle: String?): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(title)
        // A null or blank subtitle adds nothing, and the span below then covers an empty range.
        if (subtitle != null && !subtitle.isBlank()) {
            spannable.append(String.format(", %s", subtitle))
        }

        // Greys only the appended part: with title "Main St" (7 chars) and subtitle "Springfield",
        // the text "Main St, Springfield" gets grey from 7 to 20, covering ", Springfield".
        // Because the span's end is inclusive, text later added at the end is also grey.
        spannable.setSpan(ForegroundColorSpan(Color.GRAY), title.length, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        return spannable
    }

    interface OnTextChangeListener {
        fun onOriginTextChanged(text: String)
        fun onDestinationTextChanged(text: String)
    }

    interface OnFocusListener {
        fun onOriginFocused()
        fun onDestinationFocused()
    }

    // Receives clicks on the error title and reload icon inside the origin error view.
    interface OnErrorClickListener {
        fun onErrorTitleClicked()
        fun onErrorReloadClicked()
    }

    interface OnClickListener {
        fun onOriginClicked()
        fun onDestinationClicked()
    }
}
