/*
 * The header, greeting and limit texts, invite button, list, progress bar and empty state view of
 * an invites screen are exposed here. Each is found by id under a Fragment's root view when it is
 * read. The getters hold no state, so every read repeats the search. They need the Fragment's view
 * to exist and the ids to be present; otherwise they throw NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_freerides_myinvites

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.EmptyStateView

val Fragment.emptyView: EmptyStateView
    get() = view!!.findViewById<EmptyStateView>(R.id.emptyView)!!

val Fragment.greetingText: TextView
    get() = view!!.findViewById<TextView>(R.id.greetingText)!!

val Fragment.headerContainer: View
    get() = view!!.findViewById<View>(R.id.headerContainer)!!

val Fragment.inviteButton: View
    get() = view!!.findViewById<View>(R.id.inviteButton)!!

val Fragment.invitesLimitText: TextView
    get() = view!!.findViewById<TextView>(R.id.invitesLimitText)!!

val Fragment.invitesList: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.invitesList)!!

val Fragment.invitesProgressBar: ProgressBar
    get() = view!!.findViewById<ProgressBar>(R.id.invitesProgressBar)!!

val Fragment.limitStateText: TextView
    get() = view!!.findViewById<TextView>(R.id.limitStateText)!!
