/*
 * Drives a form screen through loading, validation of single fields and final submit. It keeps the
 * current form in one FormState and sends one-off SupportEvents for navigation and errors. Each
 * remote call is an Rx stream. Its result replaces the state with a new FormContent built from the
 * returned form, and its subscription goes into the shared store. Validation and submit both
 * rebuild the form from the typed values before calling out, so the screen keeps what the user
 * entered while waiting.
 */
package app.galnotro.presentation

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.form.DataForm
import vv.FormField
import app.form2.RiderUiForm
import vv.toForm
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.mvi.BaseViewModel2
import app.strings.StringProvider
import app.support.state.FormState
import app.support.state.SupportEvent
import app.workprofile.injector.WorkProfileEvent
import com.cydaza.rider.R
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.toPersistentList
import logging3.loggerOf
import userprofile.InvoiceFormUseCase
import userprofile.SaveWorkProfileUseCase
import userprofile.UpdateGalnoTroUseCase

class GalnoTroViewModel constructor(
    private val getGalnoTroForm: InvoiceFormUseCase,
    private val validateGalnoTroForm: UpdateGalnoTroUseCase,
    private val submitGalnoTroUseCase: SaveWorkProfileUseCase,
    private val getHelpInAppUrl: DestinationUrlBuilder,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel2<FormState, SupportEvent>(FormState.Loading) {

    /**
     * With refresh true, the form is fetched again and Loading is shown first. With false, nothing
     * is fetched and only the loading flag of an already shown form is cleared.
     */
    fun load(refresh: Boolean) {
        if (refresh) {
            setState(FormState.Loading)
            getGalnoTroForm.execute()
                .subscribeBy(
                    onError = { handleLoadError(it) },
                    onNext = { handleLoadSuccess(it) }
                )
                .addTo(store)
        } else {
            updateState { it.withLoading(false) }
        }
    }

    /**
     * Any load failure replaces the whole state with Error. The throwable is not inspected.
     */
    private fun handleLoadError(throwable: Throwable) {
        setState(FormState.Error)
    }

    private fun handleLoadSuccess(form: app.form.DataForm) {
        setState(FormState.FormContent(form.toForm()))
    }

    fun openHelp() {
        analyticsService.track(WorkProfileEvent.TaxFormContactTapEvent)

        emitEvent(
            SupportEvent.OpenSupportPage(getHelpInAppUrl.buildUrl(Destination.AccountManagement))
        )
    }

    fun reloadForm(refresh: Boolean) {
        load(refresh)
    }

    fun reload() {
        load(true)
    }

    /**
     * Any state other than FormContent is returned unchanged, so load(false) while in Loading or
     * Error has no effect.
     */
    private fun FormState.withLoading(isLoading: Boolean) = (this as? FormState.FormContent)?.run {
        copy(
            form = form.copy(isLoading = isLoading),
        )
    } ?: this

    fun submit(form: RiderUiForm, values: Map<String, String>) {
        analyticsService.track(WorkProfileEvent.TaxDataSaveTapEvent)

        // Puts the typed values into the fields and clears their errors. The busy flag for submit
        // is then set on the form as a whole.
        val formWithValues = applyValues(form, values, "")
        setState(FormState.FormContent(formWithValues.copy(isLoading = true)))
        // Only the raw value map is sent, not the form.
        submitGalnoTroUseCase.saveWorkProfile(values)
            .subscribeBy(
                onError = { handleSubmitError(formWithValues, it) },
                onNext = { handleSubmitResult(it) }
            )
            .addTo(store)
    }

    /**
     * Restores the form with the typed values but without the busy copy, so the user sees their
     * input again after the error message.
     */
    private fun handleSubmitError(form: RiderUiForm, throwable: Throwable) {
        emitEvent(SupportEvent.ShowCreationError)
        setState(FormState.FormContent(form))
    }

    /**
     * Continue is emitted whether or not the save reported success. Only the analytics event
     * depends on the flag.
     */
    private fun handleSubmitResult(success: Boolean) {
        if (success) {
            analyticsService.track(WorkProfileEvent.CreateSuccessEvent)
        }
        emitEvent(SupportEvent.Continue)
    }

    // Fills every field with its entered value; only the edited field shows loading
    private fun applyValues(
        form: RiderUiForm,
        values: Map<String, String>,
        editFieldId: String
    ) = form.copy(
        fields = form.fields.map {
            // getValue throws NoSuchElementException when values has no entry for a field's id, so
            // callers must supply a value for every field.
            it.withValue(
                value = values.getValue(it.id),
                isLoading = editFieldId == it.id,
                error = null
            )
        }.toPersistentList()
    )

    /**
     * Only the field whose id equals fieldId changes: its loading stops and it gets a server error
     * text. Every other field is kept as it is.
     */
    private fun showFieldError(form: RiderUiForm, fieldId: String) {
        val formFieldError = form.copy(
            fields = form.fields.map {
                if (it.id == fieldId) {
                    it.withValue(
                        value = it.value,
                        isLoading = false,
                        error = FormField.FieldError.ServerError(resourcesProvider.getString(
                            R.string.work_profile_form_validation_error
                        ))
                    )
                } else {
                    it
                }
            }.toPersistentList()
        )
        setState(FormState.FormContent(formFieldError))
    }

    /**
     * Shows the typed values at once with the edited field loading, then sends the whole form to
     * be checked. The returned form replaces the state. On failure, only that field shows an
     * error.
     */
    fun validate(form: RiderUiForm, values: Map<String, String>, fieldId: String) {
        val formWithValues = applyValues(form, values, fieldId)
        setState(FormState.FormContent(formWithValues))
        val dataForm = DataForm(
            title = formWithValues.title,
            subtitle = formWithValues.subtitle,
            version = formWithValues.version,
            isReadOnly = formWithValues.isReadOnly,
            fields = formWithValues.fields.map { toFormField(it) }
        )
        validateGalnoTroForm.updateGalnoTro(dataForm)
            .subscribeBy(
                onError = { error ->
                    loggerOf(this).error(error, "Error validating fiscal data form")
                    showFieldError(formWithValues, fieldId)
                },
                onNext = {
                    setState(FormState.FormContent(it.toForm()))
                }
            )
            .addTo(store)
    }
}
