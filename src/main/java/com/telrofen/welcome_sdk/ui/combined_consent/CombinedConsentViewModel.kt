/*
 * Holds the state of the combined consent screen in a StateFlow. The consent is requested in the
 * device language as soon as the view model is created; the response fills the title, the terms
 * and one unchecked checkbox per consent, and the screen then toggles checkboxes by id.
 * sendCombinedConsent turns the current checkboxes into the signed request, and its outcome or any
 * load or send error is published to the combined consent bus, after which the screen is closed.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Loads the combined consent of the module, keeps the state of its checkboxes and sends the
 * user's answers. The module's result goes to the combined consent bus, then the screen closes.
 */
class CombinedConsentViewModel internal constructor(
    private val consent: CombinedConsent,
    private val screenNameHolder: ScreenNameHolder,
    private val activityActionsHandler: ActivityActionsHandler,
    private val repository: IncodeWelcomeRepository,
    private val markdownHtmlHelper: MarkdownHtmlHelper,
) : ViewModel() {

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Holds both requests so onCleared can drop them; a request dropped that way publishes no
     * result.
     */
    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            repository.getCombinedConsent(Locale.getDefault().language, consent.combinedConsentsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onConsentLoaded, ::onError)
        )
    }

    /**
     * Replaces the whole consent part of the state, so a load resets every checkbox to unchecked.
     */
    private fun onConsentLoaded(response: ResponseCombinedConsent) {
        mutableState.update {
            it.copy(
                languageConsentId = response.languageConsentId,
                title = response.title,
                // The terms are shown in a web view, after the page header read from the assets.
                terms = markdownHtmlHelper.readAsset() + response.terms,
                consents = response.consents.map { consent ->
                    CheckboxState(
                        checkboxId = consent.title,
                        isChecked = false,
                        text = consent.content,
                        isOptional = !consent.required
                    )
                }
            )
        }
    }

    fun updatePageLoadedState(isPageLoaded: Boolean) {
        mutableState.update { it.copy(isPageLoaded = isPageLoaded) }
    }

    /**
     * Checkboxes are matched by checkboxId, which is the consent title, so consents sharing a
     * title change together.
     */
    fun updateCheckboxState(checkboxId: String, isChecked: Boolean) {
        mutableState.update { state ->
            state.copy(
                consents = state.consents.map {
                    if (it.checkboxId == checkboxId) it.copy(isChecked = isChecked) else it
                }
            )
        }
    }

    fun sendCombinedConsent() {
        // Reads the state at the moment of the call; before the consent has loaded, the consents
        // list is empty and so is the sent map.
        val current = state.value
        // associate keys the map by title; for duplicate titles, the last checkbox's value wins.
        val request = SendCombinedConsentRequest(
            current.languageConsentId,
            current.consents.associate { it.checkboxId to it.isChecked }
        )
        disposables.add(
            repository.signCombinedConsent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        publishResult(CombinedConsentResult(ResultCode.SUCCESS, null, response.isSuccess))
                    },
                    ::onError
                )
        )
    }

    /**
     * Load and send failures end the same way, with an ERROR result and the screen closed.
     */
    private fun onError(error: Throwable) {
        publishResult(CombinedConsentResult(ResultCode.ERROR, error))
    }

    private fun publishResult(result: CombinedConsentResult) {
        // The result is published first, then the close action runs.
        IncodeWelcome.getInstance().combinedConsentBus.onNext(result)
        activityActionsHandler.closeScreenAction()
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * These defaults are what the screen sees until the consent response arrives.
     */
    data class State(
        val languageConsentId: String = "",
        val title: String = "",
        val terms: String = "",
        val consents: List<CheckboxState> = emptyList(),
        val isPageLoaded: Boolean = false
    )
}
