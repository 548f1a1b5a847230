/*
 * Handles navigation for the invitations flow inside one activity: it swaps fragments in
 * R.id.container, handles back, launches the vouchers activity and opens the system share.
 * openInvitations writes its data to the view-state sink before it swaps fragments.
 */
package invitations2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.imageloader.popFirstBackStackEntry
import app.invitationlist.MyInvitesFragment
import app.invitations2.InvitationsHomeFragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.shareText
import com.cydaza.rider.presentation.vouchers.VouchersActivity
import viewstate.ViewStateSink

open class InvitationsRouter(
    private val activity: AppCompatActivity,
    private val viewStateSaver: ViewStateSink,
) {

    /**
     * Pops a fragment when the back stack has entries; with none left, back finishes the activity.
     */
    fun goBack() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    /**
     * Read from the activity on each access and never cached.
     */
    val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    fun openInvitations(invitationsRestorable: InvitationsRestorable) {
        // Saved under the class key before the transaction, so the data is in the sink before
        // MyInvitesFragment exists.
        viewStateSaver.saveViewState(InvitationsRestorable::class, invitationsRestorable)
        fragmentManager.beginTransaction()
            .replace(R.id.container, MyInvitesFragment())
            .addToBackStack("javaClass")
            .commit()
    }

    fun openVouchers() {
        val intent = Intent(activity, VouchersActivity::class.java)
        activity.startActivity(intent)
    }

    fun openFriendsList() {
        fragmentManager.popFirstBackStackEntry()
        // Not added to the back stack, so back from here falls to earlier entries or finishes the
        // activity.
        fragmentManager.beginTransaction()
            .replace(R.id.container, InvitationsHomeFragment())
            .commit()
    }

    /**
     * The title defaults to a string resource, so callers may pass only shareMessage, by name.
     */
    fun shareInvitation(
        shareTitle: String = activity.getString(R.string.freerides_sharepromo_share_invite_title),
        shareMessage: String,
    ) {
        share(shareTitle, shareMessage)
    }

    fun share(title: String, body: String) {
        activity.shareText(title, body)
    }

}
