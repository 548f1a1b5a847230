/*
 * Calls each mask's afterTextChanged directly on an editable that holds the whole typed text, then
 * reads back the rewritten string.
 */
package inputmask

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 24 (card form: number and expiry masks) and 6 (phone number mask): typed digits are laid out on the mask. */
@RunWith(RobolectricTestRunner::class)
class PhoneMaskTextWatcherTest {

    private fun typed(watcher: PhoneMaskTextWatcher, text: String): String =
        SpannableStringBuilder(text).also { watcher.afterTextChanged(it) }.toString()

    @Test
    fun cardNumberGetsItsSeparators() {
        assertEquals("4111 1111 1111 1111", typed(PhoneMaskTextWatcher.createCardNumberMask(), "4111111111111111"))
        // 19 is the 16 digits plus the three spaces shown above.
        assertEquals(19, PhoneMaskTextWatcher.getCardNumberMaskLength())
    }

    @Test
    fun nonDigitsDropAndNoTrailingLiteralIsAdded() {
        val expiry = PhoneMaskTextWatcher.createExpiryDateMask()
        // The letter is dropped, and the slash appears only once a digit follows it, as the bare
        // "12" shows.
        assertEquals("12/3", typed(expiry, "12a3"))
        assertEquals("12", typed(expiry, "12"))
    }

    @Test
    fun digitsBeyondTheMaskAreDropped() {
        assertEquals("1234", typed(PhoneMaskTextWatcher.createPinMask(), "123456"))
    }
}
