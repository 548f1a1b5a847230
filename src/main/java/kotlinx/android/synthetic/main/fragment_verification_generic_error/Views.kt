/*
 * An action button and a message TextView are looked up in an Activity's hierarchy by id; an
 * absent id throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_verification_generic_error

import android.app.Activity
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Activity.actionButton: BrandButton
    get() = findViewById<BrandButton>(R.id.actionButton)!!

val Activity.message: TextView
    get() = findViewById<TextView>(R.id.message)!!
