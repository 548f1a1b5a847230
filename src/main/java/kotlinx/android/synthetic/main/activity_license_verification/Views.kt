/*
 * The activity's container frame, looked up by id on every read and asserted non-null.
 */
package kotlinx.android.synthetic.main.activity_license_verification

import android.app.Activity
import android.widget.FrameLayout
import com.cydaza.rider.R

val Activity.container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.container)!!
