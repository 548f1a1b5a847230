/*
 * Drives the work profile screen's view models inside the started app, against the stub server.
 * Each test signs in a fresh rider, builds WorkProfileActivity with the bundle from
 * createBundle(true), and takes view models from the activity's own factory. seen gathers events
 * from a flow, awaitMain polls the states, and serverUser fetches the user record with the rider's
 * token. That record confirms what the screens saved.
 */
package invoicing

import activation.WorkProfileActivationViewModel
import activation.result.ActivationOutcome
import androidx.lifecycle.ViewModel
import app.galnotro.presentation.GalnoTroViewModel
import app.support.state.FormState
import app.support.state.SupportEvent
import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.domain.user.VeldaBex
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import veldabex.VeldaBexViewModel
import workprofile.invoicing.InvoicingEvent
import vv.FormField

/**
 * Job 39 (work profile): in the started app, a work profile created from the work profile screen keeps the report frequency
 * picked there, and a work ride lands on the invoices screen with its receipt; the tax form refuses a tax id that fails its
 * check and shows the details saved on the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class WorkProfileInvoicesTest {

    /**
     * An unconfined collector starts at once in the calling thread. So each list must be created
     * before the action whose events it is meant to catch.
     */
    private fun <E : Any> Flow<E>.seen() = mutableListOf<E>().also { list -> CoroutineScope(Dispatchers.Unconfined).launch { collect { list += it } } }

    /**
     * Uses the response object when the body has one, otherwise the body itself.
     */
    private fun serverUser(token: String) = AuthStack.call("GET", "rider/api/user", token = token).let { it.optJSONObject("response") ?: it }

    @Test
    fun workRideIsInvoicedOnTheCreatedProfile() {
        val rider = RiderOnStub.signUp()
        signInToStartedApp(rider.token)
        val screen = Robolectric.buildActivity(WorkProfileActivity::class.java)
            .apply { intent.putExtras(WorkProfileActivity.createBundle(true)) }.setup().get()
        // Lookups go to the activity's store, so asking twice for a type gives the same instance.
        val models = ViewModelProvider(screen, screen.viewModelFactory)
        fun <T : ViewModel> model(type: Class<T>) = models[type]

        // the registration's continue, then the activation step
        val activation = model(WorkProfileActivationViewModel::class.java)
        val outcomes = activation.eventFlow.seen()
        activation.activate()
        awaitMain("the profile activated") { outcomes.isNotEmpty() }
        assertEquals(listOf(ActivationOutcome.ContinueWithSuccess), outcomes)

        // the overview's report frequency screen
        val frequency = model(VeldaBexViewModel::class.java)
        frequency.loadOptions()
        // single fails unless exactly one option carries MONTHLY.
        frequency.selectFrequency(frequency.currentState.options.single { it.value == VeldaBex.MONTHLY })
        // Waits both for the button to be enabled again and for MONTHLY to be marked selected.
        // Only then is the server's stored value read.
        awaitMain("the frequency saved") { frequency.currentState.clickEnabled && frequency.currentState.options.single { it.value == VeldaBex.MONTHLY }.isSelected }
        assertEquals(VeldaBex.MONTHLY.value, serverUser(rider.token).getJSONObject("work_profile").getString("reports_frequency"))

        // One work ride and one personal ride are finished. A lone invoice with one sale then
        // shows that only the work ride was invoiced.
        rider.finishedJourney(work = true)
        rider.finishedJourney(work = false)

        // the overview's invoices screen, and the tap on the invoice
        val invoicing = model(InvoicingViewModel::class.java)
        val events = invoicing.eventFlow.seen()
        invoicing.onScreenLoaded()
        awaitMain("the invoices") { !invoicing.currentState.isLoading }
        // flatten joins every section's invoices, and single demands exactly one across all of
        // them.
        val invoice = invoicing.currentState.sections.values.flatten().single()
        assertEquals(1, invoice.numberOfSales)
        invoicing.downloadReceipt(invoice)
        awaitMain("the receipt") { events.isNotEmpty() }
        val receipt = (events.single() as InvoicingEvent.ReceiptUrl).url
        // The receipt link must end in this invoice's own id.
        assertTrue(receipt, receipt.endsWith("/invoices/${invoice.id}.pdf"))
    }

    @Test
    fun invoicesTheServerRefusesEndTheLoadingWithAnError() {
        // a rider with no work profile, whose invoices the server refuses
        signInToStartedApp(RiderOnStub.signUp().token)
        val screen = Robolectric.buildActivity(WorkProfileActivity::class.java)
            .apply { intent.putExtras(WorkProfileActivity.createBundle(true)) }.setup().get()
        val invoicing = ViewModelProvider(screen, screen.viewModelFactory)[InvoicingViewModel::class.java]
        val events = invoicing.eventFlow.seen()

        invoicing.onScreenLoaded()

        awaitMain("the load's error") { events.isNotEmpty() }
        // The error comes as an event, and loading is also switched off, so the screen does not
        // stay in its loading state.
        assertEquals(listOf(InvoicingEvent.ShowWhisperError), events)
        assertFalse(invoicing.currentState.isLoading)
    }

    @Test
    fun taxFormChecksTheTaxIdAndShowsTheSavedDetails() {
        val rider = RiderOnStub.signUp()
        signInToStartedApp(rider.token)
        val screen = Robolectric.buildActivity(WorkProfileActivity::class.java)
            .apply { intent.putExtras(WorkProfileActivity.createBundle(true)) }.setup().get()
        val tax = ViewModelProvider(screen, screen.viewModelFactory)[GalnoTroViewModel::class.java]
        // These helpers reread the current state on every call, so they see each update. The casts
        // fail once the state is no longer form content.
        fun form() = (tax.currentState as FormState.FormContent).form
        fun field(id: String) = form().fields.single { it.id == id } as FormField.TextFieldItem
        fun shown() = form().fields.associate { it.id to it.value }
        // the registration's "add invoicing data": the tax form opens
        tax.load(true)
        awaitMain("the tax form") { tax.currentState is FormState.FormContent }
        val details = mapOf("name" to "Ruiz Consulting SL", "tax_code" to "12345678A", "address" to "Calle Mayor 1",
            "postal_code" to "28013", "city" to "Madrid", "country" to "ES")

        // 12345678A fails the NIF's check letter (Z), the postal code passes
        tax.validate(form(), details, "tax_code")
        // Waits until the tax_code check has finished with an error. postal_code, checked by the
        // same call, must have none.
        awaitMain("the tax id checked") { !field("tax_code").isLoading && field("tax_code").error != null }
        assertTrue(field("tax_code").error!!.message.contains("not a valid"))
        assertEquals(null, field("postal_code").error)

        val events = tax.eventFlow.seen()
        // Adding a pair with an existing key replaces it, so only the tax id changes.
        val corrected = details + ("tax_code" to "12345678Z")
        tax.submit(form(), corrected)
        awaitMain("the profile created") { events.isNotEmpty() }
        assertEquals(listOf(SupportEvent.Continue), events)
        val address = serverUser(rider.token).getJSONObject("work_profile").getJSONArray("invoice_addresses").getJSONObject(0)
        assertEquals("12345678Z", address.getString("tax_code"))
        // The reloaded form must show exactly the submitted map, field by field.
        tax.load(true)
        awaitMain("the tax form again") { tax.currentState is FormState.FormContent }
        assertEquals(corrected, shown())
    }
}
