/*
 * The new password field and its confirmation field, both PasswordFormEditTextField, are found
 * under a Fragment's root view by id. NullPointerException is thrown if either is missing.
 */
package kotlinx.android.synthetic.main.fragment_new_pass

import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.form.PasswordFormEditTextField

val Fragment.newPasswordConfirmationFormField: PasswordFormEditTextField
    get() = view!!.findViewById<PasswordFormEditTextField>(R.id.newPasswordConfirmationFormField)!!

val Fragment.newPasswordFormField: PasswordFormEditTextField
    get() = view!!.findViewById<PasswordFormEditTextField>(R.id.newPasswordFormField)!!
