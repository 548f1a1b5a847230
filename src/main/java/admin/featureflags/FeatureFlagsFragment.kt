/*
 * Shows the feature flag list and forwards row clicks to the presenter. onAttach obtains the
 * presenter and the collapsing header from the host. onViewCreated attaches the presenter, which
 * also configures the header. onPostViewCreated then sets up the list. The presenter reports back
 * through the FeatureFlagsView callbacks: a whole list replaces the adapter's items, and a single
 * update swaps one item.
 */
package admin.featureflags

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FeatureFlagsBinding
import app.imageloader.TextWrapper
import com.cydaza.rider.presentation.utils.getDrawableCompat
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment
import app.ui.base.RendererListAdapter
import app.ui.widgets.DividerItemDecoration
import collapsinglayout.CollapsingLayoutDelegate
import com.cydaza.rider.R
import com.cydaza.rider.domain.featureflag.FeatureFlag
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import viewbinding.FragmentViewBindingProperty
import javax.inject.Inject

class FeatureFlagsFragment : BaseFragment(), FeatureFlagsView {

    override fun getLayoutResId() = R.layout.fragment_feature_flags
    private val binding by FragmentViewBindingProperty(this, FeatureFlagsBinding::bind)

    @Inject @PresenterField lateinit var presenter: FeatureFlagsPresenter

    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

    /**
     * The presenter is read only when a click arrives, so this object can be built before onAttach
     * assigns it.
     */
    private val itemListener = object : FeatureFlagItem.InteractionListener {
        override fun onFeatureFlagClicked(item: FeatureFlag) {
            presenter.updateFeatureFlag(item)
        }
    }

    /**
     * The adapter is created with the fragment rather than with its view. It therefore keeps its
     * items when the view is rebuilt.
     */
    private val adapter = RendererListAdapter(FeatureFlagItem(itemListener))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected field is overwritten with whatever findPresenter returns, and the cast
        // throws if that is another presenter type.
        presenter = findPresenter() as FeatureFlagsPresenter
        // The host context must implement CollapsingLayoutDelegate, otherwise attaching throws
        // ClassCastException.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupRecyclerView()
    }

    override fun attachPresenter() {
        super.attachPresenter()
        // Header setup runs on every attach, so the header is reset to this screen's title and
        // sync menu each time.
        setupCollapsingLayout()
    }

    override fun showFeatureFlags(items: List<FeatureFlag>) {
        adapter.setItems(items)
    }

    override fun showLoadError() {
        SnackbarHost.show(binding.rootView, SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR))
    }

    override fun showUpdateError() {
        SnackbarHost.show(binding.rootView, SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR))
    }

    /**
     * replaceItem depends on old matching an item already held by the adapter, which is the flag
     * that was clicked.
     */
    override fun onFeatureFlagUpdated(old: FeatureFlag, new: FeatureFlag) {
        adapter.replaceItem(old, new)
    }

    private fun setupRecyclerView() {
        with(binding.featureFlagsList) {
            setHasFixedSize(true)
            // The !! throws if the divider drawable cannot be resolved.
            addItemDecoration(DividerItemDecoration(context.getDrawableCompat(R.drawable.item_decorator)!!))
            setAdapter(this@FeatureFlagsFragment.adapter)
        }
    }

    private fun setupCollapsingLayout() = with(collapsingLayoutDelegate.collapsingLayout) {
        collapse()
        setTitle(R.string.admin_featureflag_title)
        setSubtitle(R.string.admin_featureflag_subtitle)
        updateMenu(R.drawable.ic_reloadpin)
        // The reload icon starts a remote sync through the presenter.
        setMenuListener(presenter::onSyncFeatureFlagsPressed)
    }
}
