/*
 * Holds the state of a screen that edits one stored contact of the user (name, phone prefix and
 * number, email), and turns user actions into state updates, one-off effects and analytics events.
 * loadMiraTor pairs phone code data with the user's stored contact, sets initialContact and builds
 * the starting content. After that, field, prefix and picked-contact edits copy the contact form
 * and recompute enableSaveButton from isContactValid and hasChanges. Saving sends a domain Contact
 * through updateMiraTor, and deletion sends an empty Contact(). The screen then closes with an add
 * or delete success effect, chosen by whether the sent name is null. Subscriptions are added to
 * store, and all but loadPhoneInformation's pass through threadScheduler.
 */
package renveno.mirator

import android.net.Uri
import android.util.Patterns
import account.ToolTipSchedulerContract
import analytics2.AnalyticsTracker
import app.authenticator2.MobileDataSource
import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.mobiledata.PhoneCode
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester2 as PermanentPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionState
import app.chatroom.ContactData
import app.chatroom.UriImageLoader
import app.chatroom.UserProfileRepository
import disposal.addTo
import app.mvi.BaseViewModel2 as BaseViewModel
import logging.logger
import app.profile.phoneprefix.CountryItem
import io.reactivex.rxkotlin.subscribeBy as h
import io.reactivex.rxkotlin.subscribeBy as l
import analytics7.AnalyticsEvent
import analytics7.SafetyNavigator
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import mirator.dialog.ProfilePhotoConfirmExitOption
import mirator.dialog.MiraTorConfirmDeleteOption
import mirator.dialog.MiraTorEffect
import mirator.dialog.MiraTorField
import mirator.dialog.MiraTorState
import mirator.dialog.MiraTorStateContent
import mirator.dialog.MiraTorStateContent.Contact as ContactForm
import mirator.dialog.MiraTorStateContent.Contact.PhonePrefix
import mirator.dialog.MiraTorState2 as MiraTorStateName
import app.user3.TooltipType
import mirator.UpdateMiraTor as UpdateTrustedContact
import validation.PhoneValidator
import io.reactivex.Observable as r_2
import java.util.concurrent.TimeUnit

/**
 * Starts from a default MiraTorState(). Its content is replaced as a whole once
 * applyMobileDataAndContact runs.
 */
class MiraTorPresenter(
    private val getProfileUseCase: UserProfileRepository,
    private val getPhoneInformation: MobileDataSource,
    private val updateMiraTor: UpdateTrustedContact,
    private val getContactFromUriUseCase: UriImageLoader,
    private val phoneValidator: PhoneValidator,
    private val shouldShowTooltip: ToolTipSchedulerContract,
    private val safetyNavigator: SafetyNavigator,
    private val permissionChecker: PermissionRequester,
    private val permissionRequester: PermanentPermissionRequester,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider,
) : BaseViewModel<MiraTorState, MiraTorEffect>(MiraTorState()) {
    /**
     * Form snapshot of the loaded contact, used as the baseline for hasChanges and as the starting
     * content in buildInitialState. If loading fails it stays unset, and hasChanges then returns
     * false.
     */
    private lateinit var initialContact: ContactForm

    // Asks for confirmation before deleting the trusted contact
    fun onContactPickerClicked() {
        // Only sets showConfirmDeleteDialog. The deletion itself waits for onContactAction to
        // receive the DELETE id.
        analyticsService.track(AnalyticsEvent.MiraTorDeleteTap)
        updateState(showValidationError())
    }

    fun onDeleteClicked() {
        analyticsService.track(AnalyticsEvent.MiraTorSaveTap)
        saveMiraTor(state.content.contact.toDomainContact())
    }

    fun onFieldChanged(field: MiraTorField, value: String) {
        // This when is an expression over the enum, so adding a MiraTorField value requires a new
        // branch here.
        val updatedContact = when (field) {
            MiraTorField.NAME -> state.content.contact.copy(name = value)
            MiraTorField.PHONE_NUMBER -> state.content.contact.copy(mobileNumber = value)
            MiraTorField.EMAIL -> state.content.contact.copy(email = value)
        }
        updateState(applyContactField(updatedContact))
    }

    /**
     * Save is enabled only when the form is valid and differs from initialContact. For example,
     * typing the original name back into a valid form disables it again.
     */
    private fun applyContactField(contact: ContactForm): MiraTorState.() -> MiraTorState = {
        copy(
            content = content.copy(
                contact = contact,
                enableSaveButton = isContactValid(contact) && hasChanges(
                    contact
                ),
            )
        )
    }

    fun onPrefixChanged(selectedPrefix: String, content: MiraTorStateContent, item: CountryItem) {
        // Reselecting the country whose prefix is already in use leaves the state untouched.
        if(selectedPrefix != item.prefix) {
            // applyPrefixSelection builds the contact from the passed content, not from the
            // current state.content.
            updateState(applyPrefixSelection(content, item))
        }
    }

    fun onContactAction(id: String) {
        // Any action, including dismissal, first clears showConfirmDeleteDialog. Only the DELETE
        // id goes on to save an empty Contact().
        updateState(hideLoading())

        when(MiraTorConfirmDeleteOption.fromId(id)) {
            MiraTorConfirmDeleteOption.DELETE -> {
                analyticsService.track(AnalyticsEvent.MiraTorConfirmDeleteTap)
                saveMiraTor(Contact())
            }
            else -> Unit
        }
    }

    fun onConfirmExitAction(id: String) {
        // Every action first clears showConfirmExitDialog, and only CONFIRM emits Close.
        updateState(hideTooltip())

        when(ProfilePhotoConfirmExitOption.fromId(id)) {
            ProfilePhotoConfirmExitOption.CONFIRM -> {
                analyticsService.track(AnalyticsEvent.MiraTorConfirmCloseTap)
                emitEvent(MiraTorEffect.Close)
            }
            else -> Unit
        }
    }

    private val onMiraTorLoaded: (Pair<MobileData, Contact>) -> Unit = {
        applyMobileDataAndContact(it.first, it.second)
    }

    /**
     * Only logs, so the screen keeps its default starting state.
     */
    private val onMiraTorError: (Throwable) -> Unit = {
        logger().error("Error getting Trusted Contact")
    }

    private val onMobileDataLoaded: (MobileData) -> Unit = {
        onMobileDataReady(it)
    }

    private val onPhoneInfoError: (Throwable) -> Unit = {
        logger().error(it, "Error fetching phone information")
    }

    /**
     * Receives the outcome of requestPermanent. Only GRANTED opens the picker, and every other
     * outcome is ignored.
     */
    private val onContactPermissionResult: (PermanentPermissionRequester.PermissionOutcome) -> Unit = {
        when (it) {
            PermanentPermissionRequester.PermissionOutcome.GRANTED -> emitEvent(MiraTorEffect.OpenContactPicker)
            else -> Unit
        }
    }

    /**
     * Clears the loading flag set by showSaving, then shows the generic error effect.
     */
    private val onUpdateContactError: (Throwable) -> Unit = {
        logger().error(it, "Failed to update Trusted Contact")
        updateState(hideSaving())
        emitEvent(MiraTorEffect.ShowUnknownErrorWhisper)
    }

    /**
     * The returned DomainUser is ignored. The effect depends on the contact that was passed to
     * saveMiraTor, so saving Contact() from the delete flow ends in CloseWithDeleteSuccess only if
     * its name is null.
     */
    private val onContactUserFetched: (Contact, DomainUser) -> Unit = { contact, _ ->
        if (contact.name != null) {
            emitEvent(MiraTorEffect.CloseWithAddSuccess)
        } else {
            emitEvent(MiraTorEffect.CloseWithDeleteSuccess)
        }
    }

    private val onTooltipShouldShow: (Boolean) -> Unit = {
        if (it) emitEvent(MiraTorEffect.ShowContactPickerTooltip)
    }

    private val onContactReadError: (Throwable) -> Unit = {
        emitEvent(MiraTorEffect.ShowUnknownErrorWhisper)
        logger().error(it, "Failed to Read Contact")
    }

    /**
     * Replaces name, number and email with the picked values but keeps the current mobilePrefix.
     */
    private val onContactSelected: (ContactData) -> Unit = {
        logger().debug("onContactSelected : $it")
        val updatedContact = state.content.contact.copy(
            name = it.name,
            mobileNumber = it.phoneNumber,
            email = it.email
        )
        updateState(applyContactSelection(updatedContact))
    }

    /**
     * getContactFromUriUseCase.loadImage is the call that turns the uri into ContactData. A null
     * uri emits the generic error effect without reading anything.
     */
    fun onContactUriReceived(uri: Uri?) {
        if(uri != null) {
            getContactFromUriUseCase.loadImage(uri)
                .applySchedulersSingle(threadScheduler)
                .h(
                    onError = onContactReadError,
                    onSuccess = onContactSelected
                ).addTo(store)
        } else {
            emitEvent(MiraTorEffect.ShowUnknownErrorWhisper)
        }
    }

    /**
     * Same reducer as applyContactField, so a picked contact follows the same validity and change
     * rules as typed input.
     */
    private fun applyContactSelection(contact: ContactForm): MiraTorState.() -> MiraTorState  = {
        copy(
            content = content.copy(
                contact = contact,
                enableSaveButton = isContactValid(contact) && hasChanges(
                    contact
                ),
            )
        )
    }

    private fun showValidationError(): MiraTorState.() -> MiraTorState = {
        copy(
            content = content.copy(
                showConfirmDeleteDialog = true,
            )
        )
    }

    /**
     * Switches stateName to Detail without touching content, then starts the tooltip check.
     */
    fun onStart() {
        analyticsService.track(AnalyticsEvent.MiraTorAddContactTap)
        updateState(showAddContact())
        checkTooltip()
    }

    private fun showAddContact(): MiraTorState.() -> MiraTorState = {
        copy(
            stateName = MiraTorStateName.Detail
        )
    }

    /**
     * If the runtime check reports anything but GRANTED, it falls back to requestPermanent, whose
     * result goes to onContactPermissionResult.
     */
    fun requestContactPermission() {
        permissionChecker.requestPermission(AppPermission.ContactsPermission) { state ->
            when (state) {
                PermissionState.GRANTED -> emitEvent(MiraTorEffect.OpenContactPicker)
                else -> permissionRequester.requestPermanent(onContactPermissionResult)
            }
        }
    }

    // Asks for confirmation only when there are unsaved changes
    fun onExit() {
        analyticsService.track(AnalyticsEvent.MiraTorCloseTap)
        // Before loading finishes, hasChanges is false, so exit closes at once.
        if (hasChanges(state.content.contact)) {
            updateState(showTooltip())
        } else {
            emitEvent(MiraTorEffect.Close)
        }
    }

    fun loadMiraTor() {
        // The user stream maps a missing miraTor to Contact() and replaces errors with Contact().
        // Because of this, a profile failure still yields a state, and only a mobile-data failure
        // reaches onMiraTorError.
        val mobileDataStream = getPhoneInformation.execute()
        val userStream = getProfileUseCase.getUser(forceRefresh = false)
            .map {
                it.getUser().miraTor ?: Contact()
            }
            .onErrorReturnItem(Contact())

        // zip pairs one mobile-data item with one contact item. If mobile data fails,
        // onMiraTorError only logs, no state is built and initialContact stays unset.
        r_2
            .zip(mobileDataStream, userStream, { a, b -> Pair(a, b) })
            .applySchedulersObservable(threadScheduler)
            .l(onNext = onMiraTorLoaded, onError = onMiraTorError)
            .addTo(store)
    }

    fun isEmailValid(contact: ContactForm): Boolean =
        contact.email != null &&
                contact.email!!.isNotBlank() &&
                Patterns.EMAIL_ADDRESS.matcher(contact.email).matches()

    /**
     * The && chain short-circuits, so each !! runs only after its null check has passed.
     * phoneValidator sees a non-blank prefix and number only.
     */
    fun isPhoneValid(contact: ContactForm): Boolean =
        contact.mobileNumber != null &&
                contact.mobileNumber!!.isNotBlank() &&
                contact.mobilePrefix != null &&
                contact.mobilePrefix!!.prefix != null &&
                contact.mobilePrefix!!.prefix!!.isNotBlank() &&
                phoneValidator.isValidPhoneNumber(
                    contact.mobilePrefix!!.prefix!!,
                    contact.mobileNumber!!
                )

    fun isContactValid(contact: ContactForm): Boolean =
        contact.name != null &&
                contact.name!!.isNotBlank() &&
                (isPhoneValid(contact) || isEmailValid(contact))

    /**
     * Relies on ContactForm's structural equality, so editing a field and then typing the old
     * value back counts as no change. It reads initialContact, so it reports no change
     * until applyMobileDataAndContact has run.
     */
    fun hasChanges(contact: ContactForm): Boolean = ::initialContact.isInitialized && initialContact != contact

    private fun showTooltip(): MiraTorState.() -> MiraTorState = {
        copy(
            content = content.copy(showConfirmExitDialog = true)
        )
    }

    private fun hideTooltip(): MiraTorState.() -> MiraTorState = {
        copy(
            content = content.copy(showConfirmExitDialog = false)
        )
    }

    private fun hideLoading(): MiraTorState.() -> MiraTorState = {
        copy(
            content = content.copy(showConfirmDeleteDialog = false)
        )
    }

    private fun applyPrefixSelection(content: MiraTorStateContent, item: CountryItem):
            MiraTorState.() -> MiraTorState = {
        val updatedContact = content.contact.copy(mobilePrefix = PhonePrefix(item.prefix, item.flagUrl))
        copy(
            content = content.copy(
                contact = updatedContact,
                enableSaveButton = isContactValid(updatedContact) && hasChanges(updatedContact),
            )
        )
    }

    private fun hideSaving(): MiraTorState.() -> MiraTorState = {
        copy(
            content = content.copy(loading = false)
        )
    }

    private fun showSaving(): MiraTorState.() -> MiraTorState = {
        copy(
            content = content.copy(loading = true)
        )
    }

    fun checkTooltip() {
        // The call passes delay = 1, and each emission is then delayed by another second. Errors
        // go to an empty handler, so a failure simply shows no tooltip.
        shouldShowTooltip.scheduleToolTip(toolTip = TooltipType.MiraTorPicker, delay = 1)
            .delay(1, TimeUnit.SECONDS)
            .applySchedulersObservable(threadScheduler)
            .l(onNext = onTooltipShouldShow, onError = { })
            .addTo(store)
    }

    fun loadPhoneInformation() {
        // No applySchedulersObservable here, so onMobileDataReady runs on whatever thread execute
        // emits on.
        getPhoneInformation.execute()
            .l(onNext = onMobileDataLoaded, onError = onPhoneInfoError)
            .addTo(store)
    }

    fun onMobileDataReady(mobileData: MobileData) {
        val content = state.content
        // Uses the form's prefix, or the default phone code when the form has none. This same
        // value is later compared in onPrefixChanged.
        val prefix = content.contact.mobilePrefix?.prefix ?: mobileData.getDefaultPhoneCode().prefix
        // content is captured now, so the picker callback applies the choice to this snapshot of
        // the content.
        safetyNavigator.showItemPicker(mobileData, prefix) {
            onPrefixChanged(prefix, content, it)
        }
    }

    fun saveMiraTor(contact: Contact) {
        // The loading flag is set before the request, and onUpdateContactError clears it on
        // failure. The contact is captured in the onNext lambda so the close effect reflects what
        // was sent.
        updateState(showSaving())
        updateMiraTor.execute(contact)
            .applySchedulersObservable(threadScheduler)
            .l(onNext = { onContactUserFetched(contact, it) }, onError = onUpdateContactError)
            .addTo(store)
    }

    fun applyMobileDataAndContact(mobileData: MobileData, contact: Contact) {
        // A non-null name selects the Detail state and its analytics event, and a null name
        // selects Overview.
        val isDetail = contact.name != null
        val stateName = if(isDetail) {
            analyticsService.track(AnalyticsEvent.MiraTorDetailScreenView)
            MiraTorStateName.Detail
        } else {
            analyticsService.track(AnalyticsEvent.MiraTorOverviewScreenView)
            MiraTorStateName.Overview
        }
        val defaultPhonePrefix = mobileData.getDefaultPhoneCode()
        // The stored country code is looked up in mobileData. If the code is absent or not found,
        // the default phone code is used instead.
        val phoneCode = mobileData.getPhoneCodeFromPrefix(
            contact.mobileCountryCode ?: defaultPhonePrefix.prefix
        ) ?: defaultPhonePrefix
        // Must be set before updateState, because the buildInitialState reducer reads
        // initialContact.
        initialContact = contact.toFormState(phoneCode.toPrefixState())
        updateState(buildInitialState(stateName, isDetail))
    }

    /**
     * Builds a fresh MiraTorStateContent, so earlier dialog and loading flags are dropped. The
     * delete button appears only for an existing contact; the pick button and hint appear
     * otherwise.
     */
    private fun buildInitialState(stateName: MiraTorStateName, isDetail: Boolean): MiraTorState.() -> MiraTorState = {
        copy(
            stateName = stateName,
            content = MiraTorStateContent(
                contact = initialContact,
                showDeleteButton = isDetail,
                showPickContactButton = !isDetail,
                showHint = !isDetail,
            )
        )
    }

    /**
     * Converts the stored domain contact into form state, taking the prefix from the caller
     * because Contact holds only a country code.
     */
    fun Contact.toFormState(mobilePrefix: PhonePrefix) = ContactForm(
        name = name,
        mobilePrefix = mobilePrefix,
        mobileNumber = mobileNumber,
        email = email
    )

    fun PhoneCode.toPrefixState() = PhonePrefix(
        prefix = prefix,
        flagUrl = flagUrl
    )

    /**
     * Only the prefix string becomes mobileCountryCode and flagUrl is dropped.
     * applyMobileDataAndContact rebuilds the flag by looking up that code in mobileData.
     */
    fun ContactForm.toDomainContact() = Contact(
        name = name,
        mobileCountryCode = mobilePrefix?.prefix,
        mobileNumber = mobileNumber,
        email = email
    )
}
