/*
 * Shows a bottom sheet with one form field per configured input and an add button that is enabled
 * only while every field validates. show sets the configuration on a new instance, and setupViews
 * then builds the title, subtitle and fields from it. Each field's InputTextListener records its
 * raw text in inputTexts and rechecks all fields together. The buttons and a cancel hand the sheet
 * to the configured callbacks, and closeBottomSheet hides a visible keyboard before dismissing.
 */
package com.cydaza.rider.presentation.customviews.input_bottom_sheet

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.cydaza.rider.R
import app.ui.utils.UpdateTrigger as FocusPolicy
import com.cydaza.rider.presentation.base.BottomSheetBaseFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.customviews.journey_infobox.StateInfoboxView
import com.cydaza.rider.presentation.utils.KeyboardUtils

class InputBottomSheet : BottomSheetBaseFragment() {

    override val layoutRes = R.layout.fragment_bottom_sheet_with_input

    override val shouldDismissOnPause = false

    /**
     * Holds the raw text per input id, taken from prefilled values and edits, and is passed
     * unchanged to onAddButtonClicked. A field that was never prefilled or edited has no entry.
     */
    private val inputTexts = mutableMapOf<Int, String?>()

    private lateinit var onClosed: (inputBottomSheet: InputBottomSheet) -> Unit
    private lateinit var onAddButtonClicked: (inputBottomSheet: InputBottomSheet, fieldTexts: Map<Int, String?>) -> Unit

    private lateinit var inputs: List<InputBottomField>

    private var titleResId: Int? = null
    private var subtitleResId: Int? = null

    private lateinit var supportFragmentManager: FragmentManager

    override fun setupViews() {
        super.setupViews()

        requireView().findViewById<BrandButton>(R.id.addButton)!!
            .setOnClickListener {
                // Disabling first blocks repeated taps. Only a later text edit that passes
                // validation enables the button again.
                disableAddButton()
                onAddButtonClicked(this, inputTexts)
            }

        requireView().findViewById<ImageView>(R.id.closeButton)!!
            .setOnClickListener {
                onClosed(this)
            }

        setupViewWithBuilder()
    }

    private fun setupViewWithBuilder() {
        titleResId?.let {
            requireView().findViewById<StateInfoboxView>(R.id.infoBoxView)!!.setTitle(it)
        }

        subtitleResId?.let {
            requireView().findViewById<StateInfoboxView>(R.id.infoBoxView)!!.setSubtitle(it)
        }

        inputs.forEach { input ->
            requireView().findViewById<LinearLayout>(R.id.formContainer)!!.addView(
                createInputField(input, InputTextListener(input, this))
            )
        }

        val container = requireView().findViewById<LinearLayout>(R.id.formContainer)!!
        if (container.childCount > 0) container.getChildAt(0).requestFocus()
    }

    private fun enableAddButton() {
        requireView().findViewById<BrandButton>(R.id.addButton)!!.isEnabled = true
    }

    private fun disableAddButton() {
        requireView().findViewById<BrandButton>(R.id.addButton)!!.isEnabled = false
    }

    /**
     * Every input except current needs non-blank trimmed stored text that matches its regex, if it
     * has one. A missing entry counts as empty: with A prefilled and B untouched, edits to A keep
     * the button disabled.
     */
    private fun otherInputsValid(current: InputBottomField): Boolean = inputs.all { other ->
        if (other.id == current.id) return@all true
        val text = inputTexts[other.id]?.trim().orEmpty()
        val regex = other.validationRegex
        text.isNotBlank() && (regex == null || regex.toRegex().matches(text))
    }

    /**
     * Dismisses at once when the keyboard is hidden. Otherwise it dismisses and runs onComplete
     * only after the keyboard is hidden through the first field's edit text.
     */
    fun closeBottomSheet(onComplete: () -> Unit = {}) {
        val activity = requireActivity()
        if (!KeyboardUtils.isKeyboardVisible(activity)) {
            dismiss()
            onComplete()
        } else {
            val container = requireView().findViewById<LinearLayout>(R.id.formContainer)!!
            val formField = container.getChildAt(0) as FormEditTextField
            formField.getEditText()?.let { editText ->
                KeyboardUtils.hideKeyboard(editText) {
                    dismiss()
                    onComplete()
                }
            }
        }
    }

    /**
     * A cancel, such as a back press or a tap outside, is reported through onClosed, the same way
     * as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        onClosed(this)
    }

    /**
     * let {} returns Unit, which is non-null, so focusOnInput is skipped only when the input whose
     * id is focusTargetId has non-empty text. With the default 99 and no such input, the first
     * field gets focus.
     */
    override fun onStart() {
        super.onStart()

        // Focus the first field unless the target input already has a text
        inputs
            .firstOrNull { it.id == focusTargetId }
            ?.text?.resolve(activity)
            ?.takeIf { it.isNotEmpty() }
            ?.let { } ?: focusOnInput()
    }

    private fun focusOnInput() {
        val container = requireView().findViewById<LinearLayout>(R.id.formContainer)!!
        val input = container.getChildAt(0)
        FocusHelper.requestFocus(this@InputBottomSheet, requireView(), input as FormEditTextField)
    }

    private fun createInputField(input: InputBottomField, callback: (String) -> Unit): FormEditTextField {
        val activity = requireActivity()
        val suggestion = input.suggestion?.resolve(activity)

        return FormEditTextField(activity, null, R.style.InputBottomSheetForm).apply {
            addTextInputListener(FocusPolicy.ALWAYS, callback)
            id = View.generateViewId()
            tag = input.id
            label = input.label.resolve(activity)
            suggestion?.let { this.suggestion = it }

            // Prefilled text is also stored so that otherInputsValid counts it. Without text the
            // field starts empty and gets no entry.
            input.text?.let { text ->
                val value = text.resolve(activity)
                this.text = value
                inputTexts[input.id] = value
            } ?: run {
                this.text = ""
            }

            setLoaderEnabled(false)
            refreshState()
        }
    }

    private class InputTextListener(
        private val input: InputBottomField,
        private val sheet: InputBottomSheet
    ) : (String) -> Unit {
        override fun invoke(value: String) {
            val text = value.trim()

            val regex = input.validationRegex

            // Validation uses the trimmed text, so a value of only spaces fails even without a
            // regex. With a regex, the whole trimmed text must match.
            val isValid =
                if (regex != null)
                    text.isNotBlank() && regex.toRegex().matches(text)
                else
                    text.isNotBlank()

            // The fresh value is checked here because inputTexts still holds the old one, and
            // otherInputsValid skips this field.
            if (isValid && sheet.otherInputsValid(input)) sheet.enableAddButton() else sheet.disableAddButton()
            sheet.inputTexts[input.id] = value
        }
    }

    companion object {
        /**
         * Shared by all instances. onStart reads it to pick the input whose prefilled text
         * suppresses the initial focus.
         */
        var focusTargetId = 99

        fun show(
            fragmentManager: FragmentManager,
            configurator: SheetConfigurator
        ): InputBottomSheet {
            if (configurator.inputs.isEmpty())
                throw IllegalArgumentException("MUST provide one InputBottomField at least")

            // The configuration is assigned before show, so the lateinit fields are set by the
            // time the fragment builds its views.
            return InputBottomSheet().apply {
                titleResId = configurator.titleResId
                subtitleResId = configurator.subtitleResId
                onAddButtonClicked = configurator.onAddButtonClicked
                onClosed = configurator.onClosed
                supportFragmentManager = fragmentManager
                inputs = configurator.inputs
            }.also {
                it.show(fragmentManager, InputBottomSheet::class.java.name)
            }
        }
    }
}
