package app.companyinfo

import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.help2.QueryParam
import app.help2.RequestSource
import app.presentation.navigation.NavigatorImpl
import app.strings.AndroidStringProvider
import com.cydaza.rider.presentation.company.MyCompanyActivity
import com.cydaza.rider.presentation.company.injector.MyCompanyDataModule
import com.cydaza.rider.presentation.company.injector.MyCompanyInfoModule
import mycompany.MyCompanyFragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry

/** Job 40 (my company): company data saved on the company info screen is what the screen shows when opened again. */
@RunWith(RobolectricTestRunner::class)
class MyCompanyInfoTest {

    private val rider = RiderOnStub.signUp()
    private val data = MyCompanyDataModule()
    private val company = data.provideMyCompanyResource(
        data.provideMyCompanyApi(data.provideMyCompanyApiDefinition(rider.environment, rider.apiClient)),
        data.provideUserNotificationsRepository(),
    )

    private val noHelpLinks = object : DestinationUrlBuilder {
        override fun buildUrl(destination: Destination, params: List<QueryParam>, source: RequestSource) = error("not on this path")
    }

    /** The company info screen opened and its form loaded; returns its field values by id. */
    private fun openScreen(): Pair<MyCompanyInfoPresenter, Map<String, String>> {
        val activity = Robolectric.buildActivity(MyCompanyActivity::class.java).get()
        val info = MyCompanyInfoModule()
        val presenter = info.provideMyCompanyInfoScreen(
            MyCompanyFragmentNavigator(activity, ViewStateRegistry(), NavigatorImpl(activity)),
            AndroidStringProvider(RuntimeEnvironment.getApplication()), quietAnalytics,
            info.provideGetMyCompanyInfoUseCase(company), InPlaceSchedulers, noHelpLinks,
            info.provideSaveMyCompanyInfoUseCase(company),
        ) as MyCompanyInfoPresenter
        presenter.loadCompanyInfo()
        return presenter to presenter.state.value.riderUiForm!!.fields.associate { it.id to it.value }
    }

    @Test
    fun savedCompanyDataIsShownAgain() {
        val (screen, shown) = openScreen()
        assertEquals(listOf("company_name", "tax_id", "address", "phone"), shown.keys.toList())
        assertEquals("Test Company", shown["company_name"])

        val edited = shown + mapOf("company_name" to "Ruiz Taxis SL", "tax_id" to "B12345678", "address" to "Gran Via 1, Madrid")
        screen.saveFields(edited)
        assertFalse(screen.state.value.formIsSending)

        assertEquals(edited, openScreen().second)
    }
}
