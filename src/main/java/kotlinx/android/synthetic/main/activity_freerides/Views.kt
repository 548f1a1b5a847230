/*
 * Looks up the invite button and collapsing toolbar by id whenever read; reading before
 * setContentView throws.
 */
package kotlinx.android.synthetic.main.activity_freerides

import android.app.Activity
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.inviteButton: TextView
    get() = findViewById<TextView>(R.id.inviteButton)!!

val Activity.toolbarView: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.toolbarView)!!
