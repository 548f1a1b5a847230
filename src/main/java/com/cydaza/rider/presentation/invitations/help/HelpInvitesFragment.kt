/*
 * Shows invitation help in a WebView below the host activity's collapsing toolbar. displayUrl
 * loads a page into the fragment's view, so the view must already exist. setupViews adds toolbar
 * setup: it sets a title and hides the subtitle, the subtitle image, more options and the bottom
 * filter layout.
 */
package com.cydaza.rider.presentation.invitations.help

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.customviews.CollapsingToolbarFragment

class HelpInvitesFragment : BaseFragment(), HelpInvitesView, CollapsingToolbarFragment {

    /**
     * Looked up on first access and then cached; throws if the fragment has no activity at that
     * moment.
     */
    override val collapsingLayout by lazy {
        activity!!.findViewById<CollapsingLayout>(ViewIds.toolbarView)
    }

    override val layoutRes: Int = R.layout.fragment_invitations_help

    override fun displayUrl(url: String) {
        requireView().findViewById<WebView>(ViewIds.invitesWebview)!!.apply {
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // links to another app.
            webViewClient = WebViewClient()
            requireView().findViewById<WebView>(ViewIds.invitesWebview)!!.loadUrl(url)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the injected presenter is not a HelpInvitesPresenter
        val presenter = injectedPresenter as HelpInvitesPresenter
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
    }

    private fun setupToolbar() {
        setTitle(R.string.freerides_helpinvites_title)
        showSubtitle("")
        collapsingLayout.apply {
            hideSubtitle()
            setSubtitleImageVisible(false)
            hideMoreOptions()
            setFilterBottomLayout(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
