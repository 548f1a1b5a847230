/*
 * Holds the company info screen's state and decides what happens on load, edit, save, help and
 * back. A load stores the returned field definitions and their values as the saved baseline, each
 * edit is compared with that baseline to set hasPendingChanges and whether saving is allowed, and
 * a successful save makes the submitted values the new baseline. Loads and saves run as Rx
 * subscriptions on threadScheduler registered in disposables, and every result is published by
 * replacing the whole state value that the Compose screen reads. handleBack uses hasPendingChanges
 * to choose between leaving and showing an exit alert.
 */
package app.companyinfo

import analytics2.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.company2.GetCompanyInfoContract
import app.company2.UpdateUserFormContract
import app.disposal.addTo
import app.form.DataForm
import app.form.FormField
import vv.toForm
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.imageloader.ImageSource
import app.presentation.base.BasePresenter2
import app.strings.StringProvider
import app.util.functional.RxSubscribers
import com.cydaza.rider.R
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable

class MyCompanyInfoPresenter(
    private val resourceProvider: StringProvider,
    private val companyNavigator: MyCompanyNavigator,
    private val analyticsService: AnalyticsTracker,
    private val getMyCompanyInfoUseCase: GetCompanyInfoContract,
    private val threadScheduler: SchedulerProvider2,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val saveMyCompanyInfoUseCase: UpdateUserFormContract,
) : BasePresenter2<MyCompanyInfoScreenView>() {

    /**
     * Starts in loading with no form and saving disabled, so the screen shows progress until the
     * first load finishes.
     */
    val state: MutableState<MyCompanyInfoState> =
        mutableStateOf(
            MyCompanyInfoState(
                title = resourceProvider.getString(R.string.my_company_info_title),
                helpText = resourceProvider.getString(R.string.my_company_info_help_text),
                riderUiForm = null,
                isLoading = true,
                showError = false,
                saveButtonEnabled = false,
                formIsSending = false,
            )
        )

    /**
     * Field definitions from the last successful load, used only to look up which ids are
     * required.
     */
    private var fieldDefinitions: List<FormField> = emptyList()
    /**
     * Baseline that edits are compared with: id to value from the last load, then the submitted
     * map after each successful save.
     */
    private var savedValues: Map<String, String> = emptyMap()
    /**
     * Set by validateFields when the form differs from the baseline; cleared by a matching form or
     * a successful save.
     */
    private var hasPendingChanges = false

    fun handleBack() {
        if (hasPendingChanges) {
            showExitAlert()
        } else {
            goBack()
        }
    }

    fun goBack() {
        companyNavigator.goBack()
    }

    fun loadCompanyInfo() {
        // Runs on the first composition and on each retry, so the view event is tracked every
        // time.
        analyticsService.track(event = MyCompanyInfoEvent.MyCompanyInfoView)
        setState(state.value.copy(isLoading = true))

        RxSubscribers.subscribeObservable(
                observable = getMyCompanyInfoUseCase
                    .execute()
                    .applySchedulersObservable(threadScheduler),
                errorConsumer = { onLoadError(it) },
                onNext = { onLoadSuccess(it) }
            ).addTo(disposables)
    }

    /**
     * Clears the form and shows the error state, from which the retry action calls loadCompanyInfo
     * again.
     */
    private fun onLoadError(it: Throwable) {
        setState(
            state.value.copy(
                riderUiForm = null,
                isLoading = false,
                showError = true
            )
        )
    }

    private fun onLoadSuccess(dataForm: DataForm) {
        fieldDefinitions = dataForm.fields
        // Each field's id maps to its loaded value; if two fields share an id, the later one's
        // value wins.
        savedValues = fieldDefinitions.associate { it.id to it.value }
        setState(
            state.value.copy(
                riderUiForm = dataForm.toForm(),
                isLoading = false,
                showError = false
            )
        )
    }

    private fun onSaveError(it: Throwable) {
        // Only clears the sending flag; the baseline and the pending flag stay, so the save button
        // keeps its state and the user can save again.
        setState(state.value.copy(formIsSending = false))
    }

    private fun onSaveSuccess(formValues: Map<String, String>, changed: Set<String>) {
        hasPendingChanges = false
        // The exact submitted map becomes the baseline, so validateFields treats those values as
        // unchanged from now on.
        savedValues = formValues
        analyticsService.track(
            MyCompanyInfoEvent.MyCompanyInfoEditSaveSuccess(
                editedIds = changed.toList()
            )
        )
        setState(
            state.value.copy(
                saveButtonEnabled = false,
                formIsSending = false
            )
        )
        showMessage(resourceProvider.getString(R.string.my_company_info_whisper_success))
    }

    fun openHelp() {
        analyticsService.track(event = MyCompanyInfoEvent.MyCompanyInfoHelpTap)
        companyNavigator.openWebPage(
            url = getHelpInAppUrlUseCase.buildUrl(
                destination = Destination.CorpAdminCompanyInfo
            )
        )
    }

    fun saveFields(formValues: Map<String, String>) {
        // Example: savedValues {a=1, b=2} and formValues {a=1, b=3, c=4} give changed {b, c}; a
        // key present only in savedValues is not counted.
        val changed = formValues.filterKeys { key ->
            formValues[key] != savedValues[key]
        }.keys

        analyticsService.track(
            MyCompanyInfoEvent.MyCompanyInfoEditSaveTap(
                editedIds = changed.toList()
            )
        )
        setState(state.value.copy(formIsSending = true))

        RxSubscribers.subscribeCompletable(
                completable = saveMyCompanyInfoUseCase
                    .updateUserForm(form = formValues)
                    .applySchedulersCompletable(threadScheduler),
                errorConsumer = { onSaveError(it) },
                completeAction = { onSaveSuccess(formValues, changed) },
            ).addTo(disposables)
    }

    fun validateFields(formValues: Map<String, String>) {
        // Whole-map equality, so the same keys with the same values means there is nothing to
        // save.
        if (formValues == savedValues) {
            hasPendingChanges = false
            setState(state.value.copy(saveButtonEnabled = false))
            return
        }
        hasPendingChanges = true

        // Only changed fields that are required can block saving
        val changedRequiredFields = formValues.filterKeys { key ->
            formValues[key] != savedValues[key] &&
            fieldDefinitions.find { it.id == key }?.isRequired == true
        }

        // Example: a required "name" changed from "Acme" to "" disables saving, while clearing an
        // optional field, or leaving an already empty required field untouched, keeps saving
        // enabled. An id missing from fieldDefinitions counts as optional.
        if (changedRequiredFields.isNotEmpty()) {
            for ((_, value) in changedRequiredFields) {
                if (value.isEmpty()) {
                    setState(state.value.copy(saveButtonEnabled = false))
                    return
                }
            }
        }

        setState(state.value.copy(saveButtonEnabled = true))
    }

    fun setState(state: MyCompanyInfoState) {
        // Replacing the value is what makes Compose readers of state recompose.
        this.state.value = state
    }

    fun showExitAlert() {
        view?.run {
            // Does nothing when no view is attached. The first action has no click handler here;
            // the second leaves through goBack directly, skipping the pending-changes check.
            showBottomSheet(
                BottomSheetDialogConfiguration(
                    title = resourceProvider.getString(R.string.my_company_info_exit_alert_title),
                    description = resourceProvider.getString(R.string.my_company_info_exit_alert_subtitle),
                    image = ImageSource.ResourceSource(resId = R.drawable.ic_alert_yellow),
                    actions = listOf(
                        BottomSheetDynamicOptionItem(
                            text = resourceProvider.getString(R.string.my_company_info_exit_alert_continue_butto)
                        ),
                        BottomSheetDynamicOptionItem(
                            text = resourceProvider.getString(R.string.my_company_info_exit_alert_close_button),
                            style = ActionStyle.DESTRUCTIVE,
                            onClicked = { goBack() }
                        )
                    )
                )
            )
        }
    }

    fun showMessage(message: String) {
        view?.showMessage(message)
    }
}
