/*
 * Sign-in screen properties for the password input, recovery button, message text and collapsing
 * toolbar, found by id on each read; passwordInputText is only a View, so reading its text needs a
 * cast.
 */
package kotlinx.android.synthetic.main.activity_sign_in

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.CollapsingLayout

val Activity.passwordInputText: View
    get() = findViewById<View>(R.id.passwordInputText)!!

val Activity.recoveryPasswordButton: View
    get() = findViewById<View>(R.id.recoveryPasswordButton)!!

val Activity.signInMessageTextView: TextView
    get() = findViewById<TextView>(R.id.signInMessageTextView)!!

val Activity.toolbarView: CollapsingLayout
    get() = findViewById<CollapsingLayout>(R.id.toolbarView)!!
