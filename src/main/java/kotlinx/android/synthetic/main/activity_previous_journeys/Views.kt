/*
 * Finds the previous journeys tabs, pager and collapsing toolbar by id on each read; the pager
 * comes back as a ViewPager, the tabs as a plain View.
 */
package kotlinx.android.synthetic.main.activity_previous_journeys

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.tabs: View
    get() = findViewById<View>(R.id.tabs)!!

val Activity.toolbarView: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.toolbarView)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
