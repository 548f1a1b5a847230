/*
 * The add-payment TextView and the payment method RecyclerView are found under a Fragment's root
 * view by id, throwing NullPointerException when absent.
 */
package kotlinx.android.synthetic.main.fragment_payment_selection

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Fragment.addPaymentMethodView: TextView
    get() = view!!.findViewById<TextView>(R.id.addPaymentMethodView)!!

val Fragment.paymentMethodList: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.paymentMethodList)!!
