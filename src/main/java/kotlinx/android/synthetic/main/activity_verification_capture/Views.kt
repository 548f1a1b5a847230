/*
 * Two views are read from an Activity by id on every access. A missing id throws
 * NullPointerException, and a view of another class throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_verification_capture

import android.app.Activity
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.licenseErrorView: View
    get() = findViewById<View>(R.id.licenseErrorView)!!

val Activity.toolbarView: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.toolbarView)!!
