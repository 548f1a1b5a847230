package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.mvi.ViewEvent
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.loyalty.data.api.EnrollmentApiDefinition
import com.cydaza.rider.loyalty.domain.model.EnrollmentValidationException
import com.google.gson.JsonParser
import javax.inject.Inject
import scheduling.ThreadScheduler
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersSingle

/** A field of the enrollment form as shown, with what the rider has put in it (null: nothing yet). */
data class EnrollmentFieldUi(
    val id: String,
    val label: String,
    val type: String,
    val required: Boolean,
    val value: String?,
) {
    val isCheckbox get() = type == "checkbox"

    /** A required checkbox must be ticked; a required text field must not be blank. */
    val isFilled get() = if (isCheckbox) value == "true" else !value.isNullOrBlank()
}

/** What the enrollment flow shows. */
sealed class EnrollmentFlowState : ViewEvent {

    data object Loading : EnrollmentFlowState()

    /** The flow could not be loaded; the rider can try again. */
    data object Error : EnrollmentFlowState()

    /**
     * The enrollment form. [sending] while the form is on its way; [errorMessage] why the server refused the
     * last form sent, [sendFailed] when it could not be sent at all.
     */
    data class Form(
        val title: String,
        val description: String?,
        val fields: List<EnrollmentFieldUi>,
        val submitText: String,
        val termsUrl: String?,
        val sending: Boolean = false,
        val errorMessage: String? = null,
        val sendFailed: Boolean = false,
    ) : EnrollmentFlowState() {
        /** Every required field filled, and nothing on its way. */
        val canSubmit get() = !sending && fields.all { !it.required || it.isFilled }
    }

    /** The rider is a member of the club (the form was accepted, or the rider had joined before). */
    data object Enrolled : EnrollmentFlowState()
}

sealed class EnrollmentFlowEvent {
    /** The form was accepted: the flow closes. */
    data object Finished : EnrollmentFlowEvent()
}

/**
 * The Cydaza Club enrollment (loyalty/ui/enrollment/EnrollmentFlowActivity): loads the form the server asks
 * for when built (and again on [load]), keeps what the rider puts in it, and sends it on [submit]. A form the
 * server refuses (422) stays on screen with the server's message (EnrollmentValidationException).
 */
class EnrollmentFlowViewModel(
    private val enrollmentApi: EnrollmentApiDefinition,
    private val threadScheduler: ThreadScheduler,
) : BaseViewModel2<EnrollmentFlowState, EnrollmentFlowEvent>(EnrollmentFlowState.Loading) {

    init {
        load()
    }

    fun load() {
        setState(EnrollmentFlowState.Loading)
        enrollmentApi.getEnrollmentFlow()
            .map<EnrollmentFlowState> { flow -> if (flow.enrolled) EnrollmentFlowState.Enrolled else flow.toForm() }
            .onErrorReturnItem(EnrollmentFlowState.Error)
            .applySchedulersSingle(threadScheduler)
            .subscribe { state -> setState(state) }
            .addTo(store)
    }

    fun onFieldChanged(id: String, value: String?) {
        updateForm { form -> form.copy(fields = form.fields.map { if (it.id == id) it.copy(value = value) else it }, errorMessage = null, sendFailed = false) }
    }

    /** Sends the form as it stands: each field's id to its value (null for a field left untouched and empty). */
    fun submit() {
        val form = state as? EnrollmentFlowState.Form ?: return
        if (!form.canSubmit) return
        updateForm { it.copy(sending = true, errorMessage = null, sendFailed = false) }
        enrollmentApi.submitForm(form.fields.associate { it.id to it.value })
            .onErrorResumeNext { error -> io.reactivex.Completable.error(refusal(error)) }
            .applySchedulersCompletable(threadScheduler)
            .subscribe({
                setState(EnrollmentFlowState.Enrolled)
                emitEvent(EnrollmentFlowEvent.Finished, ensureIsReceived = true)
            }, { error ->
                val refused = error as? EnrollmentValidationException
                updateForm { it.copy(sending = false, errorMessage = refused?.message, sendFailed = refused?.message == null) }
            })
            .addTo(store)
    }

    private fun updateForm(update: (EnrollmentFlowState.Form) -> EnrollmentFlowState.Form) {
        updateState { current -> if (current is EnrollmentFlowState.Form) update(current) else current }
    }

    /**
     * A refused form (HTTP 422, which the call adapters hand on as a CydazaServerException) becomes an
     * EnrollmentValidationException carrying the server's message; any other failure passes on as it is.
     */
    private fun refusal(error: Throwable): Throwable {
        if (error !is CydazaServerException || !error.isUnprocessableEntity()) return error
        val message = runCatching {
            val body = JsonParser.parseString(error.errorBodyString.orEmpty()).asJsonObject
            body.get("message")?.takeUnless { it.isJsonNull }?.asString
        }.getOrNull()
        return EnrollmentValidationException(EnrollmentFailure(message))
    }

    private fun EnrollmentFlow.toForm() = EnrollmentFlowState.Form(
        title = title.orEmpty(),
        description = description,
        fields = fields.orEmpty().map { EnrollmentFieldUi(it.id, it.label.orEmpty(), it.type ?: "text", it.required, it.value) },
        submitText = submitText.orEmpty(),
        termsUrl = termsUrl,
    )
}

/** Builds the enrollment flow's view model (EnrollmentFlowActivity's viewModels { }). */
class EnrollmentFlowViewModelFactory @Inject constructor(
    private val enrollmentApi: EnrollmentApiDefinition,
    private val threadScheduler: ThreadScheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(EnrollmentFlowViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return EnrollmentFlowViewModel(enrollmentApi, threadScheduler) as T
    }
}

/**
 * The enrollment flow's navigator. The activity keeps one; leaving the flow is the activity's own finish(),
 * so it has nothing to do yet.
 */
class EnrollmentFlowNavigator
