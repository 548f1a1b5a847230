package com.cydaza.rider.presentation.customviews.form

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import coil3.load

/**
 * A phone number field: the country's flag, a prefix field and the number field, side by side.
 * The prefix field is picked rather than typed, through [setPrefixClickListener].
 */
class FormPhoneNumberField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val flagView = ImageView(context).apply { visibility = View.GONE }

    val phonePrefixFormField = FormEditTextField(context)

    val phoneNumberFormField = FormEditTextField(context)

    /** True once a prefix has been set. */
    val hasPrefix: Boolean
        get() = !phonePrefixFormField.text.isNullOrEmpty()

    init {
        orientation = HORIZONTAL
        addView(flagView)
        addView(phonePrefixFormField, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(phoneNumberFormField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setPrefix(prefix: String) {
        phonePrefixFormField.setText(prefix)
    }

    fun setPhoneNumber(value: String) {
        phoneNumberFormField.setText(value)
    }

    fun setFlagUrl(flagUrl: String) {
        flagView.visibility = View.VISIBLE
        flagView.load(flagUrl)
    }

    /** Shows the flag at url; without one the flag is hidden. */
    fun loadPrefixIcon(url: String?) {
        if (url == null) flagView.visibility = View.GONE else setFlagUrl(url)
    }

    fun setPrefixClickListener(onClick: () -> Unit) {
        phonePrefixFormField.setOnClickListener { onClick() }
    }

    /** Locks both fields, e.g. while a request runs. */
    fun disableInputs() {
        phonePrefixFormField.setViewFieldEnabled(false)
        phoneNumberFormField.setViewFieldEnabled(false)
    }

    fun enableInputs() {
        phonePrefixFormField.setViewFieldEnabled(true)
        phoneNumberFormField.setViewFieldEnabled(true)
    }

    /** Hides the error of both the prefix and the number field. */
    fun resetErrors() {
        phonePrefixFormField.hideError()
        phoneNumberFormField.hideError()
    }
}
