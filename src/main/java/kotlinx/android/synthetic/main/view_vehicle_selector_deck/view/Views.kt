/*
 * Finds the vehicle selector deck's parts under the receiver view: the deck and info containers,
 * the two shadow views, the asap and reserve deck items, the loader and the error texts. Only the
 * error title and action text are typed as TextView, and the rest come back as plain View. Each
 * read runs findViewById again and throws NullPointerException when the id is absent.
 */
package kotlinx.android.synthetic.main.view_vehicle_selector_deck.view

import android.view.View
import android.widget.TextView
import com.cydaza.rider.R

val View.asapDeckItem: View
    get() = findViewById<View>(R.id.asapDeckItem)!!

val View.deckContainer: View
    get() = findViewById<View>(R.id.deckContainer)!!

val View.deckFirstShadow: View
    get() = findViewById<View>(R.id.deckFirstShadow)!!

val View.deckSecondShadow: View
    get() = findViewById<View>(R.id.deckSecondShadow)!!

val View.infoViewsContainer: View
    get() = findViewById<View>(R.id.infoViewsContainer)!!

val View.reserveDeckItem: View
    get() = findViewById<View>(R.id.reserveDeckItem)!!

val View.vehicleSelectorErrorActionText: TextView
    get() = findViewById<TextView>(R.id.vehicleSelectorErrorActionText)!!

val View.vehicleSelectorErrorTextContainer: View
    get() = findViewById<View>(R.id.vehicleSelectorErrorTextContainer)!!

val View.vehicleSelectorErrorTextTitle: TextView
    get() = findViewById<TextView>(R.id.vehicleSelectorErrorTextTitle)!!

val View.vehicleTypeLoaderView: View
    get() = findViewById<View>(R.id.vehicleTypeLoaderView)!!
