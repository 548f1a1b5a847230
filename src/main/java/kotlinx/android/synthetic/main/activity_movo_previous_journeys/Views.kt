/*
 * Finds the previous journeys list, shadow and collapsing toolbar by id on each read; miveRioList
 * is only a View, so list calls need a cast.
 */
package kotlinx.android.synthetic.main.activity_movo_previous_journeys

import android.app.Activity
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.miveRioList: View
    get() = findViewById<View>(R.id.miveRioList)!!

val Activity.shadow: View
    get() = findViewById<View>(R.id.shadow)!!

val Activity.toolbarView: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.toolbarView)!!
