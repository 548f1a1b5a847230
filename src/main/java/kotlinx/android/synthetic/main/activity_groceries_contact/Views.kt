package kotlinx.android.synthetic.main.activity_groceries_contact

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.customviews.form.FormEditTextField

val Activity.collapsingLayout: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.collapsingLayout)!!

val Activity.emailFormField: TextView
    get() = findViewById<TextView>(R.id.emailFormField)!!

val Activity.nameFormField: FormEditTextField
    get() = findViewById<FormEditTextField>(R.id.nameFormField)!!

val Activity.phoneNumberFormField: View
    get() = findViewById<View>(R.id.phoneNumberFormField)!!

val Activity.submitButton: BrandButton
    get() = findViewById<BrandButton>(R.id.submitButton)!!

val Activity.surnameFormField: TextView
    get() = findViewById<TextView>(R.id.surnameFormField)!!
