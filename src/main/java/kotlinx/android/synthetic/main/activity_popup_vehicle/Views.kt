/*
 * Activity properties for the vehicle popup: toolbar, image, title, subtitle, disclaimer, loading
 * bar, button and container. Each is looked up by id when read and asserted non-null.
 */
package kotlinx.android.synthetic.main.activity_popup_vehicle

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

val Activity.disclaimerText: TextView
    get() = findViewById<TextView>(R.id.disclaimerText)!!

val Activity.popupVehicleButton: BrandButton
    get() = findViewById<BrandButton>(R.id.popupVehicleButton)!!

val Activity.popupVehicleContainer: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.popupVehicleContainer)!!

val Activity.popupVehicleImageView: ImageView
    get() = findViewById<ImageView>(R.id.popupVehicleImageView)!!

/**
 * Typed as ProgressBar; the cast throws ClassCastException if the layout holds another view type
 * under this id.
 */
val Activity.popupVehicleLoadingView: ProgressBar
    get() = findViewById<ProgressBar>(R.id.popupVehicleLoadingView)!!

val Activity.popupVehicleSubtitleText: TextView
    get() = findViewById<TextView>(R.id.popupVehicleSubtitleText)!!

val Activity.popupVehicleTitleText: TextView
    get() = findViewById<TextView>(R.id.popupVehicleTitleText)!!

/**
 * Named toolbar with the PlainToolbar type, unlike toolbarView in the other screens' packages.
 */
val Activity.toolbar: PlainToolbar
    get() = findViewById<PlainToolbar>(R.id.toolbar)!!
