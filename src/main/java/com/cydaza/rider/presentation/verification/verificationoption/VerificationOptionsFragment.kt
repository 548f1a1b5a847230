/*
 * Shows the list of verification options and a help link, forwarding taps on either to the
 * presenter. The adapter is created with the fragment and gets its items only when the presenter
 * calls setOptions. setupViews wires the list, the divider and the help link, and expands the
 * shared toolbar with a back icon.
 */
package com.cydaza.rider.presentation.verification.verificationoption

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rider.core.ViewIds
import app.rider.core.injection.Inject2
import app.rider.core.presentation.base.BaseAdapter
import app.rider.core.presentation.decoration.DrawableDividerDecoration
import app.rider.core.presentation.utils.TextWrapper
import app.rider.core.presentation.verification.options.VerificationOptionsPresenter
import app.rider.core.presentation.verification.options.VerificationOptionsView
import app.rider.core.presentation.verification.options.adapter.VerificationOptionAdapter
import app.rider.core.presentation.verification.options.adapter.VerificationOptionAdapterDelegate
import app.rider.core.presentation.verification.options.adapter.VerificationOptionUI
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout

class VerificationOptionsFragment : BaseFragment(), VerificationOptionsView {

    @Inject2 lateinit var presenter: VerificationOptionsPresenter

    /**
     * Reads presenter only at click time, so this object and the adapter can be built at
     * construction, before onAttach assigns presenter.
     */
    private val listener = object : VerificationOptionAdapter.Listener {
        override fun onOptionClicked(verificationOption: VerificationOptionUI) =
            presenter.onOptionSelected(verificationOption)
    }

    private val optionsAdapter =
        BaseAdapter<VerificationOptionUI>(
            VerificationOptionAdapterDelegate(
                listener = listener))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectedPresenter as VerificationOptionsPresenter
    }

    override fun setupViews() {
        super.setupViews()

        setupToolbar()

        val layoutManager = LinearLayoutManager(context)
        // The !! calls throw if the layout lacks the list or the divider drawable is missing;
        // nested scrolling is turned off and rows get an item_decorator divider.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerOptions)!!.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.isNestedScrollingEnabled = false
            val decoration =
                ContextCompat.getDrawable(recyclerView.context, R.drawable.item_decorator)!!
            recyclerView.addItemDecoration(DrawableDividerDecoration(decoration))
            recyclerView.adapter = optionsAdapter
        }

        requireView().findViewById<TextView>(ViewIds.helpLink)!!
            .setOnClickListener { presenter.onHelpLinkClicked() }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_verification_options

    override fun setOptions(options: List<VerificationOptionUI>) {
        // setItems receives the whole list on each call.
        optionsAdapter.setItems(options)
    }

    override fun setHelpLink(text: String) {
        requireView().findViewById<TextView>(ViewIds.helpLink)!!.text = text
    }

    override fun setTitle(text: TextWrapper) {
        // activity!! throws if the fragment is detached; the wrapped text is resolved against the
        // fragment's context.
        activity!!.findViewById<CollapsingLayout>(ViewIds.toolbarView)
            .setTitle(text.getText(context))
    }

    // region TOOLBAR

    private fun setupToolbar() {
        // The left icon goes to the activity's back handling; with no activity or toolbar nothing
        // is changed.
        activity?.findViewById<CollapsingLayout>(ViewIds.toolbarView)?.let { collapsingLayout ->
            collapsingLayout.expand()
            collapsingLayout.setNavigationIcon(R.drawable.ic_back)
            collapsingLayout.setOnLeftIconListener { activity?.onBackPressed() }
        }
    }

    // endregion

}
