/*
 * Finds the onboarding screen's go and skip buttons, ViewPager and SlidingTabLayout indicator in
 * the activity's window. Each read searches again and throws NullPointerException if the view is
 * absent, so reads belong after setContentView.
 */
package kotlinx.android.synthetic.main.onboarding_dynamic_layout

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.cydaza.rider.R
import com.microblink.ocr.SlidingTabLayout

val Activity.goButton: TextView
    get() = findViewById<TextView>(R.id.goButton)!!

val Activity.skipButton: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.skipButton)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!

val Activity.viewPagerIndicator: SlidingTabLayout
    get() = findViewById<SlidingTabLayout>(R.id.viewPagerIndicator)!!
