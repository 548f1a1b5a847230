package app.payment.creditcard

import api.RetrofitServiceFactory
import com.cydaza.rider.data.payment.card.JalrevikApiDefinition
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import creditcard.CreditCardFormData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RiderOnStub
import testsupport.StubServer

/** Job 24 (payment methods): a card added on the card form is listed as the rider's current method, and removing it empties the list. */
@RunWith(RobolectricTestRunner::class)
class AddCreditCardTest {

    @Test
    fun addedCardIsListedAndCanBeRemoved() {
        val rider = RiderOnStub.signUp()
        val cards = CreditCardModule()
        // The card processor's host is fixed in the app; here the stand-in plays it on the stub's URL.
        val processor = RetrofitServiceFactory(StubServer.url, rider.apiClient).createService(JalrevikApiDefinition::class)
        val cardResource = cards.provideCreditCardResource(
            cards.provideCreditCardApi(cards.provideCreditCardApiDefinition(rider.environment, rider.apiClient), processor)
        )
        val data = PaymentDataModule()
        val methods = data.providePaymentMethodApi(data.providePaymentMethodApiDefinition(rider.environment, rider.apiClient))

        val card = cardResource.tokenizeCreditCard("env-key", CreditCardFormData("Ana Test", "4111111111111111", "12", "2031", "123"))
            .blockingGet()

        val listed = methods.getPaymentMethods(null).blockingFirst()
        assertEquals(listOf("Visa •••• 1111"), listed.map { it.title })
        assertEquals(card.id, listed.single().id)
        assertTrue(listed.single().isCurrent)

        // PaymentMethodApi.getPaymentMethod is the DELETE of the method (RiderResponse<CompanyDomainModule>).
        assertEquals(card.id, methods.getPaymentMethod(card.id).blockingFirst().id)
        assertEquals(emptyList<Any>(), methods.getPaymentMethods(null).blockingFirst())
    }
}
