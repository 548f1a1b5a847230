/*
 * Calls each card field validator directly on a CreditCardForValidator made by card(). card()
 * defaults to a passing Visa, so each test changes only the field it checks. A validator returns
 * null when the field passes and a CardValidationError otherwise. The expiry validator reads today
 * from a Clock2, which is fixed here so results don't depend on the run date.
 */
package payment5

import app.injection.Clock2
import app.payment.card.CardValidationError
import app.payment.card.CreditCardForValidator
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import payment.card.CardType

/** Job 24 (payment methods): the card form's number (Luhn), expiry (MM/yy, by month) and CVV (by brand) rules. */
class CardFieldValidatorsTest {

    private fun card(number: String = "4111 1111 1111 1111", expiry: String = "12/31", cvv: String = "123", type: CardType = CardType.VISA) =
        CreditCardForValidator("Ana Test", number, expiry, cvv, type)

    /**
     * Fixed at 15 March 2026, 10:00 local time, so "03/26" falls in the current month.
     */
    private val march2026 = object : Clock2 {
        private val now = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 15, 10, 0, 0) }.time
        override fun currentDate(): Date = now
        override fun currentTimeMillis(): Long = now.time
    }

    @Test
    fun spacedLuhnNumberPasses() {
        assertNull(CardNumberValidator().validate(card()))
    }

    @Test
    fun doubledDigitsOverNineAddTheirDigitSum() {
        // Doubling every second digit from the right of 79927398713 gives 3+2+7+7+9+6+7+4+9+9+7 =
        // 70, a multiple of 10. A last digit of 0 gives 67 and fails.
        assertTrue(CardNumberValidator().isLuhnValid("79927398713"))
        assertFalse(CardNumberValidator().isLuhnValid("79927398710"))
    }

    @Test
    fun emptyOrNonDigitNumberIsWrong() {
        assertEquals(CardValidationError.WRONG_NUMBER, CardNumberValidator().validate(card(number = "")))
        // Dashes are rejected, while spaces pass in spacedLuhnNumberPasses.
        assertEquals(CardValidationError.WRONG_NUMBER, CardNumberValidator().validate(card(number = "4111-1111-1111-1111")))
    }

    @Test
    fun cardExpiringThisMonthPassesAndLastMonthFails() {
        val validator = ExpirationDateValidator(march2026)
        // A card stays valid through its whole expiry month, and it is rejected from the month
        // after.
        assertNull(validator.validate(card(expiry = "03/26")))
        assertEquals(CardValidationError.WRONG_EXPIRATION_DATE, validator.validate(card(expiry = "02/26")))
    }

    @Test
    fun unparsableExpiryIsWrong() {
        assertEquals(CardValidationError.WRONG_EXPIRATION_DATE, ExpirationDateValidator(march2026).validate(card(expiry = "ab/cd")))
    }

    @Test
    fun cvvMustHaveTheBrandsLength() {
        assertNull(CvvValidator().validate(card(cvv = "1234", type = CardType.AMEX)))
        // AMEX takes four digits, so the same four digits fail on a Visa.
        assertEquals(CardValidationError.WRONG_CCV_LENGTH, CvvValidator().validate(card(cvv = "1234", type = CardType.VISA)))
    }

    @Test
    fun unknownBrandTakesThreeOrFourDigits() {
        // An unknown brand accepts a CVV of three or four digits; two digits are rejected.
        assertNull(CvvValidator().validate(card(cvv = "1234", type = CardType.UNKNOWN)))
        assertEquals(CardValidationError.WRONG_CCV_LENGTH, CvvValidator().validate(card(cvv = "12", type = CardType.UNKNOWN)))
    }
}
