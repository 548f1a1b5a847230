/*
 * Code that holds a View can reach its avatar, rating and message children by id. Each read
 * repeats the search of the subtree, and a missing id throws NullPointerException.
 */
package kotlinx.android.synthetic.main.driver_rating_view.view

import android.view.View
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.avatar.AvatarView
import com.cydaza.rider.presentation.customviews.driver_rating_box.RatingView

val View.driverAvatar: AvatarView
    get() = findViewById<AvatarView>(R.id.driverAvatar)!!

val View.driverRating: RatingView
    get() = findViewById<RatingView>(R.id.driverRating)!!

val View.message: TextView
    get() = findViewById<TextView>(R.id.message)!!
