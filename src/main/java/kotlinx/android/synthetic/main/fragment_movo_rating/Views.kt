/*
 * The views of a rating screen are bound to a Fragment. They include a state header, an asset
 * image, price and time texts, and a rating block with its RatingView and message. There is also
 * an extended block with its own rating, option list and hint, plus several buttons. Every getter
 * runs findViewById under the Fragment's root view at read time and asserts non-null. The layout
 * must therefore contain each id, and the Fragment's view must exist. A view whose class differs
 * from the declared type makes the read throw ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_movo_rating

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.movo.presentation.customView.MovoStateHeaderView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.driver_rating_box.RatingView

val Fragment.actionButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.actionButton)!!

val Fragment.assetImage: ImageView
    get() = view!!.findViewById<ImageView>(R.id.assetImage)!!

/**
 * A second RatingView, separate from ratingView; the two are told apart only by their ids.
 */
val Fragment.extendedOptionRating: RatingView
    get() = view!!.findViewById<RatingView>(R.id.extendedOptionRating)!!

val Fragment.extendedOptionsList: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.extendedOptionsList)!!

val Fragment.extendedOptionsTitle: TextView
    get() = view!!.findViewById<TextView>(R.id.extendedOptionsTitle)!!

val Fragment.extendedRatingBlock: View
    get() = view!!.findViewById<View>(R.id.extendedRatingBlock)!!

val Fragment.notNowButton: View
    get() = view!!.findViewById<View>(R.id.notNowButton)!!

val Fragment.priceText: TextView
    get() = view!!.findViewById<TextView>(R.id.priceText)!!

val Fragment.ratingBlock: View
    get() = view!!.findViewById<View>(R.id.ratingBlock)!!

val Fragment.ratingMessage: TextView
    get() = view!!.findViewById<TextView>(R.id.ratingMessage)!!

val Fragment.ratingOptionsHint: TextView
    get() = view!!.findViewById<TextView>(R.id.ratingOptionsHint)!!

val Fragment.ratingView: RatingView
    get() = view!!.findViewById<RatingView>(R.id.ratingView)!!

val Fragment.scrollContainer: View
    get() = view!!.findViewById<View>(R.id.scrollContainer)!!

val Fragment.sendFeedBackButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.sendFeedBackButton)!!

val Fragment.sendRatingButton: BrandButton
    get() = view!!.findViewById<BrandButton>(R.id.sendRatingButton)!!

val Fragment.stateHeader: MovoStateHeaderView
    get() = view!!.findViewById<MovoStateHeaderView>(R.id.stateHeader)!!

val Fragment.timeText: TextView
    get() = view!!.findViewById<TextView>(R.id.timeText)!!
