/*
 * Hosts the admin log list screen. onCreate builds an adapter that draws LogUI rows with
 * LogEntryItem and FilterUI rows with LogFilterItem. onViewCreated attaches the presenter, which
 * also sets the collapsing header, and onPostViewCreated puts the adapter on the list. The
 * presenter sends rows through showLogs and failures through showError. A level picked in the
 * filter row goes back to the presenter's setLevel.
 */
package app.admin.logs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import collapsing.CollapsingLayoutDelegate
import app.binding.LogsBinding
import app.imageloader.TextWrapper
import app.imageloader.hide
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.ui.base.RendererListAdapter
import app.ui.widgets.DividerItemDecoration
import com.cydaza.rider.R
import app.recycler.DelegationAdapterBuilder as RendererBuilder
import javax.inject.Inject
import logging3.LogLevel
import viewbinding.FragmentViewBindingProperty

class LogsPanelFragment : BaseFragment2(), LogsPanelView {

    @Inject
    @PresenterField
    lateinit var presenter: LogsPanelPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_admin_logs_panel

    private val binding by FragmentViewBindingProperty(this, LogsBinding::bind)

    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate
    private lateinit var logsAdapter: RendererListAdapter<LogListItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as LogsPanelPresenter
        // The host context must implement CollapsingLayoutDelegate, or this cast throws.
        // setupHeader depends on it being set here.
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built before any view exists, so setupRecycler and showLogs always find
        // it set.
        setupAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupRecycler()
    }

    override fun attachPresenter() {
        super.attachPresenter()
        setupHeader()
    }

    private fun setupAdapter() {
        logsAdapter = RendererListAdapter(
            RendererBuilder<LogListItem>()
                .bind(LogListItem.LogUI::class.java, LogEntryItem())
                .bind(LogListItem.FilterUI::class.java, LogFilterItem(::onLevelSelected))
        )
    }

    private fun onLevelSelected(logLevel: LogLevel) {
        presenter.setLevel(logLevel)
    }

    private fun setupHeader() {
        with(collapsingLayoutDelegate.collapsingLayout) {
            setTitle(R.string.admin_logs_title)
            setSubtitle(R.string.admin_logs_subtitle)
            disableDrag()
            hideMenuItem()
        }
    }

    private fun setupRecycler() {
        binding.logsList.apply {
            val divider =
                ContextCompat.getDrawable(binding.logsList.context, R.drawable.item_decorator)
            addItemDecoration(DividerItemDecoration(divider!!))
            adapter = logsAdapter
        }
    }

    override fun showLogs(items: List<LogListItem>) {
        // The whole row list is replaced, and the progress view is hidden after the first result.
        logsAdapter.items = items
        binding.progressView.hide()
    }

    override fun showError() {
        // Only a short generic message is shown, and the current list stays as it is.
        SnackbarHost.show(binding.containerPanel, SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR))
    }
}
