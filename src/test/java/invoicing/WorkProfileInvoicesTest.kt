package invoicing

import api.RetrofitServiceFactory
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.help2.QueryParam
import app.help2.RequestSource
import app.user.toDomainUser
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.user.VeldaBex
import com.cydaza.rider.presentation.workprofile.injector.WorkProfileModule2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics

/** Job 39 (work profile): a created work profile keeps its report frequency, and a work ride lands on the invoices screen with its receipt. */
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
}
