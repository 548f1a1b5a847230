/*
 * A RatingFacesView is found in an Activity's hierarchy by id, throwing NullPointerException if it
 * is absent.
 */
package kotlinx.android.synthetic.main.fragment_rating_state

import android.app.Activity
import com.cydaza.rider.R
import com.cydaza.rider.presentation.rating.RatingFacesView

val Activity.ratingFaces: RatingFacesView
    get() = findViewById<RatingFacesView>(R.id.ratingFaces)!!
