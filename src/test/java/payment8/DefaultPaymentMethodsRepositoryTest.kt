/*
 * Runs a real PaymentMethodRepository and DefaultPaymentMethodsRepository over dynamic proxies.
 * Only the calls the test overrides give an answer, and any other interface call throws "unused".
 * The API returns card, wallet, Google Pay and Apple Pay in that order, with only the card
 * current. The stored method and the Google Pay configuration are mutable fields that a test sets
 * before it calls listed(). Each result is compared as summary() strings, and requestedUseCases
 * records the use case each API call was made with.
 */
package payment8

import app.user3.UserRepository
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.user.DomainUser
import com.google.gson.Gson
import gpay2.GPayConfig
import gpay2.GPayFacade
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.method.LocalPaymentMethodStore
import payment.method.PaymentMethodApi
import payment.method.PaymentMethodRepository
import payment.method.PaymentMethodStatus
import payment7.GatewayType
import java.lang.reflect.Proxy

/**
 * Jobs 24 (payment methods at ride checkout and in the menu) and 49 (asset-sharing checkout): the list of payment
 * methods the screens get (DefaultPaymentMethodsRepository over PaymentMethodRepository, as PaymentModule joins
 * them): the asset-sharing wallet is left out at ride checkout, it becomes the current method at asset checkout
 * when the rider has a stored method, Google Pay is unavailable unless its configuration enables it, and Apple Pay
 * is never supported.
 */
class DefaultPaymentMethodsRepositoryTest {

    /**
     * The card is the only method the server marks as current.
     */
    private val card = method("card-1", GatewayType.JALREVIK, current = true)
    private val wallet = method("wallet-1", GatewayType.AS_WALLET)
    private val gPay = method("gpay-1", GatewayType.GPAY)
    private val applePay = method("apple-1", GatewayType.APPLEPAY)

    /**
     * Read each time getConfig is called, so a test can change it between listings; null means the
     * facade has no configuration.
     */
    private var gPayConfig: GPayConfig? = null
    /**
     * Returned by the local store only for user u-1, and set to null in the test where the wallet
     * must not become current.
     */
    private var storedMethod: PaymentMethodInfo? =
        PaymentMethodInfo("card-1", "Visa 1111", "visa.png", "jalrevik", PaymentMethodStatus.VALID, null)
    private val requestedUseCases = mutableListOf<String?>()

    /**
     * Every method starts VALID, with an icon named after its id, so any other state in a result
     * was set by the repositories.
     */
    private fun method(id: String, gateway: GatewayType, current: Boolean = false) =
        PaymentMethod(id, id, null, gateway, null, PaymentMethodStatus.VALID, "$id.png", current, null)

    /**
     * The handler answers each call with answer(method name), so a fake can match calls by name
     * without implementing the interface; reified lets T::class.java name the interface.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun listed(filter: PaymentMethodFilter): List<PaymentMethod> {
        val api = object : PaymentMethodApi by proxy({ error("unused") }) {
            // The copies keep the fixtures unchanged if the repositories change a method's state
            // or current flag, and the second listing in
            // googlePayIsUnavailableWithoutAnEnabledConfiguration relies on that.
            override fun getPaymentMethods(usecase: String?) =
                Observable.just(listOf(card.copy(), wallet.copy(), gPay.copy(), applePay.copy())).also { requestedUseCases += usecase }
        }
        val local = object : LocalPaymentMethodStore by proxy({ error("unused") }) {
            // The stored method is returned only for the id of the user that
            // getCurrentUserFiltered returns below.
            override fun getPaymentMethod(userId: String) = storedMethod.takeIf { userId == "u-1" }
        }
        val user = Gson().fromJson("""{"id":"u-1"}""", DomainUser::class.java)
        // The repository's other collaborators are proxies that throw, so only the API, the local
        // store and the current user take part.
        val payments = PaymentMethodRepository(api, proxy { error("unused") }, proxy { error("unused") }, local,
            proxy<UserRepository> { if (it == "getCurrentUserFiltered") user else error("unused") })
        val gPayFacade = proxy<GPayFacade> { if (it == "getConfig") gPayConfig else error("unused") }
        // blockingFirst takes the first list emitted and runs on InPlaceSchedulers.
        return DefaultPaymentMethodsRepository(gPayFacade, payments, testsupport.InPlaceSchedulers)
            .getPaymentMethods(filter).blockingFirst()
    }

    private fun List<PaymentMethod>.summary() = map { "${it.id} ${it.state} current=${it.isCurrent}" }

    @Test
    fun atRideCheckoutTheAssetWalletIsLeftOutAndTheServersCurrentMethodStays() {
        gPayConfig = GPayConfig(emptyList(), emptyList(), enabled = true)

        // The wallet is gone and Apple Pay turns UNSUPPORTED even though the API sent it as VALID,
        // while the card keeps its current flag.
        assertEquals(listOf("card-1 VALID current=true", "gpay-1 VALID current=false", "apple-1 UNSUPPORTED current=false"),
            listed(PaymentMethodFilter.RH_CHECKOUT).summary())
        // The ride checkout filter reaches the API as the use case "rh_checkout".
        assertEquals(listOf<String?>("rh_checkout"), requestedUseCases)
    }

    @Test
    fun atAssetCheckoutWithAStoredMethodTheWalletBecomesCurrent() {
        gPayConfig = GPayConfig(emptyList(), emptyList(), enabled = true)

        // The wallet takes the current flag from the card, and the order the API gave is kept.
        assertEquals(listOf("card-1 VALID current=false", "wallet-1 VALID current=true", "gpay-1 VALID current=false",
            "apple-1 UNSUPPORTED current=false"), listed(PaymentMethodFilter.AS_CHECKOUT).summary())
    }

    @Test
    fun withoutAStoredMethodTheCurrentMethodIsNotOverridden() {
        storedMethod = null
        gPayConfig = GPayConfig(emptyList(), emptyList(), enabled = true)

        // With no stored method, the card the server marked stays the only current one.
        assertEquals(listOf(true, false, false, false), listed(PaymentMethodFilter.AS_CHECKOUT).map { it.isCurrent })
    }

    @Test
    fun googlePayIsUnavailableWithoutAnEnabledConfiguration() {
        gPayConfig = GPayConfig(emptyList(), emptyList(), enabled = false)
        // A configuration with enabled false makes Google Pay UNAVAILABLE; a null configuration
        // below has the same effect and leaves the others unchanged.
        assertEquals(PaymentMethodStatus.UNAVAILABLE, listed(PaymentMethodFilter.RH_CHECKOUT).single { it.isGPay }.state)

        gPayConfig = null
        assertEquals(listOf("card-1 VALID current=true", "gpay-1 UNAVAILABLE current=false", "apple-1 UNSUPPORTED current=false"),
            listed(PaymentMethodFilter.RH_CHECKOUT).summary())
    }
}
