package invoicing

import api.RetrofitServiceFactory
import account.CurrentUserRepository
import app.form.FormField
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.help2.QueryParam
import app.help2.RequestSource
import app.user.toDomainUser
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.user.VeldaBex
import com.cydaza.rider.presentation.workprofile.injector.WorkProfileModule2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics

/**
 * Job 39 (work profile): a created work profile keeps its report frequency, and a work ride lands on the invoices screen with its
 * receipt; the tax form refuses a tax id that fails its check and shows the details saved on the profile.
 */
@RunWith(RobolectricTestRunner::class)
class WorkProfileInvoicesTest {

    private val noHelpLinks = object : DestinationUrlBuilder {
        override fun buildUrl(destination: Destination, params: List<QueryParam>, source: RequestSource) = error("not on this path")
    }

    @Test
    fun workRideIsInvoicedOnTheCreatedProfile() {
        val rider = RiderOnStub.signUp()
        val module = WorkProfileModule2()
        val api = module.provideWorkProfileApi(module.provideWorkProfileApiDefinition(rider.environment, rider.apiClient))
        val resource = module.provideWorkProfileResource(api)

        // CreateWorkProfileUseCase's call (it then refetches the user), and the VeldaBex screen's save.
        resource.createWorkProfile(null).blockingAwait()
        module.provideUpdateVeldaBexUseCase(api).updateVeldaBex(VeldaBex.MONTHLY).blockingAwait()
        val user = RetrofitServiceFactory(rider.environment.serverApiUrl, rider.apiClient)
            .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        assertEquals(VeldaBex.MONTHLY, user.workProfile?.veldaBex)

        rider.finishedJourney(work = true)
        rider.finishedJourney(work = false)

        val viewModel = InvoicingViewModel(module.provideGetInvoicesUseCase(resource), noHelpLinks,
            module.provideGetInvoiceReceiptUseCase(resource), quietAnalytics, InPlaceSchedulers)
        viewModel.onScreenLoaded()

        val invoice = viewModel.currentState.sections.values.flatten().single()
        assertEquals(1, invoice.numberOfSales)
        val receipt = module.provideGetInvoiceReceiptUseCase(resource).getReceiptUrl(invoice.id).blockingFirst()
        assertTrue(receipt, receipt.endsWith("/invoices/${invoice.id}.pdf"))
    }

    @Test
    fun taxFormChecksTheTaxIdAndShowsTheSavedDetails() {
        val rider = RiderOnStub.signUp()
        val module = WorkProfileModule2()
        val resource = module.provideWorkProfileResource(
            module.provideWorkProfileApi(module.provideWorkProfileApiDefinition(rider.environment, rider.apiClient)))
        val users = RetrofitServiceFactory(rider.environment.serverApiUrl, rider.apiClient).createService(PublicUserRetrievalApiDefinition::class)
        val currentUser = object : CurrentUserRepository {
            override fun getCurrentUser() = users.getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
            @Deprecated("Deprecated") override fun fetchUser() = error("not on this path")
        }
        val fetchForm = module.provideGetGalnoTroFormUseCase(currentUser, resource, InPlaceSchedulers)
        val details = mapOf("name" to "Ruiz Consulting SL", "tax_code" to "12345678A", "address" to "Calle Mayor 1",
            "postal_code" to "28013", "city" to "Madrid", "country" to "ES")
        fun app.form.DataForm.filledWith(values: Map<String, String>) = copy(fields = fields.map {
            when (it) {
                is FormField.TextField -> it.copy(value = values.getValue(it.id))
                is FormField.SelectorField -> it.copy(value = values.getValue(it.id))
                is FormField.SwitchField -> it
            }
        })

        // GalnoTroViewModel.validate's call: 12345678A fails the NIF's check letter (Z), the postal code passes.
        val checked = module.provideValidateGalnoTroFormUseCase(currentUser, resource, InPlaceSchedulers)
            .updateGalnoTro(fetchForm.execute().blockingFirst().filledWith(details)).blockingFirst().fields.associateBy { it.id }
        assertTrue((checked.getValue("tax_code") as FormField.TextField).errorMessage!!.contains("not a valid"))
        assertNull((checked.getValue("postal_code") as FormField.TextField).errorMessage)

        // SaveWorkProfileAction's call for a rider without a profile, with the corrected tax id.
        resource.createWorkProfile(details + ("tax_code" to "12345678Z")).blockingAwait()
        assertEquals("12345678Z", currentUser.getCurrentUser().workProfile!!.invoiceAddresses!!.single().taxCode)
        val shown = fetchForm.execute().blockingFirst().fields.associate { it.id to it.value }
        assertEquals(details + ("tax_code" to "12345678Z"), shown)
    }
}
