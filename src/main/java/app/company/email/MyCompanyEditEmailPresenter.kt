/*
 * Runs a screen that adds, edits or deletes one billing contact email within a list of company
 * billing emails. Its input is a MyCompanyEditEmailViewState holding the full email list and the
 * selected email, where a null selection means a new email is being added; it is read lazily
 * through ViewStateDelegate. Each user action builds a new MyCompanyEditEmailState and writes it
 * into a Compose MutableState that the view observes. Save and delete both send the whole
 * resulting list through addBillingEmails, and on success store a result for
 * CompanyBillingMessageView before navigating back.
 */
package app.company.email

import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import analytics2.AnalyticsTracker
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.company.billing.BillingContactEmailState
import app.company.billing.BillingEmailChange
import app.company.billing.CompanyBillingMessageView
import app.company.billing.MyCompanyBillingResultState
import app.company.billing.toBillingContactEmailState
import app.company2.AddBillingEmailsContract
import app.company2.BillingContactEmail
import app.disposal.addTo
import app.imageloader.ImageSource
import app.presentation.base.BasePresenter2
import app.state2.StateWriter
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.R
import com.google.gson.Gson
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import viewstate.ViewStateLookup
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MyCompanyEditEmailPresenter(
    private val resourcesProvider: StringProvider,
    private val companyNavigator: MyCompanyNavigator,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
    private val editMyCompanyEmailUseCase: AddBillingEmailsContract,
    private val viewStateLoader: ViewStateLookup,
    private val resultStateSaver: StateWriter
) : BasePresenter2<EditEmailView>() {

    /**
     * Starts with only the title; updateViewState fills in the rest once the input state can be
     * read.
     */
    private val viewState = mutableStateOf(
        MyCompanyEditEmailState(
            title = resourcesProvider.getString(R.string.my_company_info_title)
        )
    )

    fun getViewState(): MutableState<MyCompanyEditEmailState> = viewState

    /**
     * Loaded on first read. The view's saved copy is used if there is one; otherwise the value
     * pending in viewStateLoader is popped. If neither exists, the non-null assertion throws.
     */
    val initialState: MyCompanyEditEmailViewState by ViewStateDelegate(this)

    /**
     * A null selection (add mode) gets the secondary label, the same as a non-principal email.
     */
    fun getBillingEmailTitle(selectedEmail: BillingContactEmail?): String =
        if (selectedEmail?.isPrincipal == true) {
            resourcesProvider.getString(R.string.my_company_billing_email_principal)
        } else {
            resourcesProvider.getString(R.string.my_company_billing_email_secondary)
        }

    /**
     * Only a principal email gets a subtitle; add mode and secondary emails get null.
     */
    fun getBillingEmailSubtitle(selectedEmail: BillingContactEmail?): String? =
        if (selectedEmail?.isPrincipal == true) {
            resourcesProvider.getString(R.string.my_company_billing_email_subtitle)
        } else {
            null
        }

    /**
     * Differs from getBillingEmailTitle only for a null selection, which gets the add-email title
     * instead of the secondary label.
     */
    fun getEmailTypeLabel(selectedEmail: BillingContactEmail?): String =
        when {
            selectedEmail == null -> {
                resourcesProvider.getString(R.string.my_company_billing_email_add_email_title)
            }
            else -> {
                if (selectedEmail.isPrincipal) {
                    resourcesProvider.getString(R.string.my_company_billing_email_principal)
                } else {
                    resourcesProvider.getString(R.string.my_company_billing_email_secondary)
                }
            }
        }

    /**
     * Called only after a save completes successfully, with the same kind that was passed to
     * saveEmails.
     */
    fun trackEmailAction(actionKind: BillingEmailChange) {
        when (actionKind) {
            BillingEmailChange.EMAIL_ADDED -> analyticsService.track(
                AnalyticsEvent.MyCompanyBillingAddSaveSuccess
            )
            BillingEmailChange.EMAIL_CHANGED -> analyticsService.track(
                AnalyticsEvent.BillingEditEmailSuccess(
                    initialState.selectedEmail?.isPrincipal
                )
            )
            BillingEmailChange.EMAIL_DELETED -> analyticsService.track(
                AnalyticsEvent.MyCompanyBillingEditDeleteSuccess
            )
        }
    }

    /**
     * Only the destructive close action navigates back; the continue action has no handler here.
     */
    private fun showExitAlert() {
        val dialogConfiguration = BottomSheetDialogConfiguration(
            image = ImageSource.ResourceSource(R.drawable.ic_alert_yellow),
            title = resourcesProvider.getString(
                R.string.my_company_info_exit_alert_title
            ),
            description = resourcesProvider.getString(
                R.string.my_company_info_exit_alert_subtitle
            ),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString(
                        R.string.my_company_info_exit_alert_continue_butto
                    )
                ),
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString(
                        R.string.my_company_info_exit_alert_close_button
                    ),
                    style = ActionStyle.DESTRUCTIVE
                ) {
                    companyNavigator.goBack()
                }
            )
        )
        view?.showBottomSheet(dialogConfiguration)
    }

    /**
     * The exit alert appears only when the last onEmailChanged call left emailHasBeenEdited set.
     */
    fun onBackPressed() {
        if (viewState.value.emailHasBeenEdited) {
            showExitAlert()
            return
        }
        companyNavigator.goBack()
    }

    fun onEmailChanged(email: String) {
        when {
            email.isEmpty() -> {
                setViewState(
                    viewState.value.copy(
                        email = BillingContactEmailState(
                            email = email,
                            isPrincipal = initialState.selectedEmail?.isPrincipal ?: false
                        ),
                        emailHasBeenEdited = initialState.selectedEmail?.email != null,
                        saveIsActive = false,
                        errorString = resourcesProvider.getString(
                            R.string.my_company_billing_email_mandatory_field_error
                        )
                    )
                )
            }
            // Typing back the original address clears the edited flag and disables save. In add
            // mode the selection is null, so a non-empty string never matches this branch.
            email == initialState.selectedEmail?.email -> {
                setViewState(
                    viewState.value.copy(
                        email = BillingContactEmailState(
                            email = email,
                            isPrincipal = initialState.selectedEmail?.isPrincipal ?: false
                        ),
                        emailHasBeenEdited = false,
                        saveIsActive = false,
                        errorString = null
                    )
                )
            }
            // A duplicate is reported even if its format is valid, because this branch runs before
            // the format check.
            email.isEmailInUse() -> {
                setViewState(
                    viewState.value.copy(
                        email = BillingContactEmailState(
                            email = email,
                            isPrincipal = initialState.selectedEmail?.isPrincipal ?: false
                        ),
                        emailHasBeenEdited = true,
                        saveIsActive = false,
                        errorString = resourcesProvider.getString(
                            R.string.my_company_billing_email_msg_used_email
                        )
                    )
                )
            }
            else -> {
                // Save becomes active only when the text matches Android's email pattern; a bad
                // format shows no error text, just a disabled save.
                setViewState(
                    viewState.value.copy(
                        email = BillingContactEmailState(
                            email = email,
                            isPrincipal = initialState.selectedEmail?.isPrincipal ?: false
                        ),
                        emailHasBeenEdited = true,
                        saveIsActive = email.isValidEmail(),
                        errorString = null
                    )
                )
            }
        }
    }

    /**
     * Every entry with the selected address is dropped. The remaining list is saved only if the
     * user confirms in the delete alert.
     */
    fun onDeleteEmailClicked() {
        analyticsService.track(AnalyticsEvent.MyCompanyBillingEditDeleteTap)
        val emailsEdited = initialState.emails.filter {
            it.email != initialState.selectedEmail?.email
        }
        showDeleteAlert(emailsEdited)
    }

    /**
     * The selected email's own address is left out, so keeping the original address is not
     * reported as in use. For example, with emails [a, b] and b selected, only "a" counts as in
     * use.
     */
    fun String.isEmailInUse(): Boolean {
        val emailsEdited = initialState.emails.filter {
            it.email != initialState.selectedEmail?.email
        }
        return if (emailsEdited.isEmpty()) {
            false
        } else {
            emailsEdited.any { it.email == this }
        }
    }

    /**
     * Uses the platform regex android.util.Patterns.EMAIL_ADDRESS and requires the whole string to
     * match.
     */
    fun String.isValidEmail(): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(this).matches()

    /**
     * In edit mode the selected entry is replaced in place: with [a, b], selection b and input c,
     * the list sent is [a, c]. In add mode no entry matches a null address, so the list is
     * unchanged and the new address is appended as non-principal.
     */
    fun saveEditedEmail(editedEmail: String) {
        val emailsEdited = initialState.emails.map {
            if (it.email == initialState.selectedEmail?.email) {
                it.copy(email = editedEmail)
            } else {
                it
            }
        }
        if (initialState.selectedEmail?.email != null) {
            analyticsService.track(
                AnalyticsEvent.BillingEditEmailSave(initialState.selectedEmail?.isPrincipal)
            )
            saveEmails(emailsEdited, BillingEmailChange.EMAIL_CHANGED)
        } else {
            analyticsService.track(AnalyticsEvent.MyCompanyBillingAddSaveTap)
            saveEmails(emailsEdited + BillingContactEmail(editedEmail, false), BillingEmailChange.EMAIL_ADDED)
        }
    }

    /**
     * Sets one of two loading flags by kind, so a delete shows its progress apart from a save. The
     * use case receives the complete list, not a single change. On error, both flags are cleared
     * and a generic message is shown while the screen stays open.
     */
    fun saveEmails(
        emailList: List<BillingContactEmail>,
        actionKind: BillingEmailChange
    ) {
        if (actionKind == BillingEmailChange.EMAIL_DELETED) {
            setViewState(viewState.value.copy(deleteIsLoading = true))
        } else {
            setViewState(viewState.value.copy(isLoading = true))
        }

        editMyCompanyEmailUseCase.addBillingEmails(emailList)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                {
                    // subscribeBy's first lambda is the error handler.
                    setViewState(viewState.value.copy(isLoading = false, deleteIsLoading = false))
                    view?.showMessage(resourcesProvider.getString(R.string.error_generic_message_short))
                },
                {
                    // On completion, the change is tracked and the result stored for
                    // CompanyBillingMessageView before navigating back, so that screen can read
                    // which kind of change happened.
                    trackEmailAction(actionKind)
                    resultStateSaver.putState(
                        CompanyBillingMessageView::class,
                        MyCompanyBillingResultState(actionKind)
                    )
                    setViewState(viewState.value.copy(isLoading = false, deleteIsLoading = false))
                    companyNavigator.goBack()
                }
            )
            .addTo(this.disposables)
    }

    /**
     * Reads initialState, so it needs the input state to be available. The field gets focus in add
     * mode or for a principal email. The delete action shows only for an existing secondary email,
     * because a null selection makes the comparison false.
     */
    fun updateViewState() {
        analyticsService.track(AnalyticsEvent.BillingEditEmailView(initialState.selectedEmail?.isPrincipal))
        setViewState(
            viewState.value.copy(
                title = getEmailTypeLabel(initialState.selectedEmail),
                subtitle = getBillingEmailSubtitle(initialState.selectedEmail),
                label = getBillingEmailTitle(initialState.selectedEmail),
                email = initialState.selectedEmail?.toBillingContactEmailState(),
                focusInEmailField = initialState.selectedEmail == null ||
                        initialState.selectedEmail?.isPrincipal == true,
                deleteIsVisible = initialState.selectedEmail?.isPrincipal == false
            )
        )
    }

    /**
     * The list passed in has already been filtered. Nothing is saved unless the destructive action
     * runs; extraAction only offers a close option.
     */
    fun showDeleteAlert(emailsEdited: List<BillingContactEmail>) {
        val dialogConfiguration =
            BottomSheetDialogConfiguration(
                title = resourcesProvider.getString(
                    R.string.my_company_billing_email_delete_alert_title
                ),
                description = resourcesProvider.getString(
                    R.string.my_company_billing_email_delete_alert_subtitle
                ),
                image = null,
                actions = listOf(
                    BottomSheetDynamicOptionItem(
                        text = resourcesProvider.getString(
                            R.string.my_company_billing_email_delete_alert_delete_button
                        ),
                        style = ActionStyle.DESTRUCTIVE
                    ) {
                        saveEmails(emailsEdited, BillingEmailChange.EMAIL_DELETED)
                    }
                ),
                extraAction = BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString(
                        R.string.my_company_billing_email_delete_alert_close_button
                    )
                )
            )

        this.view?.showBottomSheet(dialogConfiguration)
    }

    /**
     * Every state change goes through here, replacing the whole state object.
     */
    fun setViewState(state: MyCompanyEditEmailState) {
        viewState.value = state
    }

    // Restores the state kept by the view, or else takes the one handed over by the previous screen.
    private class ViewStateDelegate(
        private val viewStateHolder: MyCompanyEditEmailPresenter
    ) : ReadWriteProperty<Any, MyCompanyEditEmailViewState> {
        /**
         * Caches the loaded state so the view and the lookup are consulted at most once per
         * presenter.
         */
        private lateinit var value: MyCompanyEditEmailViewState

        /**
         * The key combines the view class name with the delegated property's name, so it is stable
         * across recreations of the view.
         */
        private fun loadValue(property: KProperty<*>) {
            if (!::value.isInitialized) {
                val key = "${EditEmailView::class.java.name}.${property.name}"
                // The JSON the view kept is parsed with Gson. When the view has none, the state is
                // popped from viewStateLoader, which removes it there.
                value = viewStateHolder
                    .view
                    ?.getState2(key)
                    ?.let { Gson().fromJson(it, MyCompanyEditEmailViewState::class.java) }
                    ?: viewStateHolder.viewStateLoader.popViewState<MyCompanyEditEmailViewState>(EditEmailView::class)!! as MyCompanyEditEmailViewState

                // The provider lambda returns the current cached value, so a later setValue is
                // what the view saves.
                viewStateHolder.view?.putStateProvider(key) { value }
            }
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): MyCompanyEditEmailViewState {
            loadValue(property)
            return value
        }

        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: MyCompanyEditEmailViewState
        ) {
            // Loading first ensures the provider is registered even when the property is written
            // before it is read.
            loadValue(property)
            this.value = value
        }
    }
}
