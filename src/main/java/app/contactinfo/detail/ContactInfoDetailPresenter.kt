/*
 * Drives a form that edits the contact and instructions of one journey stop, then returns the
 * edited stop to the caller. The edited values live in formValues, which is replaced by a copy on
 * every change. viewState holds the stop, its index and the header title, and is loaded on first
 * access. On attach, the presenter logs an analytics event, sets the titles and checkbox, and
 * fills the fields from the stop's contact. A phone-code lookup then runs in the background and
 * only its result renders the form. Saving checks the name and then the phone; back asks for
 * confirmation when the fields differ from the stop.
 */
package app.contactinfo.detail

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.authenticator2.MobileDataSource
import app.authenticator2.MobileDataUseCase
import app.contactinfo.ContactInfoNavigator
import app.contactinfo.ServiceContactInfo
import app.presentation.base.BasePresenter2
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.mobiledata.PhoneCode
import com.google.gson.Gson
import app.disposal.addTo as a
import journey.creation.NordaVanUIValueProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy as k
import viewstate.ViewStateLookup
import io.reactivex.Maybe as l

class ContactInfoDetailPresenter(
  viewStateLoader: ViewStateLookup,
  private val getCurrentUserUseCase: CurrentUserRepository,
  private val getPhoneInformation: MobileDataSource,
  private val getStaticMobileData: MobileDataUseCase,
  private val analyticsService: AnalyticsTracker,
  private val navigator: ContactInfoNavigator,
  private val resourcesProvider: StringProvider,
  private val nordaVanUI: NordaVanUIValueProvider,
) : BasePresenter2<ContactInfoDetailView>() {

  // Restores the state saved by the view, falling back to the loader, and lets the view save it again
  private var viewState by object : ReadWriteProperty<Any?, ContactInfoDetailState> {
    // Set only by restoreIfNeeded or setValue, so the first read or write of viewState triggers
    // the restore.
    private lateinit var value: ContactInfoDetailState

    private fun restoreIfNeeded(property: KProperty<*>) {
      if (!::value.isInitialized) {
        // Combines the view's class name with the property name, giving
        // app.contactinfo.detail.ContactInfoDetailView.viewState.
        val key = ContactInfoDetailView::class.java.name + "." + property.name
        // JSON saved by the view wins, and the loader is popped only when none exists. Since value
        // then stays initialized, this runs once per presenter.
        value = view?.getState2(key)?.let { Gson().fromJson(it, ContactInfoDetailState::class.java) }
          ?: viewStateLoader.popViewState<ContactInfoDetailState>(ContactInfoDetailView::class)!! as ContactInfoDetailState
        // The lambda reads value when the view saves, so later writes are saved too. With no view
        // attached, no provider is registered.
        view?.putStateProvider(key) { value }
      }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ContactInfoDetailState {
      restoreIfNeeded(property)
      return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ContactInfoDetailState) {
      // Restores before writing, so the provider is registered even when the first access is a
      // write.
      restoreIfNeeded(property)
      this.value = value
    }
  }

  /**
   * The repository is queried once and the same user backs every "is me" comparison.
   */
  private val currentUser by lazy { getCurrentUserUseCase.getCurrentUser() }

  /**
   * The view sees these values only through renderFormValues.
   */
  private var formValues = ContactInfoDetailFormValues()

  override fun onViewAttached() {
    super.onViewAttached()
    analyticsService.track(ServiceContactInfo.ViewContactInfo(nordaVanEvents()))
    bindInitialState()
  }

  /**
   * Mobile data errors are only logged and no picker opens; the subscription joins disposables.
   */
  fun subscribeToMobileData() {
    observeMobileData().k(
      onError = { e ->
        loggerOf(this).error(e, "An error not handled occurred when trying to obtain phone information")
      },
      onSuccess = { mobileData ->
        showCountryPicker(mobileData)
      },
    ).a(disposables)
  }

  /**
   * Does not render; callers follow with renderFormValues.
   */
  private fun updatePhoneCode(countryCode: String, flagUrl: String) {
    formValues = formValues.copy(
      countryCode = countryCode,
      flagUrl = flagUrl,
    )
  }

  /**
   * The checkbox follows an exact match with the user's number. If the user's number is 600111222,
   * typing 600111222 checks it and one more digit unchecks it. The name is not considered here.
   */
  fun updateMobileNumber(number: String) {
    formValues = formValues.copy(phoneNumber = number)
    view?.clearNumberError()

    val currentUserAsContact = currentUser.toContact()
    val isMe = number == currentUserAsContact.mobileNumber

    updateSameAsUserChecked(isChecked = isMe)
  }

  /**
   * Sets the flag and the view checkbox without copying the user's details into the fields.
   */
  fun updateSameAsUserChecked(isChecked: Boolean) {
    formValues = formValues.copy(isMeChecked = isChecked)
    view?.setSameAsUserChecked(isChecked)
  }

  fun updateName(name: String) {
    formValues = formValues.copy(name = name)
    view?.clearNameError()

    val currentUserAsContact = currentUser.toContact()
    val isMe = name == currentUserAsContact.name

    updateSameAsUserChecked(isChecked = isMe)
  }

  fun updateInstructions(instructions: String) {
    formValues = formValues.copy(instructions = instructions)
  }

  fun showHeaderTitle() {
    view?.setHeaderTitle(viewState.navTitleResId)
  }

  fun showContactTitle() {
    // PICK_UP means the sender; every other stop type means the receiver.
    val titleResId = when (viewState.stop.type) {
      Stop.Type.PICK_UP -> R.string.delivery_contact_sender
      else -> R.string.delivery_contact_receiver
    }
    view?.setTitle(titleResId)
  }

  fun showIsMeLabel() {
    val subtitleResId = when (viewState.stop.type) {
      Stop.Type.PICK_UP -> R.string.delivery_sender_receiver_contact_info_sender_is_me
      else -> R.string.delivery_sender_receiver_contact_info_receiver_is_me
    }
    view?.showSubtitle(subtitleResId)
  }

  fun onSameAsUserToggled(isChecked: Boolean) {
    // A toggle that matches the stored flag does nothing, for example one that follows
    // updateSameAsUserChecked. Unchecking only clears the flag and keeps the fields.
    if (isChecked == formValues.isMeChecked) return

    formValues = formValues.copy(isMeChecked = isChecked)

    if (isChecked) {
      applyContact(currentUser.toContact())
    }
  }

  fun saveContact() {
    // Stops at the first failing field.
    if (!validateForm()) return

    // countryCode is the prefix chosen by the lookup or the picker. Other stop fields are kept by
    // copy.
    val newStop = viewState.stop.copy(
      instructions = formValues.instructions,
      contact = Contact(
        name = formValues.name,
        mobileNumber = formValues.phoneNumber,
        mobileCountryCode = formValues.countryCode,
      ),
    )

    // index and navTitleResId pass through unchanged, so the caller can tell which stop this is.
    navigator.returnResult(
      ContactInfoDetailState(
        stop = newStop,
        index = viewState.index,
        navTitleResId = viewState.navTitleResId,
      ),
    )
  }

  fun onBackPressed() {
    if (hasUnsavedChanges()) {
      // With changes, goBack runs only from the callback handed to the view.
      view?.showUserSuggestion(currentUser.name) {
        navigator.goBack()
      }
    } else {
      navigator.goBack()
    }
  }

  private fun nordaVanEvents() = nordaVanUI.value.serviceType

  private fun bindInitialState() {
    showHeaderTitle()
    showContactTitle()
    showIsMeLabel()

    val contact = viewState.stop.contact
    // A stop with no contact is compared as an empty Contact.
    val isMe = (contact ?: Contact()) == currentUser.toContact()
    updateSameAsUserChecked(isChecked = isMe)

    // Null becomes "", the same default hasUnsavedChanges compares against.
    setInstructions(instructions = viewState.stop.instructions ?: "")

    // Runs last. It recomputes isMeChecked and starts the async phone-code lookup that renders the
    // form.
    applyContact(viewState.stop.contact ?: Contact())
  }

  private fun showCountryPicker(mobileData: MobileData) {
    // The selector is preselected with the current countryCode. A selection updates the form and
    // renders it.
    navigator.showSelector(
      onSelectedAction = { phoneCode ->
        updatePhoneCode(phoneCode.prefix, phoneCode.flagUrl)
        renderFormValues()
      },
      onDismissAction = null,
      mobileData,
      formValues.countryCode,
    )
  }

  private fun validateForm(): Boolean {
    // When both fields are blank, only the name error shows.
    if (formValues.name.isNullOrBlank()) {
      view?.showNameError(resourcesProvider.getString2(R.string.delivery_sender_receiver_contact_info_name_error))
      return false
    }

    if (formValues.phoneNumber.isNullOrBlank()) {
      view?.showPhoneError(resourcesProvider.getString2(R.string.delivery_sender_receiver_contact_info_phone_error))
      return false
    }

    return true
  }

  private fun hasUnsavedChanges(): Boolean {
    val contact = viewState.stop.contact
    // Nulls count as "". The country code is not compared, so changing only the code does not
    // prompt.
    if (formValues.name != (contact?.name ?: ""))
      return true
    if (formValues.phoneNumber != (contact?.mobileNumber ?: ""))
      return true
    if (formValues.instructions != (viewState.stop.instructions ?: ""))
      return true
    return false
  }

  private fun observeMobileData(): l<MobileData> {
    // Device phone info is tried first, and its error becomes an empty completion. The static data
    // is then used, and firstElement keeps whichever emits first. An error from the static source
    // reaches onError.
    return l.concat(
      getPhoneInformation.execute().singleElement().onErrorComplete(),
      getStaticMobileData.execute().toMaybe(),
    ).firstElement()
  }

  private fun renderFormValues() {
    view?.showFormValues(formValues)
  }

  private fun applyContact(contact: Contact) {
    // Instructions stay untouched and the view checkbox is not updated here.
    formValues = formValues.copy(
      isMeChecked = contact == currentUser.toContact(),
      name = contact.name ?: "",
      countryCode = contact.mobileCountryCode ?: "",
      phoneNumber = contact.mobileNumber ?: "",
    )

    // countryCode holds the contact's raw code until the lookup replaces it with the resolved
    // prefix.
    loadPhoneCode(contact.mobileCountryCode)
  }

  private fun loadPhoneCode(countryCode: String?) {
    observeMobileData()
      .map { mobileData ->
        findPhoneCode(mobileData, countryCode)
      }
      .k(
        onError = { e ->
          loggerOf(this).error(e, "An error not handled occurred when trying to obtain phone information")
        },
        onSuccess = { phoneCode ->
          updatePhoneCode(phoneCode.prefix, phoneCode.flagUrl)
          renderFormValues()
        },
      ).a(disposables)
  }

  private fun findPhoneCode(mobileData: MobileData, countryCode: String?): PhoneCode {
    // With code "34", the prefix lookup is tried first. A null code or a null result falls through
    // to the detected country, then to the default.
    return countryCode?.let {
      mobileData.getPhoneCodeFromPrefix(it)
    } ?: mobileData.getPhoneCodeFromDetectedCountryCode() ?: mobileData.getDefaultPhoneCode()
  }

  private fun setInstructions(instructions: String) {
    formValues = formValues.copy(instructions = instructions)
  }
}
