/*
 * Two extension properties look up a collapsing layout and a floating button in an Activity by id
 * on every read; an id that is not found throws NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_trusted_contact_empty

import android.app.Activity
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.collapsingLayout: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.collapsingLayout)!!

val Activity.floatingButton: View
    get() = findViewById<View>(R.id.floatingButton)!!
