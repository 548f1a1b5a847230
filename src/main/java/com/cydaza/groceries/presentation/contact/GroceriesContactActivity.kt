/*
 * Shows the rider's contact details (email, name, surname and phone) in form fields and sends
 * edits back through the presenter. onCreate injects the presenter, and onViewsReady asks it to
 * load the contact. The presenter answers through the show methods, and each one enables its field
 * before filling it. Submitting reads the five field texts and passes them to submitContact. The
 * presenter can then call showLoading or the clear-error methods, and onDestroy releases it before
 * the activity is torn down.
 */
package com.cydaza.groceries.presentation.contact

import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.user.PhoneNumber
import qualifiers.PresenterQualifier
import groceriescontact.GroceriesContactPresenter
import groceriescontact.GroceriesContactView
import kotlinx.android.synthetic.main.activity_groceries_contact.*
import javax.inject.Inject

class GroceriesContactActivity : BaseActivity(), GroceriesContactView {

    @field:Inject
    @field:PresenterQualifier
    lateinit var presenter: GroceriesContactPresenter

    override val layoutResId: Int
        get() = R.layout.activity_groceries_contact

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is already set when
        // base-class setup runs; reading it unset would throw.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        submitButton.setOnClickListener { onSubmitClicked(this, it) }
        collapsingLayout.setOnLeftIconListener { finish() }
    }

    override fun onViewsReady() = presenter.loadContact()

    override fun onDestroy() {
        // The presenter is released before the base class finishes destroying the activity.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun onSubmitClicked(activity: GroceriesContactActivity, view: View) {
        activity.submitForm()
    }

    /**
     * The argument order (email, name, surname, prefix, number) must match submitContact's
     * parameters, since all five are plain field texts and a swap would still compile.
     */
    fun submitForm() {
        presenter.submitContact(
            emailFormField.text,
            nameFormField.text,
            surnameFormField.text,
            phoneNumberFormField.phonePrefixFormField.text,
            phoneNumberFormField.phoneNumberFormField.text
        )
    }

    override fun showLoading() {
        submitButton.setLoading(true)
    }

    override fun showName(name: String) {
        // Each field is enabled only once the presenter supplies a value for it.
        nameFormField.setViewFieldEnabled(true)
        nameFormField.setText(name)
    }

    override fun showSurname(surname: String) {
        surnameFormField.setViewFieldEnabled(true)
        surnameFormField.setText(surname)
    }

    override fun showEmail(email: String) {
        emailFormField.setViewFieldEnabled(true)
        emailFormField.setText(email)
    }

    override fun showPhoneNumber(phoneNumber: PhoneNumber) {
        // Both phone subfields are enabled, and the country code fills the prefix while the number
        // fills the number field.
        phoneNumberFormField.phoneNumberFormField.setViewFieldEnabled(true)
        phoneNumberFormField.phonePrefixFormField.setViewFieldEnabled(true)
        phoneNumberFormField.setPrefix(phoneNumber.countryCode)
        phoneNumberFormField.setPhoneNumber(phoneNumber.number)
    }

    override fun clearNameError() {
        nameFormField.hideError()
    }

    override fun clearSurnameError() {
        surnameFormField.hideError()
    }

    override fun clearEmailError() {
        emailFormField.hideError()
    }

    override fun clearPhoneNumberError() {
        // Only the number subfield's error is hidden; the prefix subfield is left as it is.
        phoneNumberFormField.phoneNumberFormField.hideError()
    }

}
