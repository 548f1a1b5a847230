/*
 * Finds the payment row's icon, title and subtitle under the receiver view, searching on every
 * read and throwing if an id is missing.
 */
package kotlinx.android.synthetic.main.payment_detail_info_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R

val View.paymentIcon: ImageView
    get() = findViewById<ImageView>(R.id.paymentIcon)!!

val View.paymentSubtitle: TextView
    get() = findViewById<TextView>(R.id.paymentSubtitle)!!

val View.paymentTitle: TextView
    get() = findViewById<TextView>(R.id.paymentTitle)!!
