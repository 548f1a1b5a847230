/*
 * Finds the activity's collapsing toolbar by id on every read; the !! throws if the content view
 * lacks it.
 */
package kotlinx.android.synthetic.main.activity_add_delivery_stop

import android.app.Activity
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.toolbarView: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.toolbarView)!!
