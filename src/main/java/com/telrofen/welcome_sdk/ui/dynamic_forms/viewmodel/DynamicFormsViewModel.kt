/*
 * Builds one UI state per question for every screen of the DynamicForms module up front, then
 * exposes the current page's states through state. Each handler replaces a single field by its id
 * through updateField, so the screen only reads state and calls handlers. Text answers are checked
 * when their field loses focus, phone numbers get a flag while typed, and country questions filter
 * a sorted list of ISO countries. onContinueClicked goes ahead only when isCurrentPageComplete
 * holds, and it hands the page's states to SubmitFormsLoop on the IO dispatcher. publishResult
 * puts a result on the IncodeWelcome dynamic forms bus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Shows the screens of a dynamic form one page at a time, keeps the answers the user gives,
 * checks them, sends them page by page and publishes the form's result after the last page.
 */
class DynamicFormsViewModel internal constructor(
    private val module: DynamicForms,
    internal val activityActionsHandler: ActivityActionsHandler,
    internal val repo: IncodeWelcomeRepository,
    internal val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
    internal val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /** The questions of each screen of the module, as first shown. */
    internal val pages: List<List<FormsInputUiState>> = module.screens.mapIndexed { screenIndex, screen ->
        screen.questions.mapIndexed { questionIndex, question -> toUiState(screenIndex, questionIndex, question) }
    }

    /**
     * The index into both module.screens and pages for the page being shown. Nothing in this
     * class's own methods moves it.
     */
    internal var currentPage = 0

    /**
     * With no screens the state starts as an empty list, and an empty page counts as complete.
     */
    internal val _state = MutableStateFlow(pages.firstOrNull() ?: emptyList())
    val state: StateFlow<List<FormsInputUiState>> = _state.asStateFlow()

    /** The last error met while sending the answers; the result reports it. */
    internal var error: Throwable? = null

    /**
     * Kept across pages. None of this class's own methods add to it.
     */
    internal val formAnswers = mutableListOf<DynamicFormQuestionnaireModel>()

    /** Whether every question of the page that must be answered has a valid answer. */
    val isCurrentPageComplete: Boolean
        get() {
            // A screen the module marks optional needs only valid answers. On a required screen
            // every question must also have an answer; blank text, null dates and null yes/no
            // choices fail.
            val optional = module.screens.getOrNull(currentPage)?.isOptional ?: false
            return _state.value.all { it.isValid && (optional || it.hasAnswer()) }
        }

    /**
     * Maps each question type to its state. YES_NO, DATE, PHONE and COUNTRY get their own states,
     * and any other type becomes a text state. For example, the third question of the second
     * screen gets the id "1-2".
     */
    private fun toUiState(screenIndex: Int, questionIndex: Int, question: DynamicForms.Screen.Question): FormsInputUiState {
        // The module's questions carry no id of their own: their place in the form names them.
        val id = "$screenIndex-$questionIndex"
        val text = question.label
        return when (question.type) {
            DynamicForms.InputType.YES_NO -> FormsYesNoUiState(id, text)
            DynamicForms.InputType.DATE -> FormsDateInputUiState(id, text)
            DynamicForms.InputType.PHONE -> FormsPhoneInputUiState(id, text)
            DynamicForms.InputType.COUNTRY -> FormsCountrySelectorUiState(
                id = id,
                questionText = text,
                formInputType = question.type,
                allOptions = countryOptions(),
            )
            else -> FormsTextInputUiState(
                id = id,
                questionText = text,
                formInputType = question.type,
                textInputType = TextInputType.from(question.type, question.predefinedType),
            )
        }
    }

    /**
     * Rebuilds the whole list with one field changed, so the StateFlow receives a new value. An
     * unknown id, or an id whose field is not of type T, leaves every field as it was.
     */
    private inline fun <reified T : FormsInputUiState> updateField(fieldId: String, change: (T) -> T) {
        _state.value = _state.value.map { field ->
            if (field.id == fieldId && field is T) change(field) else field
        }
    }

    fun onTextInputChanged(fieldId: String, text: String) {
        // Typing clears any earlier error. The check runs again only on focus change.
        updateField<FormsTextInputUiState>(fieldId) { it.copy(answer = text, isValid = true) }
    }

    /** Checks a text answer once its field loses the focus. */
    fun onFieldFocusChanged(fieldId: String) {
        // Blank text passes here, so a required field with no text is caught only by
        // isCurrentPageComplete.
        updateField<FormsTextInputUiState>(fieldId) { it.copy(isValid = isValidText(it)) }
    }

    fun onPhoneInputTextChanged(fieldId: String, text: String) {
        // The flag is recomputed on every keystroke. It is null until the number starts with "+"
        // and parses to a two-letter region.
        updateField<FormsPhoneInputUiState>(fieldId) { it.copy(answer = text, flagEmoji = flagEmojiOfNumber(text)) }
    }

    fun onYesNoAnswered(fieldId: String, isYes: Boolean) {
        updateField<FormsYesNoUiState>(fieldId) { it.copy(answer = isYes) }
    }

    fun onDateInputLableClicked(fieldId: String) {
        updateField<FormsDateInputUiState>(fieldId) { it.copy(showDatePicker = true) }
    }

    fun onDatePickerDismiss(fieldId: String) {
        updateField<FormsDateInputUiState>(fieldId) { it.copy(showDatePicker = false) }
    }

    fun onDateSelected(fieldId: String, timestamp: Long) {
        // Choosing a date also closes the picker in the same state change.
        updateField<FormsDateInputUiState>(fieldId) { it.copy(answer = timestamp, showDatePicker = false) }
    }

    fun showCountrySelectorDialog(fieldId: String) {
        updateField<FormsCountrySelectorUiState>(fieldId) { it.copy(showCountryPicker = true) }
    }

    fun hideCountrySelectorDialog(fieldId: String) {
        updateField<FormsCountrySelectorUiState>(fieldId) { it.copy(showCountryPicker = false) }
    }

    fun onCountrySelectorSearchTextChanged(fieldId: String, text: String) {
        // The search text is stored as typed, but matching uses it trimmed and ignores case. Blank
        // text matches every country, because every name contains the empty string.
        updateField<FormsCountrySelectorUiState>(fieldId) { field ->
            field.copy(
                searchedText = text,
                filteredOptions = field.allOptions.filter { it.name.contains(text.trim(), ignoreCase = true) },
            )
        }
    }

    fun onCountrySelectorClearButtonClicked(fieldId: String) {
        // Clearing the search restores the full list.
        updateField<FormsCountrySelectorUiState>(fieldId) { it.copy(searchedText = "", filteredOptions = it.allOptions) }
    }

    fun onCountrySelectorItemSelected(fieldId: String, country: FormsCountrySelectorUiState.CountryUiState) {
        updateField<FormsCountrySelectorUiState>(fieldId) {
            // Selecting a country stores the answer, puts its name in the search text, restores
            // the full list and closes the dialog in one state change.
            it.copy(answer = country, searchedText = country.name, filteredOptions = it.allOptions, showCountryPicker = false)
        }
    }

    /** Sends the answers of the page, then shows the next page or, after the last, publishes the result. */
    fun onContinueClicked() {
        // An incomplete page does nothing: no call is made and no error is set.
        if (!isCurrentPageComplete) return
        // This captures the page as it is now. Later edits build new lists, so they do not change
        // what SubmitFormsLoop receives.
        val formStates = _state.value
        viewModelScope.launch(dispatcherIo) {
            SubmitFormsLoop(formStates, this@DynamicFormsViewModel).invoke()
        }
    }

    /** The answer as the server takes it. */
    internal fun getAnswerApiRequestFormatted(state: FormsInputUiState): String = when (state) {
        is FormsDateInputUiState -> state.answer?.let { API_DATE_FORMAT.format(Date(it)) } ?: ""
        is FormsYesNoUiState -> state.answer?.toString() ?: ""
        is FormsCountrySelectorUiState -> state.answer?.code ?: ""
        else -> state.answer?.toString()?.trim() ?: ""
    }

    internal fun publishResult(result: DynamicFormsResult) {
        // The result goes to the SDK-wide bus of the IncodeWelcome instance, not to this view
        // model's state.
        IncodeWelcome.getInstance().dynamicFormsBus.onNext(result)
    }

    private fun isValidText(state: FormsTextInputUiState): Boolean {
        // An empty or whitespace-only answer is valid. Whether it is required is decided by
        // hasAnswer.
        if (state.answer.isBlank()) return true
        return when (state.textInputType) {
            TextInputType.EMAIL -> Patterns.EMAIL_ADDRESS.matcher(state.answer.trim()).matches()
            TextInputType.CPF -> isValidCpf(state.answer)
            // NUMBER accepts only digit characters after trimming, so "12 3" or "-5" fail.
            TextInputType.NUMBER -> state.answer.trim().all { it.isDigit() }
            else -> true
        }
    }

    private companion object {
        /**
         * Dates go to the server as year-month-day, for example "2024-03-09"-style text, formatted
         * in the default time zone with US digits.
         */
        private val API_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /** A Brazilian CPF: 11 digits, not all alike, whose last two are its check digits. */
        fun isValidCpf(text: String): Boolean {
            // Any non-digit character is dropped first, so "111.444.777-35" and "11144477735" are
            // treated the same.
            val digits = text.filter { it.isDigit() }.map { it - '0' }
            // Rejects any count other than 11, and repeated strings such as "11111111111".
            if (digits.size != 11 || digits.distinct().size == 1) return false
            fun checkDigit(count: Int): Int {
                // Weights run from count+1 down to 2. For 111.444.777-35 the first sum is
                // 1·10+1·9+1·8+4·7+4·6+4·5+7·4+7·3+7·2=162.
                val sum = (0 until count).sumOf { digits[it] * (count + 1 - it) }
                val rest = sum % 11
                // 162 % 11 = 8, giving 11 − 8 = 3, which matches the tenth digit. Remainders 0 and
                // 1 give 0.
                return if (rest < 2) 0 else 11 - rest
            }
            // The second check digit also weights the first check digit. For the example the sum
            // is 204, 204 % 11 = 6, and 11 − 6 = 5, which matches the last digit.
            return checkDigit(9) == digits[9] && checkDigit(10) == digits[10]
        }

        /**
         * Each letter's offset from 'A' is added to 0x1F1E6, so "BR" adds 1 and 17. The mapping
         * assumes the code holds only the letters A to Z.
         */
        fun flagEmoji(regionCode: String): String =
            regionCode.uppercase(Locale.US).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

        fun flagEmojiOfNumber(number: String): String? {
            // Without a leading "+" the number is not parsed: with no default region, only
            // international numbers can be resolved.
            if (!number.trim().startsWith("+")) return null
            return try {
                val util = PhoneNumberUtil.getInstance()
                // A region code that is not two letters gives no flag.
                util.getRegionCodeForNumber(util.parse(number, null))?.takeIf { it.length == 2 }?.let { flagEmoji(it) }
            } catch (e: NumberParseException) {
                // Text that cannot be parsed yields no flag and no error.
                null
            }
        }

        /**
         * The list is built again for each COUNTRY question. Names use the device's default locale
         * and are sorted by that name.
         */
        fun countryOptions(): List<FormsCountrySelectorUiState.CountryUiState> =
            Locale.getISOCountries()
                .map { code -> FormsCountrySelectorUiState.CountryUiState(Locale("", code).displayCountry, flagEmoji(code), code) }
                .sortedBy { it.name }
    }
}
