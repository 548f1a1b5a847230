/*
 * Builds a vertical form field in code by stacking three child views in the order title, input,
 * error. When inflated from a layout, it fills their texts from XML attributes. Whether the title
 * and the error are shown is decided once, at construction, from whether their text is empty. The
 * child views are private and the class offers no way to change them, so that visibility stays
 * fixed after init.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.R

/**
 * One field of a form: a title, the input with its text and hint, and an
 * error message below it, hidden while empty.
 */
@Keep
class IncodeFormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val inputView = EditText(context)
    private val errorView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(inputView)
        addView(errorView)
        // A view created from code passes null attrs, so all texts stay empty and both the title
        // and the error end up hidden.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_IncodeFormItem, defStyleAttr, 0)
            titleView.text = a.getString(R.styleable.onboard_sdk_IncodeFormItem_onboard_sdk_title_message)
            inputView.setText(a.getString(R.styleable.onboard_sdk_IncodeFormItem_android_text))
            inputView.hint = a.getString(R.styleable.onboard_sdk_IncodeFormItem_android_hint)
            errorView.text = a.getString(R.styleable.onboard_sdk_IncodeFormItem_onboard_sdk_error_message)
            a.recycle()
        }
        titleView.visibility = if (titleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        errorView.visibility = if (errorView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
