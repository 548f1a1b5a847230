/*
 * Shows an admin list of feature flags and passes taps and sync requests to a
 * FeatureFlagsPresenter. The presenter comes from the base fragment in onAttach. setupViews
 * prepares the list with dividers and one long-lived adapter, and viewWillAppear, also run from
 * onViewCreated, configures the activity's collapsing toolbar. The presenter then updates the
 * screen through renderFeatureFlags for full lists, renderUpdatedItem for one changed flag, and
 * the two error snackbars.
 */
package com.cydaza.rider.presentation.admin.featureflags

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.di.Inject2
import com.cydaza.rider.domain.featureflag.FeatureFlag
import com.cydaza.rider.extensions.display
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.customviews.DividerDecoration
import com.cydaza.rider.presentation.utils.getCompatDrawable
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_feature_flags.*

class FeatureFlagsFragment : BaseFragment(), FeatureFlagsView {

    @field:[Inject Inject2] lateinit var presenter: FeatureFlagsPresenter

    override val layoutRes = R.layout.fragment_feature_flags

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected field with the base fragment's presenter; the cast throws if that
        // object is another type.
        presenter = injectedPresenter as FeatureFlagsPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewWillAppear()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, from the old list; the safe call covers a
        // view that is already gone.
        featureFlagsList?.adapter = null
        super.onDestroyView()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        setupToolbar()
    }

    override fun setupViews() {
        super.setupViews()
        setupRecycler()
    }

    // Reads the presenter only when a row is tapped, by which time onAttach has set it.
    private val interactionListener = object : FeatureFlagsAdapter.FeatureFlagListenerItem {
        override fun onFeatureFlagClick(item: FeatureFlag) {
            presenter.onFeatureFlagClick(item)
        }
    }

    private val featureFlagAdapter = BaseAdapter(FeatureFlagsAdapter(interactionListener))

    private fun setupRecycler() {
        // Tells the list that its own size does not depend on its contents, so item changes do not
        // force the list itself to lay out again.
        featureFlagsList.setHasFixedSize(true)
        featureFlagsList.addItemDecoration(DividerDecoration(featureFlagsList.context.getCompatDrawable(R.drawable.item_decorator)))
        featureFlagsList.adapter = featureFlagAdapter
    }

    private fun setupToolbar() {
        activity?.findViewById<CollapsingLayout>(ViewIds.collapsingLayout)?.apply {
            hideProfile()
            setTitle(R.string.admin_featureflag_title)
            setSubtitle(R.string.admin_featureflag_subtitle)
            setImageMenu(R.drawable.ic_reloadpin)
            setMenuListener(presenter::onSyncFeatureFlagsPressed)
        }
    }

    override fun renderFeatureFlags(items: List<FeatureFlag>) {
        featureFlagAdapter.setItems(items)
    }

    override fun showLoadError() {
        Snackbar.make(container, R.string.error_generic_message, Snackbar.LENGTH_LONG).display()
    }

    override fun showUpdateFlagError() {
        Snackbar.make(container, R.string.error_generic_message, Snackbar.LENGTH_LONG).display()
    }

    override fun renderUpdatedItem(old: FeatureFlag, new: FeatureFlag) {
        featureFlagAdapter.updateItem(old, new)
    }
}
