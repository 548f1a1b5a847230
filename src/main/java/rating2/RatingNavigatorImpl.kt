/*
 * Carries out rating navigation. A comment opens AddCommentActivity through Navigator2, with
 * extras built from the comment. An EvsaViaAction shows a ValdeTroIsolatedFragment dialog on the
 * given FragmentManager.
 */
package rating2

import androidx.fragment.app.FragmentManager
import app.feedback.acknowledgments2.ValdeTroIsolatedFragment
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.addcomment.AddCommentActivity
import evsavia.EvsaViaAction

internal class RatingNavigatorImpl(
    private val activityNavigator: Navigator2,
    private val fragmentManager: FragmentManager
) : RatingNavigator {

    override fun openAddComment(comment: String?) {
        activityNavigator.navigateWithExtrasTo(
            newActivity = AddCommentActivity::class.java,
            extras = AddCommentActivity.createArguments(comment)
        )
    }

    /**
     * The class name is used as the tag, so the shown dialog can later be found with
     * findFragmentByTag.
     */
    override fun showEvsaVia(evsaViaAction: EvsaViaAction) {
        ValdeTroIsolatedFragment
            .newInstance(evsaViaAction)
            .show(
                fragmentManager,
                /* tag = */ ValdeTroIsolatedFragment::class.java.name
            )
    }
}
