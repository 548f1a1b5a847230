/*
 * Drives an airline loyalty program editing screen: it loads the user's profile, shows the linked
 * program as the selection, and lists every offered program plus a "no program" entry. Each user
 * action produces a new state copy through updateState, and one-off outcomes go out through
 * emitEvent. currentProgram is the baseline that pending-change checks compare against, and those
 * checks drive saveEnabled and the exit confirmation. Saving copies the current user with the new
 * loyalty program and submits it, and a failure becomes either a card-number field error or a
 * generic error event.
 */
package com.cydaza.rider.presentation.airlineloyalty

import account.CurrentUserRepository
import account.UserUpdateContract
import analytics2.AnalyticsTracker
import kotlinx.collections.immutable.toPersistentList
import com.cydaza.rider.R
import app.form.ValidationResult as FormError
import app.form.FormException
import app.form.FormFieldError
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.user.UserLoyaltyProgram
import com.cydaza.rider.presentation.profile.ProfileField
import dialog.SelectionOption
import disposal.addTo
import logging.loggerOf
import airline.loyalty.AirlineLoyaltyProgramUI
import airline.loyalty.AirlineLoyaltyState
import airline.loyalty.ContentState
import airline.loyalty.SelectorDialogState as ProgramSelectorDialogState
import airline.loyalty.toLoyaltyCard
import mvi.BaseViewModel
import navigation.Navigator
import password.UserContext
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider
import scheduling.applySchedulersSingle
import app.strings.StringProvider
import app.user3.UserException
import app.user3.toUserUpdate
import app.chatroom.UserProfileRepository

internal class AirlineLoyaltyViewModel(
    initialState: AirlineLoyaltyState = AirlineLoyaltyState(contentState = ContentState.LOADING),
    private val navigator: Navigator,
    private val threadScheduler: SchedulerProvider,
    private val getProfileUseCase: UserProfileRepository,
    private val updateUserUseCase: UserUpdateContract,
    private val getUserUseCase: CurrentUserRepository,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel<AirlineLoyaltyState, UpdateProgramResult>(initialState) {

    /**
     * Baseline for change detection. It stays null until the profile loads, so until then
     * hasPendingChange is false and Done leaves directly. It is reset on load and after each
     * successful save.
     */
    private var currentProgram: AirlineLoyaltyProgramUI? = null

    // Entry offered to the user for having no loyalty program at all
    private val noLoyaltyProgram =
        AirlineLoyaltyProgramUI(
            "NO_LOYALTY_PROGRAM",
            resourcesProvider.getString(R.string.profile_loyalty_bottom_sheet_no_program),
            "",
            null,
        )

    private fun getCurrentUser(): DomainUser = getUserUseCase.getCurrentUser()

    /**
     * Compares by value, so any differing field counts as a change. For example, with a loaded
     * card number of "123", typing "1234" gives true and typing back to "123" gives false again.
     */
    fun hasPendingChange(selectedProgram: AirlineLoyaltyProgramUI?): Boolean =
        currentProgram?.let { it != selectedProgram } ?: false

    fun loadProfile() {
        // firstOrError takes only the first emission and ends in onProfileError if the stream
        // completes without one. The subscription is added to store.
        getProfileUseCase
            .getUser(false)
            .firstOrError()
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(onError = ::onProfileError, onSuccess = ::onProfileLoaded)
            .addTo(store)
    }

    private fun onProfileError(error: Throwable) {
        loggerOf(this).error(error, "Error fetching profile")
        // Leaves the screen in ERROR, and retryLoad is the way back to LOADING and a new fetch.
        updateState { state.withErrorState() }
    }

    private fun AirlineLoyaltyState.withErrorState(): AirlineLoyaltyState =
        copy(contentState = ContentState.ERROR)

    private fun onProfileLoaded(profile: UserContext) {
        // With no matching linked program, the screen falls back to the "no program" entry, so
        // selectedProgram always has a value once loading ends.
        val resolvedProgram =
            profile
                .findMatchingLoyaltyProgram()
                ?.let { linked ->
                    toLoyaltyCard(linked, profile.getLoyaltyCardNumber())
                } ?: noLoyaltyProgram
        // Set before the state update so later pending-change checks compare against what was
        // loaded.
        currentProgram = resolvedProgram
        updateState { state.applyProfileContent(resolvedProgram, profile) }
    }

    /**
     * List entries are built with a null card number, and the "no program" entry is always
     * appended last. Any open selector dialog is closed.
     */
    private fun AirlineLoyaltyState.applyProfileContent(
        resolvedProgram: AirlineLoyaltyProgramUI,
        profile: UserContext
    ): AirlineLoyaltyState =
        copy(
            selectedProgram = resolvedProgram,
            availablePrograms =
                (profile.getLoyaltyPrograms().map { toLoyaltyCard(it, null) } + noLoyaltyProgram)
                    .toPersistentList(),
            selectorDialogState = null,
            contentState = ContentState.CONTENT
        )

    fun onDoneClicked() {
        // With an unsaved edit, Done asks for confirmation instead of leaving.
        if (hasPendingChange(state.selectedProgram)) {
            updateState { state.withExitConfirmation() }
        } else {
            navigator.goBack()
        }
    }

    /**
     * Leaves the screen and drops any unsaved selection or card number.
     */
    fun cancel() {
        updateState { state.hideExitConfirmation() }
        navigator.goBack()
    }

    private fun AirlineLoyaltyState.hideExitConfirmation(): AirlineLoyaltyState =
        copy(showUnsavedChangesDialog = false)

    private fun AirlineLoyaltyState.withExitConfirmation(): AirlineLoyaltyState =
        copy(showUnsavedChangesDialog = true)

    fun onViewPrograms() {
        analyticsService.track(AirlineLoyaltyEvent.AirlinesProgramTap)
        updateState { state.withProgramList() }
    }

    /**
     * Each option's value is the programId, which selectProgramById later matches back against
     * availablePrograms.
     */
    private fun AirlineLoyaltyState.withProgramList(): AirlineLoyaltyState =
        copy(
            selectorDialogState =
                ProgramSelectorDialogState(
                    availablePrograms.map { SelectionOption(it.programId, it.programName) }.toPersistentList()
                )
        )

    fun selectProgramById(program: SelectionOption) {
        // Picking an entry replaces the whole selection, so a card number typed earlier is not
        // carried over.
        state.availablePrograms.first { it.programId == program.value }.let { selected ->
            if (!selected.isNoLoyaltyProgram) {
                // The "no program" choice is not tracked as a program selection.
                analyticsService.track(AirlineLoyaltyEvent.AirlineProgramSelectionTapEvent(selected.programName))
            }
            updateState { state.applySelectedProgram(selected) }
        }
    }

    /**
     * Re-picking the originally linked program from the list usually still enables save. The list
     * entry has a null card number, while the baseline carries the loaded number, so the two
     * differ.
     */
    private fun AirlineLoyaltyState.applySelectedProgram(it: AirlineLoyaltyProgramUI) = copy(
        selectedProgram = it,
        selectorDialogState = null,
        saveEnabled = hasPendingChange(it)
    )

    /**
     * Only hides the unsaved-changes dialog and leaves the selection as it is.
     */
    fun clearSelection() {
        updateState { state.dismissExitConfirmation() }
    }

    private fun AirlineLoyaltyState.dismissExitConfirmation(): AirlineLoyaltyState =
        copy(showUnsavedChangesDialog = false)

    fun onCardNumberChanged(newValue: String) {
        // Edits the number on the current selection, and save is re-enabled only if the result
        // differs from the baseline.
        val updated = state.selectedProgram.copy(cardNumber = newValue)
        updateState { state.selectProgram(updated) }
    }

    private fun AirlineLoyaltyState.selectProgram(it: AirlineLoyaltyProgramUI): AirlineLoyaltyState =
        copy(
            selectedProgram = it,
            saveEnabled = hasPendingChange(it)
        )

    /**
     * The program name sent to analytics is null when "no program" is chosen.
     */
    fun saveLoyaltyProgram() {
        analyticsService.track(
            AirlineLoyaltyEvent.AirlineProgramSaveTapEvent(
                state.selectedProgram.programName.takeUnless { state.selectedProgram.isNoLoyaltyProgram }
            )
        )
        updateState { state.withSavingState() }
        // "No program" is saved as a null program id, and a missing card number is sent as an
        // empty string.
        val updatedProgram =
            state.selectedProgram.let { selected ->
                UserLoyaltyProgram(
                    cardNumber = selected.cardNumber.orEmpty(),
                    loyaltyProgramId = if (!selected.isNoLoyaltyProgram) selected.programId else null,
                )
            }
        // Uses a fresh copy of the current user with only userLoyaltyProgram replaced, so the
        // update carries the user's other fields unchanged.
        getCurrentUser()
            .copy(userLoyaltyProgram = updatedProgram)
            .toUserUpdate()
            .let { update ->
                updateUserUseCase
                    .updateUser(update)
                    .firstOrError()
                    .applySchedulersSingle(threadScheduler)
                    .subscribeBy(onError = ::onUpdateError, onSuccess = ::onUserUpdated)
                    .addTo(store)
            }
    }

    /**
     * Clears the previous card-number error so a stale message is not shown during the new
     * attempt.
     */
    private fun AirlineLoyaltyState.withSavingState(): AirlineLoyaltyState =
        copy(saveInProgress = true, selectedProgram = selectedProgram.copy(cardNumberError = null))

    private fun onUpdateError(error: Throwable) {
        // UserException and unlisted errors re-enable save and emit an error event. For
        // FormException, only FieldErrors is handled, and it sets an inline error without emitting
        // an event.
        when (error) {
            is UserException -> {
                updateState { state.withSaveFailed() }
                emitEvent(UpdateProgramResult.UpdateProgramError)
            }
            is FormException -> {
                when (val formError = error.error) {
                    is FormError.FieldErrors -> {
                        // Field identifiers are keyed by ProfileField. If two errors map to the
                        // same field, the later one wins.
                        val errors = formError.fieldErrors.associateBy { ProfileField.fromIdentifier(it.key) }
                        updateState { state.applyFieldErrors(errors) }
                    }
                }
            }
            else -> {
                updateState { state.withSaveFailed() }
                emitEvent(UpdateProgramResult.UpdateProgramError)
            }
        }
    }

    private fun AirlineLoyaltyState.markSaved(): AirlineLoyaltyState =
        copy(
            saveEnabled = false,
            saveInProgress = false,
            contentState = ContentState.CONTENT
        )

    /**
     * Only the card-number error is shown. Save is re-enabled so the user can correct the number
     * and retry.
     */
    private fun AirlineLoyaltyState.applyFieldErrors(errors: Map<ProfileField?, FormFieldError>): AirlineLoyaltyState =
        copy(
            selectedProgram =
                selectedProgram.copy(
                    cardNumberError = errors[ProfileField.LOYALTY_PROGRAM_CARD_NUMBER]?.errorMessage
                ),
            saveEnabled = true,
            saveInProgress = false,
            contentState = ContentState.CONTENT
        )

    private fun onUserUpdated(it: DomainUser) {
        // The saved selection becomes the new baseline, so hasPendingChange is false for it from
        // now on.
        currentProgram = state.selectedProgram
        analyticsService.track(
            AirlineLoyaltyEvent.AirlineProgramAddSuccessEvent(
                state.selectedProgram.programName.takeUnless { state.selectedProgram.isNoLoyaltyProgram }
            )
        )
        // markSaved disables save until the next edit and ends the in-progress state.
        updateState { state.markSaved() }
        emitEvent(UpdateProgramResult.UpdateProgramSuccess)
    }

    private fun AirlineLoyaltyState.withSaveFailed(): AirlineLoyaltyState =
        copy(
            saveEnabled = true,
            saveInProgress = false,
            contentState = ContentState.CONTENT
        )

    /**
     * Closes the selector without a choice and recomputes saveEnabled against the baseline.
     */
    fun refreshSaveState() {
        updateState { state.refreshSaveEnabled() }
    }

    private fun AirlineLoyaltyState.refreshSaveEnabled(): AirlineLoyaltyState =
        copy(selectorDialogState = null, saveEnabled = hasPendingChange(selectedProgram))

    /**
     * Shows LOADING again before refetching, so the ERROR view is replaced while the request runs.
     */
    fun retryLoad() {
        updateState { state.withLoadingState() }
        loadProfile()
    }

    private fun AirlineLoyaltyState.withLoadingState(): AirlineLoyaltyState =
        copy(contentState = ContentState.LOADING)
}
