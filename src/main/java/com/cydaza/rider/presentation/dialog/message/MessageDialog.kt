/*
 * Builds a dialog's layout in code: a vertical, centred column holding an optional image, title
 * and message and two optional buttons. Each part is added only when its value is non-null. Click
 * handlers receive the dialog, so they can dismiss it or keep it open.
 */
package com.cydaza.rider.presentation.dialog.message

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.cydaza.rider.presentation.utils.TextWrapper

/**
 * A message with an optional image, a title, a text and up to two buttons, one under the other.
 * A button is shown only when its text is given; each click handler gets this dialog, so it
 * decides whether to dismiss it.
 */
class MessageDialog(
    context: Context,
    @DrawableRes private val image: Int? = null,
    private val title: TextWrapper? = null,
    private val message: TextWrapper? = null,
    private val primaryButton: TextWrapper? = null,
    private val secondaryButton: TextWrapper? = null,
    @ColorRes private val primaryButtonColor: Int? = null,
    @ColorRes private val secondaryButtonColor: Int? = null,
    @ColorInt private val primaryButtonTextColor: Int? = null,
    private val onPrimaryButtonClicked: (MessageDialog) -> Unit = { it.dismiss() },
    private val onSecondaryButtonClicked: (MessageDialog) -> Unit = { it.dismiss() }
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts dp to pixels with the screen density and truncates; 24 dp at density 2.75 gives
        // 66 px.
        val padding = (PADDING_DP * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        // Children are added in this order, so from top to bottom the column reads image, title,
        // message, primary button, secondary button, leaving out any that are absent.
        image?.let { content.addView(ImageView(context).apply { setImageResource(it) }) }
        title?.let { content.addView(textView(it.resolve(context))) }
        message?.let { content.addView(textView(it.resolve(context))) }
        // The click lambda is written inside the dialog's own method, so this there is the dialog,
        // not the button.
        primaryButton?.let {
            content.addView(button(it.resolve(context), primaryButtonColor, primaryButtonTextColor) {
                onPrimaryButtonClicked(this)
            })
        }
        secondaryButton?.let {
            // The secondary button has no text colour option, so passing null keeps the button's
            // default colour.
            content.addView(button(it.resolve(context), secondaryButtonColor, null) {
                onSecondaryButtonClicked(this)
            })
        }
        setContentView(content)
    }

    private fun textView(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    // background is a colour resource resolved through ContextCompat, while textColor is already a
    // colour value and is set as it is.
    private fun button(text: String, @ColorRes background: Int?, @ColorInt textColor: Int?, onClick: () -> Unit) =
        Button(context).apply {
            this.text = text
            background?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
            textColor?.let { setTextColor(it) }
            // Full width makes the two buttons line up under each other whatever the length of
            // their text.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setOnClickListener { onClick() }
        }

    private companion object {
        const val PADDING_DP = 24
    }
}
