/*
 * Shows a bottom sheet where the rider toggles feedback options for a rating, adds a comment, or
 * confirms. The fragment only wires input to the presenter: option taps, close, back, add-comment
 * and save each call a presenter method, and the presenter pushes the updated element back through
 * showRatingFeedback. The adapter is created in onPreSetup, and the presenter is fetched in
 * onAttach. The confirm result leaves through the onSendClick callback given to create(), and the
 * sheet dismisses itself after close or save.
 */
package ratingfeedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.binding.RatingFeedbackOptionsPickerFragmentBinding
import app.lifecycle.PresenterField
import app.recycler.DelegationAdapterBuilder
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import ratingfeedback.RatingDropdownElementUI.RatingDropdownOptionElementUI as RatingDropdownOption
import viewbinding.FragmentViewBindingProperty

internal class RatingFeedbackOptionsPickerFragment : BaseBottomSheetFragment(),
    RatingFeedbackOptionsPickerView {

    @PresenterField
    lateinit var presenter: RatingFeedbackOptionsPickerPresenter
    override val layoutRes: Int = R.layout.rating_feedback_options_picker_fragment
    private val binding: RatingFeedbackOptionsPickerFragmentBinding by FragmentViewBindingProperty(
        this,
        RatingFeedbackOptionsPickerFragmentBinding::bind
    )
    /**
     * Assigned only in create(). Reading it before assignment throws, so the save button checks
     * it first; a sheet rebuilt by the system has none.
     */
    lateinit var onSendClick: (RatingDropdownElement) -> Unit

    /**
     * Lateinit, so setupRecycler must run before showRatingFeedback or the call to setItems
     * throws.
     */
    private lateinit var adapter: FeedbackOptionsAdapter
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Taken in onAttach so the presenter exists before any listener set up in onPreSetup can
        // fire.
        presenter = getPresenter() as RatingFeedbackOptionsPickerPresenter
    }

    companion object {
        fun create(
            onSendClick: (RatingDropdownElement) -> Unit,
        ): RatingFeedbackOptionsPickerFragment {
            val fragment =
                RatingFeedbackOptionsPickerFragment()
            fragment.onSendClick = onSendClick
            return fragment
        }
    }

    override fun onPreSetup() {
        super.onPreSetup()
        setupRecycler()
        setupListeners()
    }

    private fun setupRecycler() {
        adapter = createAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun setupListeners() {
        // Tracks the close tap before dismissing, while the presenter's state is still readable.
        binding.closeButton.setOnClickListener {
            presenter.onCloseTapped()
            this.dismiss()
        }

        binding.leaveAComment.setOnClickListener {
            presenter.onAddCommentTapped()
        }

        // The sheet dismisses whether or not a callback was set, so a sheet without one closes
        // without sending anything.
        binding.saveOptionsButton.setOnClickListener {
            if (::onSendClick.isInitialized) {
                presenter.onSendTapped(onSendClick)
            }
            this.dismiss()
        }
    }

    /**
     * Each option row's tap goes to onOptionToggled, which builds a new element and re-renders the
     * whole list through showRatingFeedback.
     */
    private fun createAdapter(): FeedbackOptionsAdapter {
        return FeedbackOptionsAdapter(
            rendererBuilder = DelegationAdapterBuilder<RatingDropdownOption>()
                .add(RatingDropdownOption::class.java, RatingDropdownItem { optionItem ->
                    presenter.onOptionToggled(optionItem)
                })!!
        )
    }

    override fun showRatingFeedback(ratingFeedback: RatingDropdownElement) {
        // `context!!` throws if the fragment is no longer attached when the presenter renders.
        binding.title.setText(ratingFeedback.getLabel(context!!))
        adapter.setItems(ratingFeedback.options)
    }

    /**
     * Back press is tracked like a close tap, then the base class decides whether the press is
     * consumed.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCloseTapped()
        return super.onBackPressed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expands the sheet each time the dialog is shown, skipping the collapsed state.
            setOnShowListener {
                expandSkipCollapsed()
            }
        }
    }
}
