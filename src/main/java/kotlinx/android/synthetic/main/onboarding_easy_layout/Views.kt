/*
 * Finds the go and skip buttons in the activity's window; each read throws if setContentView has
 * not supplied them.
 */
package kotlinx.android.synthetic.main.onboarding_easy_layout

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cydaza.rider.R

val Activity.goButton: View
    get() = findViewById<View>(R.id.goButton)!!

val Activity.skipButton: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.skipButton)!!
