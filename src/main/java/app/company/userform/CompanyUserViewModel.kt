/*
 * Drives a screen that shows one company user, where that user's data form can be edited and the
 * account activated or deactivated. loadScreen fills the state from a UserItem taken from the
 * view-state lookup and then loads the form. The loaded fields and their values become the
 * baseline that onFormValuesChanged, onBackPressed and onSaveClicked compare against. Each remote
 * call runs through the scheduler provider, switches a loading flag in the state, reports to
 * analytics, and emits a CompanyUserEffect on its outcome. Every subscription is added to store.
 */
package app.company.userform

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.company2.ActivateUserContract
import app.company2.DisableUserContract
import app.company2.GetUserDataFormContract
import app.company2.UserDataFormSubmitContract
import app.company3.UserState
import app.disposal.addTo
import app.form.DataForm
import app.form.FormField
import vv.toForm
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.mvi.BaseViewModel2
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.R
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import viewstate.ViewStateLookup

internal class CompanyUserViewModel(
    private val resourceProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val viewStateLoader: ViewStateLookup,
    private val companyNavigator: MyCompanyNavigator,
    private val threadScheduler: SchedulerProvider2,
    private val activateUserUseCase: ActivateUserContract,
    private val getDomainUser: CurrentUserRepository,
    private val deactivateUserUseCase: DisableUserContract,
    private val getMyCompanyUserDataForm: GetUserDataFormContract,
    private val saveMyCompanyUserDataForm: UserDataFormSubmitContract,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder
) : BaseViewModel2<UserFormViewState, CompanyUserEffect>(UserFormViewState()) {

    /**
     * Lazy, so the lookup runs only on first access and every later read reuses that result; when
     * it yields null, loadScreen falls back to empty strings and UserState.ACTIVE.
     */
    val companyUser: UserItem? by lazy { viewStateLoader.popViewState<UserItem>(UserFormItemMarker::class) }

    /**
     * Fields of the last loaded form, used to tell which keys are required when the save button is
     * gated.
     */
    private var dataFormFields: List<FormField> = emptyList()
    /**
     * Baseline of field id to value, taken from the loaded form and replaced by the submitted map
     * after a successful save.
     */
    private var initialValues: Map<String, String?> = emptyMap()
    /**
     * Set by onFormValuesChanged and cleared after a successful save; onBackPressed uses it to
     * choose between the exit dialog and leaving.
     */
    private var dirty = false

    fun onBackClicked() {
        companyNavigator.goBack()
    }

    fun onWebsiteClicked() {
        analyticsService.track(UserManageEvent.GroupAdminPopUpTapEvent(UserManageEvent.PopUpAction.GO_TO_WEB))
        // The tap is tracked even when the URL is empty; only the navigation is skipped.
        state.userExternalUrl.takeIf { it.isNotEmpty() }?.let {
            companyNavigator.openUrl(it)
        }
    }

    fun onHelpClicked() {
        analyticsService.track(UserManageEvent.HelpTapEvent)
        companyNavigator.openWebPage(getHelpInAppUrlUseCase.buildUrl(Destination.CorpAdminCompanyInfo))
    }

    fun showNotAbleToChangeAlert() {
        analyticsService.track(UserManageEvent.GoToWebPopUpViewEvent)
        emitEvent(CompanyUserEffect.ShowNotAbleToChangeUserAlert)
    }

    fun deactivateUser() {
        analyticsService.track(
            UserManageEvent.ActionConfirmedEvent(
                state.userState.toProfileState(),
                UserManageEvent.ProfileAction.DEACTIVATE,
                confirmed = true
            )
        )
        // The loading flag is set before the request and cleared on both success and error, so the
        // screen can block repeated taps meanwhile.
        updateState { it.copy(deactivateUserLoading = true) }
        deactivateUserUseCase.disableUser(state.userId)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = {
                    analyticsService.track(
                        UserManageEvent.ActionFinishEvent(
                            state.userState.toProfileState(),
                            UserManageEvent.ProfileAction.DEACTIVATE,
                            success = false
                        )
                    )
                    emitEvent(CompanyUserEffect.ShowSaveError)
                    updateState { it.copy(deactivateUserLoading = false) }
                },
                onComplete = {
                    analyticsService.track(
                        UserManageEvent.ActionFinishEvent(
                            state.userState.toProfileState(),
                            UserManageEvent.ProfileAction.DEACTIVATE,
                            success = true
                        )
                    )
                    emitEvent(CompanyUserEffect.ShowDeactivationSuccess)
                    updateState { it.copy(deactivateUserLoading = false) }
                    companyNavigator.goBack()
                }
            )
            .addTo(store)
    }

    fun activateUser() {
        analyticsService.track(
            UserManageEvent.ActionConfirmedEvent(
                state.userState.toProfileState(),
                UserManageEvent.ProfileAction.ACTIVATE,
                confirmed = true
            )
        )
        // Same flow as deactivateUser, with its own loading flag so the two actions can be shown
        // independently.
        updateState { it.copy(activateUserLoading = true) }
        activateUserUseCase.activate(state.userId)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = {
                    analyticsService.track(
                        UserManageEvent.ActionFinishEvent(
                            state.userState.toProfileState(),
                            UserManageEvent.ProfileAction.ACTIVATE,
                            success = false
                        )
                    )
                    emitEvent(CompanyUserEffect.ShowSaveError)
                    updateState { it.copy(activateUserLoading = false) }
                },
                onComplete = {
                    analyticsService.track(
                        UserManageEvent.ActionFinishEvent(
                            state.userState.toProfileState(),
                            UserManageEvent.ProfileAction.ACTIVATE,
                            success = true
                        )
                    )
                    emitEvent(CompanyUserEffect.ShowActivationSuccess)
                    updateState { it.copy(activateUserLoading = false) }
                    companyNavigator.goBack()
                }
            )
            .addTo(store)
    }

    fun onFormValuesChanged(changedValues: Map<String, String>) {
        // Whole-map equality, so any difference counts as an edit. For example, a field loaded as
        // null and reported back as an empty string also counts as changed, since the two values
        // are not equal.
        val fieldsEdited = changedValues != initialValues
        dirty = fieldsEdited
        if (!fieldsEdited) {
            updateState { state.copy(saveButtonEnabled = false) }
            return
        }

        // Changed values of fields the loaded form marks as required
        val modifiedFields = changedValues.filter { (key, value) ->
            value != initialValues[key] && dataFormFields.find { it.id == key }?.isRequired == true
        }

        // Untouched required fields are not checked, so a required field that was already empty
        // when loaded does not disable saving.
        if (modifiedFields.any { it.value.isEmpty() }) {
            updateState { state.copy(saveButtonEnabled = false) }
        } else {
            updateState { state.copy(saveButtonEnabled = true) }
        }
    }

    fun onCancelClicked() {
        analyticsService.track(UserManageEvent.GroupAdminPopUpTapEvent(UserManageEvent.PopUpAction.CANCEL))
    }

    private fun showExitDialog() = emitEvent(CompanyUserEffect.ShowExitDialog)

    internal fun loadScreen() {
        updateState {
            it.copy(
                userId = companyUser?.userId.orEmpty(),
                userName = companyUser?.userName.orEmpty(),
                userPhotoUrl = companyUser?.userPhotoUrl.orEmpty(),
                userState = companyUser?.userState ?: UserState.ACTIVE,
                userExternalUrl = companyUser?.userExternalUrl.orEmpty(),
                helpText = resourceProvider.getString2(R.string.my_company_info_help_text)
            )
        }
        // loadDataForm reads state.userId, so the user's data is written to the state before the
        // form is requested.
        loadDataForm()
        analyticsService.track(UserManageEvent.ProfileViewEvent(state.userState.toProfileState()))
    }

    fun loadDataForm() {
        updateState { it.copy(isLoading = true) }

        // The form is fetched for the user id placed in the state by loadScreen. A null emission
        // makes the map throw, which RxJava turns into onError, so it shows the error state like a
        // failed request.
        getMyCompanyUserDataForm.getUserDataForm(state.userId)
            .map { it!! }
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    updateState {
                        // The form is cleared so the screen shows the error instead of a stale
                        // form.
                        it.copy(
                            riderUiForm = null,
                            isLoading = false,
                            showError = true
                        )
                    }
                },
                onNext = { dataForm: DataForm ->
                    dataFormFields = dataForm.fields
                    initialValues = dataFormFields.associate { it.id to it.value }
                    updateState {
                        // userIsMe is recomputed on each emission by comparing the current
                        // account's id with the shown user's id.
                        it.copy(
                            riderUiForm = dataForm.toForm(),
                            isLoading = false,
                            showError = false,
                            userIsMe = getDomainUser.getCurrentUser().id == state.userId
                        )
                    }
                }
            )
            .addTo(store)
    }

    fun onActivateClicked() {
        analyticsService.track(
            UserManageEvent.ActionTapEvent(
                state.userState.toProfileState(),
                UserManageEvent.ProfileAction.ACTIVATE
            )
        )
        // Only opens the confirmation sheet; activateUser does the request once the user confirms.
        emitEvent(CompanyUserEffect.ShowActivateBottomSheet)
    }

    fun onDeactivateClicked() {
        analyticsService.track(
            UserManageEvent.ActionTapEvent(
                state.userState.toProfileState(),
                UserManageEvent.ProfileAction.DEACTIVATE
            )
        )
        // Only opens the confirmation sheet; deactivateUser runs once the user confirms.
        emitEvent(CompanyUserEffect.ShowDeactivateBottomSheet)
    }

    fun onBackPressed() {
        // dirty reflects only the last onFormValuesChanged call or a save, so reverting every
        // field back to its loaded value lets the screen close without the dialog.
        if (dirty) {
            showExitDialog()
        } else {
            companyNavigator.goBack()
        }
    }

    fun onSaveClicked(changesToSave: Map<String, String>) {
        // Keys whose values differ from the loaded ones, reported to analytics
        val modifiedFields = changesToSave.filter { (key, value) -> value != initialValues[key] }
        // The same key set is sent again on success; it is computed once here from the baseline as
        // it was before the save.
        analyticsService.track(UserManageEvent.ProfileEditSaveEvent(modifiedFields.keys))
        updateState { state.copy(formIsSending = true) }
        // The whole map passed in is submitted, not just the modified keys.
        saveMyCompanyUserDataForm.updateUserData(userId = state.userId, dataForm = changesToSave)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = {
                    emitEvent(CompanyUserEffect.ShowSaveError)
                    updateState { state.copy(formIsSending = false) }
                },
                onComplete = {
                    analyticsService.track(UserManageEvent.ProfileEditSuccessEvent(modifiedFields.keys))
                    initialValues = changesToSave
                    dirty = false
                    val updatedName = changesToSave["name"]?.let { name ->
                        changesToSave["surname"]?.let { surname ->
                            "$name $surname"
                        }
                    } ?: state.userName
                    updateState {
                        // The save button is turned off because the form now matches the new
                        // baseline.
                        state.copy(
                            userName = updatedName,
                            userState = it.userState,
                            saveButtonEnabled = false,
                            formIsSending = false
                        )
                    }
                    emitEvent(CompanyUserEffect.ShowSaveSuccess)
                }
            )
            .addTo(store)
    }
}
