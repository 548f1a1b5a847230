package kotlinx.android.synthetic.main.view_vehicle_selector_deck.view

import android.view.View
import android.widget.TextView
import com.cydaza.rider.R

val View.deckFirstShadow: View
    get() = findViewById<View>(R.id.deckFirstShadow)!!

val View.deckSecondShadow: View
    get() = findViewById<View>(R.id.deckSecondShadow)!!

val View.vehicleSelectorErrorActionText: TextView
    get() = findViewById<TextView>(R.id.vehicleSelectorErrorActionText)!!

val View.vehicleSelectorErrorTextContainer: View
    get() = findViewById<View>(R.id.vehicleSelectorErrorTextContainer)!!

val View.vehicleSelectorErrorTextTitle: TextView
    get() = findViewById<TextView>(R.id.vehicleSelectorErrorTextTitle)!!

val View.vehicleTypeLoaderView: View
    get() = findViewById<View>(R.id.vehicleTypeLoaderView)!!
