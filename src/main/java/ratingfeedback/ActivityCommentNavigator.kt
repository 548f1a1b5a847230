/*
 * Opens the add-comment screen through the activity navigator, with arguments built from the
 * current comment, which may be null.
 */
package ratingfeedback

import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.addcomment.AddCommentActivity

internal class ActivityCommentNavigator(private val activityNavigator: Navigator2) : CommentNavigator {

    override fun navigateToAddComment(comment: String?) {
        activityNavigator.navigateWithExtrasTo(
            AddCommentActivity::class.java,
            AddCommentActivity.createArguments(comment)
        )
    }
}
