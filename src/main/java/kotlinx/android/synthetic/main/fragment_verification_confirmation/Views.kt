/*
 * A confirmation screen gets its title, subtitle, card image, help link and action button. Each is
 * found by id under the Fragment's root view on every read and asserted non-null, so reads must
 * happen while that view exists.
 */
package kotlinx.android.synthetic.main.fragment_verification_confirmation

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Fragment.actionButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.actionButton)!!

val Fragment.cardImage: ImageView
    get() = view!!.findViewById<ImageView>(R.id.cardImage)!!

val Fragment.helpLink: TextView
    get() = view!!.findViewById<TextView>(R.id.helpLink)!!

val Fragment.subtitle: TextView
    get() = view!!.findViewById<TextView>(R.id.subtitle)!!

val Fragment.title: TextView
    get() = view!!.findViewById<TextView>(R.id.title)!!
