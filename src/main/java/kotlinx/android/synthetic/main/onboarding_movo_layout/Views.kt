/*
 * Finds the go button as a TextView, the skip button, the ViewPager and the indicator as a plain
 * View in the activity's window. Each read searches again and throws when the id is absent.
 */
package kotlinx.android.synthetic.main.onboarding_movo_layout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.cydaza.rider.R

val Activity.goButton: TextView
    get() = findViewById<TextView>(R.id.goButton)!!

val Activity.skipButton: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.skipButton)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!

val Activity.viewPagerIndicator: View
    get() = findViewById<View>(R.id.viewPagerIndicator)!!
