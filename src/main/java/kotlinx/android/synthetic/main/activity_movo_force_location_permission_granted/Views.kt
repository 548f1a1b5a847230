/*
 * Activity properties for the location permission screen's title, description and request button,
 * each found by id on read; titleView also exists in the login package, and the import picks which
 * is used.
 */
package kotlinx.android.synthetic.main.activity_movo_force_location_permission_granted

import android.app.Activity
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton

val Activity.descriptionView: TextView
    get() = findViewById<TextView>(R.id.descriptionView)!!

val Activity.requestPermissionNowButton: BrandButton
    get() = findViewById<BrandButton>(R.id.requestPermissionNowButton)!!

val Activity.titleView: TextView
    get() = findViewById<TextView>(R.id.titleView)!!
