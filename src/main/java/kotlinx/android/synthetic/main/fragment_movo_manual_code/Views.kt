/*
 * A manual code screen gets its confirm button, code input field and toolbar, each resolved by id
 * under a Fragment's root view. Reads require that view to exist; otherwise they throw
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_movo_manual_code

import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

val Fragment.confirmButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.confirmButton)!!

val Fragment.manualCodeInput: FormEditTextField
    get() = view!!.findViewById<FormEditTextField>(R.id.manualCodeInput)!!

val Fragment.manualCodeToolbar: PlainToolbar
    get() = view!!.findViewById<PlainToolbar>(R.id.manualCodeToolbar)!!
