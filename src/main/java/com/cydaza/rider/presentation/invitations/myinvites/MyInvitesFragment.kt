/*
 * Shows a list of invitations in a fragment that borrows the collapsing toolbar from its host
 * activity. Assigning `state` switches the screen between three placeholder loading rows, one
 * error row and an empty view. showInvites and showInvitationsLimit fill the list and the header
 * with data from the presenter. setupViews must run before any of these, because it creates the
 * adapter that showInvites uses and wires the invite button to the presenter.
 */
package com.cydaza.rider.presentation.invitations.myinvites

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.rider.R
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.customviews.CollapsingToolbarFragment
import com.cydaza.rider.presentation.customviews.error.ErrorVoucherItem
import com.cydaza.rider.presentation.customviews.error.ErrorVoucherItemRenderer
import com.cydaza.rider.presentation.customviews.loading.LoadingItem
import com.cydaza.rider.presentation.customviews.loading.LoadingItemRenderer
import com.cydaza.rider.presentation.extensions.hide
import com.cydaza.rider.presentation.utils.show
import com.cydaza.rider.presentation.invitations.myinvites.renderers.InvitationsHeaderItemRenderer
import com.pedrogomez.renderers.ListAdapteeCollection
import com.pedrogomez.renderers.RVRendererAdapter
import com.pedrogomez.renderers.RendererBuilder
import kotlinx.android.synthetic.main.fragment_freerides_myinvites.*

class MyInvitesFragment : BaseFragment(), MyInvitesView, CollapsingToolbarFragment {

    @Inject
    lateinit var presenter: MyInvitesPresenter

    override val layoutRes: Int = R.layout.fragment_freerides_myinvites

    lateinit var adapter: RVRendererAdapter<InvitationListItem>

    // Lazy, so the toolbar is looked up on first access rather than at construction; reading it
    // while activity is null makes activity!! throw.
    private val collapsingLayoutDelegate = lazy {
        activity!!
            .findViewById<CollapsingLayout>(R.id.toolbarView)
    }

    override val collapsingLayout: CollapsingLayout
        get() = collapsingLayoutDelegate.value

    private val adapteeCollection = ListAdapteeCollection<InvitationListItem>()

    // Backing field for state. It starts as Idle without running the setter, so nothing is hidden
    // or shown until state is first assigned.
    private var state2: UIState = UIState.Idle()

    override var state: UIState
        get() = state2
        set(value) {
            state2 = value
            // Example: assigning Loading hides the header and passes three LoadingItem rows to
            // showInvites, which also hides the empty view and shows the list. Error does the same
            // with one ErrorVoucherItem row.
            when (state2) {
                is UIState.Loading -> {
                    headerContainer.hide()
                    showInvites(List(3) { LoadingItem() })
                }
                is UIState.Error -> {
                    headerContainer.hide()
                    showInvites(listOf(ErrorVoucherItem()))
                }
                is UIState.Idle -> {
                    // Idle is the empty case: the header and the list are hidden and only the
                    // empty view stays visible.
                    emptyView.show()
                    headerContainer.hide()
                    invitesList.hide()
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if injectedPresenter holds any other type.
        presenter = injectedPresenter as MyInvitesPresenter
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        setupList()

        // presenter is assigned in onAttach, so it is set before any click can reach this
        // listener.
        inviteButton.setOnClickListener {
            presenter.onInviteClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(context)
        invitesList.layoutManager = layoutManager
        invitesList.setHasFixedSize(true)
        invitesList.isNestedScrollingEnabled = false
        // adapter is lateinit and is assigned only here, so calling showInvites or setting Loading
        // or Error state before setupViews throws.
        adapter = createAdapter()
        invitesList.adapter = adapter
    }

    private fun setupToolbar() {
        collapsingLayout.setNavigationEnabled(false)
        collapsingLayout.setTitle(R.string.freerides_myinvites_title)
        collapsingLayout.setSubtitle("")
        collapsingLayout.resetHeaderViews()
        collapsingLayout.showTitleViews()
        collapsingLayout.setHeaderView(null)
    }

    override fun showInvites(invites: List<InvitationListItem>) {
        adapter.a(invites)
        emptyView.hide()
        invitesList.show()
    }

    override fun hideInvitationsLimit() {
        headerContainer.hide()
    }

    override fun showInvitationsLimit(
        userName: String,
        existingInvitations: Int,
        maxInvitations: Int,
        hasReachedLimit: Boolean
    ) {
        headerContainer.show()
        greetingText.text = getString(R.string.freerides_myinvites_greeting, userName)
        // Max is set first because setProgress clamps to the current maximum. With an old max of
        // 5, a progress of 7 would be cut to 5 if it were set before a new max of 10.
        invitesProgressBar.max = maxInvitations
        invitesProgressBar.progress = existingInvitations
        invitesLimitText.text = getString(
            R.string.freerides_myinvites_existing_and_limit,
            existingInvitations,
            maxInvitations
        )

        // Reaching the limit hides the invite button, and the text quotes the existing count.
        // Otherwise the button is shown again.
        limitStateText.text = if (hasReachedLimit) {
            inviteButton.hide()
            getString(R.string.freerides_myinvites_limit_reached, existingInvitations)
        } else {
            inviteButton.show()
            getString(R.string.freerides_myinvites_invite_more)
        }
    }

    override fun showEmptyCase() {
        emptyView.setContent(
           getString(R.string.freerides_myinvites_empty_state_title),
            getString(R.string.freerides_myinvites_empty_state_description)
        )
        // The empty view's text is set first, then Idle makes that view the only visible content.
        state = UIState.Idle()
    }

    private fun createAdapter(): RVRendererAdapter<InvitationListItem> {
        val rendererBuilder = RendererBuilder<InvitationListItem>()
            .bind(LoadingItem::class.java, LoadingItemRenderer())
            .bind(ErrorVoucherItem::class.java, ErrorVoucherItemRenderer {
                // A tap on the error row asks the presenter to load more, which serves as a retry.
                presenter.onLoadMore()
            })
            .bind(InvitationsHeaderItem::class.java, InvitationsHeaderItemRenderer())

        // The adapter reads from the fragment's single adapteeCollection.
        return RVRendererAdapter(rendererBuilder, adapteeCollection)
    }
}
