/*
 * Reformats editable text to a mask after each edit, where '#' takes one digit and every other
 * pattern character is inserted literally. Text that already fits is left alone; otherwise only
 * the digits are kept, and the text is rebuilt by walking the pattern until either the pattern or
 * the digits run out. The companion builds watchers for PIN, card number, expiry date and
 * sixteen-digit masks.
 */
package inputmask

import android.text.Editable
import android.text.TextWatcher
import app.util.removeSpaces

class PhoneMaskTextWatcher(private val pattern: String) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        // This check also ends the re-entry, because replace below fires afterTextChanged again,
        // and the rebuilt text then matches.
        if (matchesPattern(editable)) return

        val digits = StringBuilder()
        for (c in editable) {
            if (Character.isDigit(c)) digits.append(c)
        }
        val updatedText = StringBuilder()

        var pos = 0
        var index = 0
        // With pattern "##/##", digits "1225" give "12/25", while digits "12" give just "12",
        // because a literal is written only when the walk reaches it. Digits beyond the pattern's
        // '#' slots are dropped.
        while (pos < pattern.length && index < digits.length) {
            if (pattern[pos] == '#') {
                updatedText.append(digits[index])
                index++
            } else {
                updatedText.append(pattern[pos])
            }
            pos++
        }
        editable.replace(0, editable.length, updatedText)
    }

    // A '#' in the pattern accepts any digit; every other pattern character must match literally.
    private fun matchesPattern(editable: Editable): Boolean {
        // Longer text cannot fit, and this guard also keeps the pattern index below in bounds.
        if (editable.length > pattern.length) return false

        var matchesPattern = true
        var iterator = 0
        for (i in editable.indices) {
            val c = editable[i]
            val pattern = pattern[iterator++]
            if (Character.isDigit(c) && pattern == '#') continue
            if (c != pattern) matchesPattern = false
        }
        return matchesPattern
    }

    companion object Factory {

        val factory: Factory get() = this

        /**
         * The phone number mask: digits only, up to sixteen of them.
         */
        fun create(): PhoneMaskTextWatcher = createSixteenDigitMask()

        fun createPinMask(): PhoneMaskTextWatcher = PhoneMaskTextWatcher(PIN_MASK_STRING)

        fun createCardNumberMask(): PhoneMaskTextWatcher =
            PhoneMaskTextWatcher(CARD_NUMBER_MASK_STRING)

        fun createExpiryDateMask(): PhoneMaskTextWatcher =
            PhoneMaskTextWatcher(EXPIRY_DATE_MASK_STRING)

        fun createSixteenDigitMask(): PhoneMaskTextWatcher =
            PhoneMaskTextWatcher(SIXTEEN_DIGIT_MASK_STRING)

        fun getCardNumberMaskLength(): Int = CARD_NUMBER_MASK_STRING.removeSpaces().length

        private const val PIN_MASK_STRING = "####"
        private const val CARD_NUMBER_MASK_STRING = "#### #### #### #### ###"
        private const val EXPIRY_DATE_MASK_STRING = "##/##"
        private const val SIXTEEN_DIGIT_MASK_STRING = "################"
    }
}
