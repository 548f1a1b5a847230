/*
 * Three child views are found under a given View. Each read searches that view and its descendants
 * by id again, and an absent id throws NullPointerException.
 */
package kotlinx.android.synthetic.main.card_help_view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaza.rider.R

val View.cardBack: View
    get() = findViewById<View>(R.id.cardBack)!!

val View.cardFront: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cardFront)!!

val View.cardLogo: ImageView
    get() = findViewById<ImageView>(R.id.cardLogo)!!
