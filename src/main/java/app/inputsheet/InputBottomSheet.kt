/*
 * Shows a bottom sheet form built from a list of InputBottomField entries and reports their texts
 * through callbacks. The companion show copies a configurator's title, subtitle, callbacks and
 * inputs into a new instance before showing it, because onPreSetup reads them to wire the buttons
 * and build one FormEditTextField per input. Each text change goes through onFieldTextChanged,
 * which records the text in fieldTexts by tag and turns the add button on or off. Add disables the
 * button and passes that map to the configurator's callback, while close hands the sheet to
 * onClosed.
 */
package app.inputsheet

import android.content.DialogInterface
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseBottomSheetFragment
import app.ui.utils.UpdateTrigger
import viewbinding.FragmentViewBindingProperty
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentBottomSheetWithInputBinding
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.utils.hideSoftInput

@StabilityInferred(parameters = 0)
class InputBottomSheet : BaseBottomSheetFragment() {

    /**
     * These lateinit values are set only by the companion show, so they must be assigned before
     * onPreSetup or onStart reads them.
     */
    private lateinit var onClosed: (InputBottomSheet) -> Unit
    private lateinit var onAddButtonClicked: (InputBottomSheet, Map<Int, String>) -> Unit
    private lateinit var inputs: List<InputBottomField>
    private var fragmentManager: FragmentManager? = null
    private var title: Int? = null
    private var subtitle: Int? = null

    override val layoutRes: Int = R.layout.fragment_bottom_sheet_with_input

    private val binding: FragmentBottomSheetWithInputBinding by FragmentViewBindingProperty(
        this,
        FragmentBottomSheetWithInputBinding::bind
    )
    /**
     * Latest text per field tag; a field that was neither prefilled nor edited has no entry. This
     * same map instance is handed to onAddButtonClicked.
     */
    private val fieldTexts: MutableMap<Int, String> = mutableMapOf()

    override fun onPreSetup() {
        super.onPreSetup()

        setDismissable(true)
        binding.addButton.setOnClickListener { onAddClicked() }
        binding.closeButton.setOnClickListener { onCloseClicked() }

        populateForm()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The keyboard is only brought up when the validation field has no prefilled text
        val validationField = inputs.firstOrNull { it.tag == VALIDATION_TAG }
        val validationText = validationField?.text?.resolve(activity)

        if (validationText.isNullOrEmpty()) showKeyboardAndFocus(view!!)
    }

    private fun onCloseClicked() {
        onClosed(this)
    }

    private fun onAddClicked() {
        // The button goes off before the callback so a second tap cannot run it again; it comes
        // back on only when a text change finds every field valid.
        disableAddButton()
        onAddButtonClicked(this, fieldTexts)
    }

    fun onFirstFieldDone(onComplete: () -> Unit) {
        // Only the first form child is used; if it is not a FormEditTextField or has no editText,
        // neither dismiss nor onComplete runs.
        val firstField = binding.formContainer.getChildAt(0) as? FormEditTextField
        firstField?.editText?.let { editText ->
            editText.hideSoftInput {
                dismiss()
                onComplete()
            }
        }
    }

    private fun populateForm() {
        title?.let {
            binding.infoBoxView.setTitleFromResource(it)
        }
        subtitle?.let {
            binding.infoBoxView.setSubtitleFromResource(it)
        }

        inputs.forEach { input ->
            val field = createInputField(input) { text ->
                onFieldTextChanged(input, this, text)
            }
            binding.formContainer.addView(field)
        }
        // Fields are added in input order, so child 0 is the first input and takes the initial
        // focus.
        if (binding.formContainer.childCount != 0) {
            binding.formContainer.getChildAt(0).requestFocus()
        }
    }

    fun createInputField(input: InputBottomField, callback: (String) -> Unit): FormEditTextField {
        val activity = getActivity()!!
        val field = FormEditTextField(activity, null, R.style.InputBottomSheetForm).apply {
            addTextInputListener(UpdateTrigger.ALWAYS, callback)
            id = View.generateViewId()
            tag = input.tag
            label = input.label.resolve(activity)
            input.hint?.resolve(activity)?.let { suggestion = it }
            // A prefill is stored in fieldTexts directly, so the add callback sees it even if the
            // user never touches that field.
            input.text?.resolve(activity)?.let {
                setText(it)
                fieldTexts[input.tag] = it
            } ?: setText("")
            validate()
        }
        return field
    }

    private fun disableAddButton() {
        binding.addButton.isEnabled = false
    }

    private fun enableAddButton() {
        binding.addButton.isEnabled = true
    }

    companion object {
        private const val VALIDATION_TAG = 99

        fun show(fragmentManager: FragmentManager, configurator: InputBottomSheetConfigurator): InputBottomSheet {
            // An empty list would leave the form with no fields, so it is rejected before any
            // fragment is created.
            if (configurator.inputs.isEmpty()) throw IllegalArgumentException("MUST provide one InputBottomField at least")
            return InputBottomSheet().apply {
                title = configurator.title
                subtitle = configurator.subtitle
                onAddButtonClicked = configurator.onAddButtonClicked
                onClosed = configurator.onClosed
                this.fragmentManager = fragmentManager
                inputs = configurator.inputs
                show(fragmentManager, InputBottomSheet::class.java.name)
            }
        }

        private fun InputBottomSheet.onFieldTextChanged(
            input: InputBottomField,
            fragment: InputBottomSheet,
            text: String
        ) {
            // A field is valid when not blank and, if a format is given, matching it
            val trimmedText = text.trim()
            // For example, with the pattern \d{4}, " 12a4" trims to "12a4" and fails, while "1234"
            // passes; matches requires the whole trimmed text to fit the pattern.
            val textIsValid = input.textFormatRegex?.let {
                trimmedText.isNotBlank() && Regex(it).matches(trimmedText)
            } ?: trimmedText.isNotBlank()

            // The button is on only while the other fields are valid too.
            val othersValid = inputs.all { other ->
                val otherText = fieldTexts[other.tag]?.trim().orEmpty()
                // The edited field is skipped here because its new text was judged above and its
                // map entry still holds the old text.
                other.tag == input.tag || otherText.isNotBlank() &&
                    (other.textFormatRegex?.let { Regex(it).matches(otherText) } ?: true)
            }
            if (textIsValid && othersValid) fragment.enableAddButton() else fragment.disableAddButton()
            // The map is updated only after the check and keeps the untrimmed text, so the add
            // callback receives any surrounding spaces.
            fieldTexts[input.tag] = text
        }
    }
}
