/*
 * Android fragment that displays and edits one contact's name, phone number and driver
 * instructions, acting as the view for ContactInfoDetailPresenter. Input flows outward: text
 * listeners, the same-as-user switch, the prefix tap, save and back all call the presenter. Output
 * flows inward through showFormValues, the error and title setters and the leave-confirmation
 * sheet. The presenter is looked up in onAttach, so it must be set before onPostViewCreated wires
 * the listeners. Properties such as phoneNumberField resolve through binding on each access.
 */
package app.contactinfo.detail

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.enable
import inputmask.PhoneMaskTextWatcher
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.ui.utils.UpdateTrigger
import app.ui.utils.addTextWatcher
import app.ui.utils.chainFocus
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentContactInfoDetailBinding
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.utils.whenResumed
import viewbinding.FragmentViewBindingProperty

internal class ContactInfoDetailFragment : BaseFragment2(), ContactInfoDetailView {

    override fun getLayoutResId() = R.layout.fragment_contact_info_detail
    val binding by FragmentViewBindingProperty(this, FragmentContactInfoDetailBinding::bind)

    @PresenterField
    lateinit var presenter: ContactInfoDetailPresenter

    /**
     * Passed to chainFocus in this order, name then phone; the instructions field is left out of
     * the chain.
     */
    private val validatedFields
        get() = listOf(
            binding.nameField,
            phoneNumberField
        )

    val phoneNumberField: FormEditTextField
        get() = binding.phoneNumberField.phoneNumberFormField

    val phonePrefixFormField: FormEditTextField
        get() = binding.phoneNumberField.phonePrefixFormField

    /**
     * Text fields go through setTextIfChanged, so fields that already hold the presenter's value
     * are not rewritten while the user types.
     */
    override fun showFormValues(contactInfoDetailFormValues: ContactInfoDetailFormValues) {
        binding.nameField.setTextIfChanged(contactInfoDetailFormValues.name)
        phoneNumberField.setTextIfChanged(contactInfoDetailFormValues.phoneNumber)
        binding.driverInstructionsField.setTextIfChanged(contactInfoDetailFormValues.instructions)
        binding.phoneNumberField.setPrefix(contactInfoDetailFormValues.countryCode)
        binding.phoneNumberField.setFlagUrl(contactInfoDetailFormValues.flagUrl)

        setSameAsUserChecked(contactInfoDetailFormValues.isMeChecked)
    }

    override fun showNameError(error: String) {
        binding.nameField.showError(error)
    }

    override fun clearNameError() {
        binding.nameField.hideError()
    }

    override fun showPhoneError(error: String) {
        phoneNumberField.showError(error)
    }

    override fun clearNumberError() {
        phoneNumberField.hideError()
    }

    override fun setTitle(titleResId: Int) {
        binding.titleLabel.setText(titleResId)
    }

    override fun setHeaderTitle(titleResId: Int) {
        binding.detailToolbar.setTitle(titleResId)
    }

    override fun showSubtitle(titleResId: Int) {
        binding.isMeSwitchLabel.setText(titleResId)
    }

    /**
     * Listeners and the mask are installed first, then clearErrors starts the form with no error
     * visible, and focus chaining and text listeners follow.
     */
    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupBackButton()
        bindSameAsCheckbox()
        setupPhoneFields()
        setupSaveButton()
        clearErrors()
        validatedFields.chainFocus()

        // Each text listener forwards edits to the matching presenter update method under the
        // WHEN_IN_FOCUS trigger.
        phoneNumberField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS, presenter::updateMobileNumber)

        binding.nameField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS, presenter::updateName)

        binding.driverInstructionsField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS, presenter::updateInstructions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if findPresenter returns another type; because presenter is lateinit,
        // any access before this point fails.
        presenter = findPresenter() as ContactInfoDetailPresenter
    }

    /**
     * Always returns true, marking the back press as handled; the presenter decides whether to
     * leave or to call showUserSuggestion.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    // Asks the user to confirm leaving while there is unsaved contact data.
    override fun showUserSuggestion(userName: String, onAction: () -> Unit) {
        // Shows nothing if the fragment is detached or the host is not an AppCompatActivity, since
        // the sheet needs supportFragmentManager.
        val activity = activity as? AppCompatActivity ?: return
        // Defers the work until the activity is resumed, then runs it on the UI thread.
        activity.whenResumed {
            activity.runOnUiThread {
                val title = getString(R.string.delivery_contact_info_unsaved_data_confirmation_alert_title)
                val message = getString(R.string.delivery_contact_info_unsaved_data_confirmation_alert_message, userName)
                val backButton = getString(R.string.delivery_contact_info_unsaved_data_confirmation_alert_back_button)
                val leaveButton = getString(R.string.delivery_contact_info_unsaved_data_confirmation_alert_leave_button)
                // The back option has no onClicked, so tapping it runs no caller code; only the
                // leave option invokes onAction.
                val actions = listOf(
                    BottomSheetDynamicOptionItem(
                        text = backButton,
                        style = ActionStyle.TERTIARY
                    ),
                    BottomSheetDynamicOptionItem(
                        text = leaveButton,
                        style = ActionStyle.DESTRUCTIVE,
                        onClicked = { onAction() }
                    )
                )
                VerticalBottomSheetDialog.factory.create(
                    configuration = BottomSheetDialogConfiguration(
                        title = title,
                        description = message,
                        image = null,
                        dialogCancellable = true,
                        actions = actions
                    )
                ).show(activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    /**
     * The phone group is cleared with its own resetErrors, while the other two fields use
     * hideError.
     */
    fun clearErrors() {
        binding.nameField.hideError()
        binding.phoneNumberField.resetErrors()
        binding.driverInstructionsField.hideError()
    }

    fun bindSameAsCheckbox() {
        // Forwards every checked-state change of the switch to the presenter.
        binding.isMeSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSameAsUserToggled(isChecked)
        }
    }

    override fun setSameAsUserChecked(isChecked: Boolean) {
        binding.isMeSwitch.isChecked = isChecked
    }

    fun setupPhoneFields() {
        phoneNumberField.label = getString(R.string.delivery_contact_number_label)
        // Tapping the prefix asks the presenter for mobile data; the prefix field is made
        // non-editable on the next line, so it cannot be typed into.
        binding.phoneNumberField.setPrefixClickListener { presenter.subscribeToMobileData() }
        phonePrefixFormField.editable = false
        // Formats the number with a phone mask as the user types.
        phoneNumberField.editText.addTextWatcher(PhoneMaskTextWatcher.factory.create())
    }

    fun setupSaveButton() {
        // Save is enabled unconditionally here; problems come back through showNameError and
        // showPhoneError.
        binding.saveButton.enable()
        binding.saveButton.setOnClickListener { presenter.saveContact() }
    }

    fun setupBackButton() {
        // Toolbar back goes through onBackPressed, so it takes the same presenter path as the
        // system back.
        binding.detailToolbar.setOnBackPressedListener {
            onBackPressed()
        }
    }

}
