/*
 * Activity properties for the contact form, the name, surname, email and phone fields plus the
 * submit button, each found by id on read and asserted non-null.
 */
package kotlinx.android.synthetic.main.activity_groceries_contact

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField

val Activity.collapsingLayout: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.collapsingLayout)!!

val Activity.emailFormField: FormEditTextField
    get() = findViewById<FormEditTextField>(R.id.emailFormField)!!

val Activity.nameFormField: FormEditTextField
    get() = findViewById<FormEditTextField>(R.id.nameFormField)!!

/**
 * The phone field is typed as FormPhoneNumberField, unlike the three FormEditTextField fields; the
 * cast fails with ClassCastException if the layout puts another view under this id.
 */
val Activity.phoneNumberFormField: FormPhoneNumberField
    get() = findViewById<FormPhoneNumberField>(R.id.phoneNumberFormField)!!

val Activity.submitButton: BrandButton
    get() = findViewById<BrandButton>(R.id.submitButton)!!

val Activity.surnameFormField: FormEditTextField
    get() = findViewById<FormEditTextField>(R.id.surnameFormField)!!
