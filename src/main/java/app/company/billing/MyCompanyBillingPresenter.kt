/*
 * Keeps the billing screen's Compose state, fills it from the GetBillingContract stream and sends
 * the user to email editing, help or back through MyCompanyNavigator. loadBilling moves the state
 * through loading to either an error flag or a mapped billing form and email list, and the email
 * actions then pass that loaded list to the navigator. On resume it reads a result left by the
 * email screen and asks the view to show a matching message. Analytics events are tracked before
 * each load and navigation.
 */
package app.company.billing

import analytics2.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.presentation.base.BasePresenter2
import kotlinx.collections.immutable.toPersistentList
import com.cydaza.rider.R
import app.company2.GetBillingContract
import disposal.addTo
import vv.toForm
import io.reactivex.rxkotlin.subscribeBy
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import mycompany.MyCompanyNavigator
import app.state2.StateReader
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import app.strings.StringProvider

class MyCompanyBillingPresenter(
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val getMyCompanyBillingUseCase: GetBillingContract,
    private val companyNavigator: MyCompanyNavigator,
    private val threadScheduler: SchedulerProvider2,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val resultStateLoader: StateReader
) : BasePresenter2<CompanyBillingMessageView>() {

    /**
     * Starts in the loading state with no form, so the screen shows loading until the first load
     * finishes.
     */
    val state: MutableState<MyCompanyBillingState> = mutableStateOf(
        MyCompanyBillingState(
            title = resourcesProvider.getString(R.string.my_company_billing_title),
            helpText = resourcesProvider.getString(R.string.my_company_billing_help_text),
            showError = false,
            isLoading = true,
            billingForm = null
        )
    )

    fun goBack() {
        companyNavigator.goBack()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Shows the confirmation left behind by the email edit screen; any other kind means an added email
        (resultStateLoader.takeState<MyCompanyBillingResultState>(CompanyBillingMessageView::class))?.let {
            // Matches by data class equality on actionKind; for example EMAIL_DELETED picks the
            // delete text.
            when (it) {
                MyCompanyBillingResultState(BillingEmailChange.EMAIL_CHANGED) -> view?.showMessage(
                    resourcesProvider.getString(
                        R.string.my_company_billing_whisper_edit_email_success
                    )
                )
                MyCompanyBillingResultState(BillingEmailChange.EMAIL_DELETED) -> view?.showMessage(
                    resourcesProvider.getString(
                        R.string.my_company_billing_whisper_delete_email_success
                    )
                )
                else -> view?.showMessage(
                    resourcesProvider.getString(R.string.my_company_billing_whisper_add_email_success)
                )
            }
        }
    }

    fun loadBilling() {
        analyticsService.track(MyCompanyBillingEvent.MyCompanyBillingView)

        // Only isLoading changes here; showError keeps its old value until the stream succeeds or
        // fails, and the analytics event above fires on every retry too.
        updateState(state.value.copy(isLoading = true))
        getMyCompanyBillingUseCase.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(onError = {
                updateState(state.value.copy(isLoading = false, showError = true))
            }) {
                // Each emission replaces the form (null when the result has none) and the whole
                // email list.
                updateState(
                    state.value.copy(
                        isLoading = false,
                        showError = false,
                        billingForm = it.billingForm?.toForm(),
                        emailList = it.emails.toBillingEmailStates()
                            .toPersistentList(),
                    )
                )
            }
            .addTo(disposables)
    }

    fun onCloseRequested() {
        analyticsService.track(MyCompanyBillingEvent.MyCompanyBillingAddEmailTap)
        // Passes null as the selected contact and the email list from the last successful load as
        // contacts.
        companyNavigator.navigateToEmailSelection(
            null,
            state.value.emailList.toContacts(
            )
        )
    }

    fun onEmailSelected(email: BillingContactEmailState) {
        analyticsService.track(MyCompanyBillingEvent.MyCompanyBillingEditEmailTap(email.isPrincipal))

        // Sends the tapped email as the selected contact along with the full current list.
        companyNavigator.navigateToEmailSelection(
            email.toContact(),
            state.value.emailList.toContacts()
        )
    }

    fun openHelp() {
        analyticsService.track(MyCompanyBillingEvent.MyCompanyBillingHelpTap)
        // The help page opened is always the one for the CorpAdminCompanyInfo destination.
        val helpCenterUrl = getHelpInAppUrlUseCase.buildUrl(Destination.CorpAdminCompanyInfo)
        companyNavigator.openWebPage(url = helpCenterUrl)
    }

    /**
     * The parameter shadows the property, hence this.state; assigning the value makes every reader
     * of state recompose.
     */
    fun updateState(state: MyCompanyBillingState) {
        this.state.value = state
    }
}
