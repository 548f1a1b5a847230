/*
 * Login screen properties found by id whenever read: email input, continue button, title, subtitle
 * and terms text; each throws if its id is missing.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Activity.continueButton: BrandButton
    get() = findViewById<BrandButton>(R.id.continueButton)!!

/**
 * Typed as TextView, so its text can be read and set without a cast.
 */
val Activity.emailInputText: TextView
    get() = findViewById<TextView>(R.id.emailInputText)!!

val Activity.subtitleView: TextView
    get() = findViewById<TextView>(R.id.subtitleView)!!

val Activity.termsAndConditions: TextView
    get() = findViewById<TextView>(R.id.termsAndConditions)!!

val Activity.titleView: TextView
    get() = findViewById<TextView>(R.id.titleView)!!
