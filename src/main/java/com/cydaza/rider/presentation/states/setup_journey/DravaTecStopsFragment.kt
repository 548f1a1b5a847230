/*
 * Runs the journey stops editor screen: a drag-reorderable RecyclerView of stops plus two Compose
 * hosts (toolbar and main screen) that both read one observable ViewState. The presenter drives
 * the screen through the StopsView methods. The state setters swap state.value for a modified
 * copy, which makes Compose recompose. Row changes go straight to StopsAdapter, and additions and
 * removals are animated. User input flows back to the presenter through the adapter listener, the
 * ItemTouchHelper callback and the Compose lambdas. The presenter must be assigned in onAttach
 * before onViewReady runs, because the Compose setup captures bound references to its methods.
 */
package com.cydaza.rider.presentation.states.setup_journey

import a30.StopsToolbar
import a30.ToolbarUiState
import android.content.Context
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.replaceAt
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.presentation.toolbar.ToolbarState
import com.cydaza.rider.presentation.utils.executeSafely
import com.cydaza.rider.presentation.utils.hideKeyboard
import com.cydaza.rider.presentation.utils.scrollTo
import d30.RalnoRioDialog
import ir.Tooltip
import ir.createToolTip
import `is`.AppSnackbar
import `is`.SnackbarData
import `is`.SnackbarType
import jx.ReserveDatePickerDialog
import kq.BaseFragment2
import l5.AppTheme
import m40.TextResource
import m40.hide
import m40.runWhenAttached
import m40.show
import mr.AlertDialogFragment
import n70.Stop
import or.ButtonStyle
import or.DialogButton
import or.DialogConfiguration
import viewbinding.ViewBindingDelegate
import x20.DravaTecStopsPresenter
import x20.StopItem
import x20.StopsAdapterListener
import x20.StopsView
import xf.FragmentDravaTecStopsBinding
import xn.PresenterInject
import y20.StopElement
import y20.StopsScreen
import y20.ViewState
import java.util.Date

class DravaTecStopsFragment : BaseFragment2(), StopsView {

    companion object

    /**
     * Assigned in onAttach from providePresenter. Any read before that, including the bound
     * references built in onViewReady, throws UninitializedPropertyAccessException.
     */
    @PresenterInject
    override lateinit var presenter: DravaTecStopsPresenter

    private val binding by ViewBindingDelegate(this, FragmentDravaTecStopsBinding::bind)
    /**
     * Reported as-is by getToolbarState. The Compose toolbar gets its content from
     * state.locationStatus, not from this field.
     */
    private var toolbarState = ToolbarState(ToolbarState.Type.NONE)
    /**
     * Created on the first addStop or removeStopAt and then reused for every later list insertion
     * or removal.
     */
    private val transition by lazy { createAutoTransition() }

    private val layoutId = R.layout.fragment_setup_journey_stops
    override fun getLayoutResId() = layoutId

    /**
     * Every StopsView setter replaces the whole value with a copy rather than mutating it. The
     * assignment is what Compose observes, so both setContent blocks recompose with the new
     * ViewState.
     */
    private val state = mutableStateOf(ViewState())
    /**
     * Starts at -1, so isAtTop reports false until this becomes 0.
     */
    private var selectedIndex = -1

    /**
     * Long-press drag is disabled, so a drag begins only when something calls startDrag on
     * itemTouchHelper. That helper is handed to StopsAdapter for this purpose.
     */
    private val touchCallback = object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled() = false

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Drag is limited to the vertical directions, and the swipe flags are 0, so rows
            // cannot be swiped away and onSwiped is left empty.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Only the presenter learns of the move here; the adapter item itself moves when
            // onStopMoved is called. Returning true tells ItemTouchHelper the swap was accepted,
            // so it keeps tracking the dragged row.
            presenter.onItemMoved(viewHolder.absoluteAdapterPosition,
                target.absoluteAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // ItemTouchHelper reports IDLE (with a null holder) when a drag ends, so this branch
            // runs only at the start of a drag. The end of the drag is handled in clearView.
            if(actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if(viewHolder is StopsAdapter.ViewHolder) {
                    presenter.onDragStarted(viewHolder.absoluteAdapterPosition)
                    viewHolder.onDragStarted()
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs once the dropped row has settled. The holder's position at that point is its final
        // index, which becomes the drop position reported to the presenter.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as? StopsAdapter.ViewHolder)?.onDragEnded()
            presenter.onDragFinished(viewHolder.absoluteAdapterPosition)
        }
    }

    /**
     * Built together with the fragment, but it has no effect until initStopsList attaches it to
     * binding.stopsList.
     */
    private val itemTouchHelper = ItemTouchHelper(touchCallback)
    private val stopsAdapter = StopsAdapter(itemTouchHelper = itemTouchHelper,
        listener = object : StopsAdapterListener {
            override fun onFocus(index: Int) {
                presenter.onStopFocused(index)
            }

            override fun onTextSubmitted(index: Int, text: String) {
                presenter.onStopTextSubmitted(index, text)
            }

            override fun onTextChanged(index: Int, text: String) {
                presenter.onStopTextChanged(index, text)
            }

            override fun onAddClick() {
                // ItemAnimator.isRunning(listener) calls the listener immediately when no
                // animation is running, or else once the running ones finish. This keeps an add
                // from racing an insertion animation already in progress. The elvis branch fires
                // only when the list has no itemAnimator at all.
                binding.stopsList.itemAnimator?.isRunning {
                    presenter.onAddStopClicked()
                } ?: presenter.onAddStopClicked()
            }

            override fun onRemoveClick(index: Int) {
                // Same deferral as onAddClick, so a removal never starts while earlier row
                // animations are still running.
                binding.stopsList.itemAnimator?.isRunning {
                    presenter.onRemoveClicked(index)
                } ?: presenter.onRemoveClicked(index)
            }

            override fun onTooltipCreated(toolTip: Tooltip) {
                val stopsList = binding.stopsList
                // A tooltip created while the list is detached is closed at once. Otherwise the
                // listener closes it when the list leaves the window and unregisters itself, so it
                // fires only once.
                if (!stopsList.isAttachedToWindow) {
                    toolTip.dismiss()
                } else {
                    stopsList.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            stopsList.removeOnAttachStateChangeListener(this)
                            toolTip.dismiss()
                        }
                    })
                }
            }
        })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if providePresenter returns any other presenter type.
        presenter = providePresenter() as DravaTecStopsPresenter
    }

    /**
     * Restores resize mode on pause; pan mode is set when the view is created and on resume.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With ADJUST_PAN the window shifts to keep the focused stop field visible instead of
        // resizing the layout under the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * The order matters because initStopsList attaches the adapter and touch helper only after
     * both Compose hosts have their content.
     */
    override fun onViewReady() {
        super.onViewReady()
        setupToolbar()
        setupComposeView()
        initStopsList()
    }

    override fun getToolbarState(): ToolbarState = toolbarState

    override fun onBackPressed(): Boolean {
        // The back press is always consumed, leaving the presenter to decide whether to navigate
        // or to show showUnsavedChangesAlert.
        presenter.onBackTapped()
        return true
    }

    override fun getDefaultIndex() = -1

    override fun isAtTop(): Boolean = selectedIndex == 0

    /**
     * Returns one placeholder Stop built from the default index -1.
     */
    override fun getStops(): List<Stop> = listOf(Stop(getDefaultIndex()))

    override fun setStops(elements: List<StopElement>) {
        state.value = state.value.copy(elements = elements)
    }

    override fun replaceStops(stops: List<StopItem>) {
        stopsAdapter.replace(stops)
    }

    override fun addStop(stopUI: StopItem) {
        // beginDelayedTransition must come before the adapter change so the layout difference is
        // animated using the 100 ms AutoTransition.
        TransitionManager.beginDelayedTransition(binding.stopsList, transition)
        stopsAdapter.add(stopUI)
    }

    override fun removeStopAt(index: Int) {
        TransitionManager.beginDelayedTransition(binding.stopsList, transition)
        stopsAdapter.removeAt(index)
    }

    override fun highlightStop(number: Int) {
        stopsAdapter.highlight(number)
    }

    override fun onStopMoved(from: Int, to: Int) {
        stopsAdapter.move(from, to)
    }

    override fun onStopClicked(stop: StopItem) {
        stopsAdapter.select(stop)
    }

    override fun updateElement(element: StopElement) {
        val currentStops = state.value.elements
        // Elements are matched by id, not by position. For example, with ids [a, b, c] and an
        // element with id b, index is 1 and only that entry is replaced. An unknown id gives -1,
        // and the update is silently dropped.
        val index = currentStops.indexOfFirst { it.id == element.id }
        if (index > -1) {
            state.value =
                state.value.copy(elements = currentStops.replaceAt(index, element))
        }
    }

    override fun notifyStopsChanged() {
        // Rebinds every row, so it costs more than the targeted add, remove and move calls above.
        stopsAdapter.notifyDataSetChanged()
    }

    override fun setSelectorAvailable(available: Boolean) {
        state.value = state.value.copy(selectorAvailable = available)
    }

    /**
     * The parameter shadows the field, which is why the field is reached through this.state. The
     * toolbar host is made visible here, so it appears once a location status has been delivered.
     */
    override fun setLocationStatus(state: ToolbarUiState) {
        this.state.value = this.state.value.copy(locationStatus = state)
        binding.composeToolbar.show()
    }

    override fun setProgressVisible(visible: Boolean) {
        state.value = state.value.copy(progressVisible = visible)
    }

    override fun setIconsVisible(visible: Boolean) {
        state.value = state.value.copy(iconsVisible = visible)
    }

    override fun showIconsGroup() {
        binding.iconsHiderGroup.show()
    }

    override fun hideIconsGroup() {
        binding.iconsHiderGroup.hide()
    }

    override fun showRalnoRioTooltip() {
        val anchor = binding.ralnoRioTooltipAnchor
        val text = getString(R.string.edit_journey_rider_top_selector_tooltip)
        // The builder is configured by configureTooltip, which also routes dismissal back to the
        // presenter.
        createToolTip(anchor, text) {
            configureTooltip(this@DravaTecStopsFragment, this)
        }.show()
    }

    override fun setStartAtText(startAt: TextResource?) {
        // A null startAt clears the text. Otherwise the resolved text follows the "when" label and
        // a space, so a resolved value of "10:30" becomes "<when label> 10:30".
        state.value =
            state.value.copy(startAtText = startAt?.resolve(requireContext())?.let {
                "${getString(R.string.setup_journey_reserve_view_when)} $it"
            })
    }

    override fun showSuccessTitle() {
        showSuccessMessage(R.string.my_places_wispher_success_title)
    }

    override fun showDeleteChangesTitle() {
        showSuccessMessage(R.string.my_places_wispher_changes_delete_title)
    }

    /**
     * Shows a SUCCESS-typed snackbar on rootView for the given string resource; showErrorMessage
     * does the same with the ERROR type.
     */
    private fun showSuccessMessage(resId: Int) {
        AppSnackbar.show(
            binding.rootView, SnackbarData(
                message = TextResource(resId),
                type = SnackbarType.SUCCESS
            )
        )
    }

    override fun showCreateFavoriteError() {
        showErrorMessage(R.string.my_places_create_favorite_error)
    }

    override fun showDeleteFavoriteError() {
        showErrorMessage(R.string.my_places_delete_favorite_error)
    }

    override fun showEmptyOriginError() {
        showErrorMessage(R.string.empty_origin_error)
    }

    fun showErrorMessage(@StringRes text: Int) {
        AppSnackbar.show(
            binding.rootView, SnackbarData(
                message = TextResource(text),
                type = SnackbarType.ERROR
            )
        )
    }

    override fun showPermissionDeniedError() {
        // The snackbar's action lambda calls presenter.onPermissionSettingsClosed.
        AppSnackbar.show(binding.rootView,
            SnackbarData(TextResource(R.string.permissions_permanently_denied_message),
                SnackbarType.ERROR)).action {
            presenter.onPermissionSettingsClosed()
        }
    }

    override fun showRalnoRioDialog(rider: NordaVanRalnoRio?) {
        // The dialog is shown only once the fragment is attached, inside executeSafely and on the
        // UI thread. This lets the presenter call it from any thread. The class name is used as
        // the fragment-manager tag.
        runWhenAttached {
            (activity as? AppCompatActivity)?.let { activity ->
                activity.executeSafely {
                    activity.runOnUiThread {
                        RalnoRioDialog.newInstance(rider,
                            { presenter.onRalnoRioSelected(it) },
                            { presenter.onRalnoRioDismissed() }).show(activity.supportFragmentManager,
                            RalnoRioDialog::class.java.name)
                    }
                }
            }
        }
    }

    override fun showReserveDatePicker(date: Date) {
        runWhenAttached {
            (activity as? AppCompatActivity)?.let { activity ->
                activity.executeSafely {
                    activity.runOnUiThread {
                        // The bound reference passes the picked date straight to the presenter,
                        // and date is the picker's starting value.
                        ReserveDatePickerDialog.newInstance(presenter::onReserveDatePicked,
                            date).show(activity.supportFragmentManager,
                            ReserveDatePickerDialog::class.java.name)
                    }
                }
            }
        }
    }

    override fun showUnsavedChangesAlert(onConfirm: () -> Unit) {
        val title =
            getString(R.string.setup_journey_stops_reserve_unsaved_changes_alert_title)
        val description =
            getString(R.string.setup_journey_stops_reserve_unsaved_changes_alert_description)

        val primaryButton = DialogButton(text = getString(R.string.setup_journey_stops_reserve_unsaved_changes_alert_continue),
            style = ButtonStyle.PRIMARY)
        // Only the destructive button is given a click action, and that action runs onConfirm. The
        // primary button carries just its label and style.
        val secondaryButton = DialogButton(text = getString(R.string.setup_journey_stops_reserve_unsaved_changes_alert_back),
            style = ButtonStyle.DESTRUCTIVE) { onConfirm() }

        // The configuration is marked not cancelable and has no icon.
        val config = DialogConfiguration(title = title,
            description = description,
            icon = null,
            isCancelable = false,
            buttons = listOf(primaryButton, secondaryButton))

        (activity as? AppCompatActivity)?.let { activity ->
            activity.executeSafely {
                activity.runOnUiThread {
                    AlertDialogFragment.newInstance(config).show(activity.supportFragmentManager,
                        AlertDialogFragment::class.java.name)
                }
            }
        }
    }

    override fun hideKeyboard(onHide: () -> Unit) {
        // Focus is cleared first so no stop field keeps the input connection while the keyboard
        // hides. The activity!! throws if the fragment is detached.
        binding.stopsList.clearFocus()
        activity!!.hideKeyboard(onHide)
    }

    override fun showDialog(configuration: DialogConfiguration) {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.executeSafely {
                activity.runOnUiThread {
                    AlertDialogFragment.newInstance(configuration).show(activity.supportFragmentManager,
                        AlertDialogFragment::class.java.name)
                }
            }
        }
    }

    override fun scrollToStopsList() {
        activity?.scrollTo(binding.stopsList)
    }

    override fun refreshOnUiThread() {
        // flush runs on the main thread, because adapter changes must not happen from a background
        // thread.
        requireActivity().runOnUiThread {
            flushPendingChanges(this)
        }
    }

    private fun setupToolbar() {
        binding.composeToolbar.setContent {
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                StopsToolbar(state = state.value.locationStatus,
                    onBackClick = presenter::onBackTapped,
                    onPrileVanClick = presenter::onPrileVanClicked)
            }
        }
    }

    fun setupComposeView() {
        binding.composeView.setContent {
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                StopsScreen(viewState = state.value,
                    onReserveContainerClick = presenter::onReserveContainerClicked,
                    onLocationOnMapClick = presenter::onLocationOnMapClick,
                    onErrorGettingSuggestionsClick = presenter::onErrorGettingSuggestionsClick,
                    onLocationElementClick = presenter::onLocationElementClick,
                    onAddFavoriteClick = presenter::onAddFavoriteClick,
                    onReadyClick = presenter::onReadyClicked)
            }
        }
    }

    fun initStopsList() {
        // The layout manager refuses vertical scrolling, so the list never scrolls itself.
        // scrollToStopsList asks the activity to scroll to the list instead.
        binding.stopsList.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
        binding.stopsList.adapter = stopsAdapter
        // The touch helper is attached after the adapter is set, so drag callbacks only ever see
        // bound StopsAdapter rows.
        itemTouchHelper.attachToRecyclerView(binding.stopsList)
    }

    private fun configureTooltip(fragment: DravaTecStopsFragment, builder: Tooltip.Builder) {
        // The tooltip sits below its anchor with an offset of 0.5 and lasts 4000 ms. Its dismissal
        // is reported through presenter.onTooltipDismissed.
        builder.position(Gravity.BOTTOM)
        builder.offset(0.5f)
            .duration(4000L)
            .onDismiss {
                fragment.presenter.onTooltipDismissed()
            }
        builder.anchor(fragment)
    }

    private fun createAutoTransition() = AutoTransition().apply {
        // 100 ms keeps the add and remove animations short enough to run between consecutive taps.
        setDuration(100L)
    }

    private fun flushPendingChanges(fragment: DravaTecStopsFragment) {
        fragment.stopsAdapter.flush()
    }
}
