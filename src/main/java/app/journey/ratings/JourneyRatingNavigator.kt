/*
 * Implements rating navigation on an Android activity. The comment editor opens as a new activity
 * with the current comment in its extras. The feedback picker opens as a fragment shown through
 * the activity's fragment manager, and its data arrives through a view-state sink.
 */
package app.journey.ratings

import androidx.appcompat.app.AppCompatActivity
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.addcomment.AddCommentActivity
import ratingfeedback.PickerState
import ratingfeedback.RatingDropdownElement
import ratingfeedback.RatingFeedbackOptionsPickerFragment
import ratingfeedback.RatingFeedbackOptionsPickerView
import viewstate.ViewStateSink

class JourneyRatingNavigator(
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink,
    private val activity: AppCompatActivity
) : RatingNavigation {

    override fun openAddComment(comment: String?) {
        val bundle = AddCommentActivity.createArguments(comment)
        activityNavigator.navigateWithExtrasTo(
            newActivity = AddCommentActivity::class.java,
            extras = bundle
        )
    }

    override fun showRatingFeedback(
        ratingFeedback: RatingDropdownElement,
        journeyId: String,
        rating: String,
        comment: String?,
        onSendClick: (RatingDropdownElement) -> Unit
    ) {
        val type = RatingFeedbackOptionsPickerView::class
        val value = PickerState(ratingFeedback, journeyId, rating, comment)

        // Store the picker state under the picker view type before the fragment is created, since
        // the fragment itself receives only the send callback. The fragment is tagged with its
        // class name.
        viewStateSaver.saveViewState(type, value)

        RatingFeedbackOptionsPickerFragment.create(onSendClick).show(
            activity.supportFragmentManager,
            RatingFeedbackOptionsPickerFragment::class.java.name
        )
    }
}
