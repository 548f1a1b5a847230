/*
 * The card form fields, help view, info link, in-flight view and state ViewFlipper of a Fragment
 * are looked up by id under its root view. Only the number field is typed TextInputLayout; the
 * other fields are plain View and need a cast for input members. Each getter throws
 * NullPointerException if the view or the id is absent.
 */
package kotlinx.android.synthetic.main.fragment_credit_card_payment_method

import android.view.View
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.method.InFlightView
import com.google.android.material.textfield.TextInputLayout

val Fragment.addCreditCardContainer: View
    get() = view!!.findViewById<View>(R.id.addCreditCardContainer)!!

val Fragment.creditCardCvcField: View
    get() = view!!.findViewById<View>(R.id.creditCardCvcField)!!

val Fragment.creditCardExpirationField: View
    get() = view!!.findViewById<View>(R.id.creditCardExpirationField)!!

val Fragment.creditCardHelpView: View
    get() = view!!.findViewById<View>(R.id.creditCardHelpView)!!

val Fragment.creditCardNumberField: TextInputLayout
    get() = view!!.findViewById<TextInputLayout>(R.id.creditCardNumberField)!!

val Fragment.extraInfoLink: View
    get() = view!!.findViewById<View>(R.id.extraInfoLink)!!

val Fragment.inFlightView: InFlightView
    get() = view!!.findViewById<InFlightView>(R.id.inFlightView)!!

/**
 * A ViewFlipper shows one child at a time, so the state shown changes with its displayed child.
 */
val Fragment.stateViewFlipper: ViewFlipper
    get() = view!!.findViewById<ViewFlipper>(R.id.stateViewFlipper)!!
