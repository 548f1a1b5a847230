/*
 * Shows the rating sheet after a movo journey. A compact block holds the star rating and journey
 * details, and an extended block holds a list of rating reasons and an optional action button.
 * Every user input goes to the presenter, which calls back into the view to switch blocks, fill
 * the list and show loading. After each block switch, the slide-up panel's stops are recomputed
 * from the visible block's bottom and the panel is moved to the current or extended position.
 */
package com.cydaza.movo.presentation.states.rating

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.movo.presentation.states.base.MovoStateFragment
import com.cydaza.rider.R
import com.cydaza.rider.domain.extensions.hasAction
import com.cydaza.rider.domain.extensions.hasText
import com.cydaza.rider.domain.rating.RatingOptionAction
import com.cydaza.rider.domain.rating.RatingOptionLegacy
import com.cydaza.rider.extensions.onAnimationEnd
import com.cydaza.rider.extensions.whenMeasured
import com.cydaza.rider.injection.Inject2
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.customviews.map.MapPadding
import com.cydaza.rider.presentation.decoration.DividerItemDecoration
import com.cydaza.rider.presentation.rating.RatingReasonElementUI
import com.cydaza.rider.presentation.rating.RatingReasonRenderer
import com.cydaza.rider.presentation.utils.ContextDrawables
import com.cydaza.rider.presentation.utils.ImageLoader
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.isVisible
import com.cydaza.rider.presentation.utils.setVisible
import com.cydaza.rider.presentation.utils.show
import com.pedrogomez.renderers.RVRendererAdapter
import kotlinx.android.synthetic.main.fragment_movo_rating.*

internal class MovoRatingFragment : MovoStateFragment(), MovoRatingView {
    // Replaced in onAttach by casting statePresenter; the cast throws if that presenter is another
    // type.
    @Inject2
    override lateinit var presenter: MovoRatingPresenter
    // Only assigned in setupRecyclerView when a context exists; updateExtendedOptions before that
    // throws UninitializedPropertyAccessException.
    private lateinit var adapter: RVRendererAdapter<RatingReasonElementUI>

    override val layoutRes: Int = R.layout.fragment_movo_rating

    private val markerIdentifiers = listOf(
        MapMarkerIdentifier.JOURNEY_START,
        MapMarkerIdentifier.JOURNEY_END
    )
    // The map is fitted only to the journey start and end markers.
    override val bounds = MapMarkerIdentifierBounds(
        markerIdentifiers,
        MapPadding.create()
    )
    override var showDimmingViewAlways: Boolean = true

    // Read once, on first use of maxAllowedHeight; context!! throws if the fragment is detached at
    // that moment.
    private val topMargin by lazy {
        context!!.resources.getDimensionPixelSize(R.dimen.movo_rating_top_margin)
    }

    override fun setupViews() {
        super.setupViews()

        ratingView.setOnRatingChangeListener { presenter.onRatingChanged(it) }

        sendFeedBackButton.setOnClickListener { presenter.onSendFeedback() }
        stateHeader.setOnRightIconClickListener { presenter.onHeaderRightIconClick() }

        notNowButton.setOnClickListener { presenter.onNotNowClick() }
        sendRatingButton.setOnClickListener { presenter.onSendRating() }

        setupRecyclerView()
    }

    override fun showRatingView() {
        // Stops and panel position are refreshed now and again after ratingBlock's animation ends,
        // so the values measured after the animation also apply.
        ratingBlock.onAnimationEnd {
            updateStopsStrategy()
            slideUp?.onPositionChanged(futurePositionStrategy.current())
        }
        // Hiding the extended block first makes extendedListBottom return 0, so the stop falls
        // back to ratingBlock's bottom.
        hide(extendedRatingBlock)
        show(ratingBlock)
        updateStopsStrategy()
        slideUp?.onPositionChanged(futurePositionStrategy.current())
    }

    override val initialVisibleHeight: Int
        get() = ratingBlockBottom

    // A single stop: ratingBlock bottom 400 with the extended block hidden gives [400]; with the
    // extended block visible at bottom 900 it gives [900].
    override val stops: List<Int>
        get() = listOf(Math.max(initialVisibleHeight, extendedListBottom))

    // Caps the slider height so that the top margin stays free.
    private fun ensureSliderMaxHeight() {
        // view!! throws if there is no view. With maxHeight 1800 and topMargin 120, a view 1750
        // high is set to 1680.
        if (view?.height!! > maxAllowedHeight) {
            val layoutParams = view?.layoutParams
            layoutParams?.height = maxAllowedHeight
            view?.layoutParams = layoutParams
        }
    }

    private val extendedListBottom: Int
        get() = if (extendedRatingBlock.isVisible()) {
            extendedRatingBlock.bottom
        } else {
            0
        }

    private val maxAllowedHeight: Int
        get() = maxHeight - topMargin

    private val ratingBlockBottom: Int
        get() = ratingBlock.bottom

    private fun setupRecyclerView() {
        context?.let {
            extendedOptionsList.layoutManager = LinearLayoutManager(it)
            val drawableTopDivider =
                ContextDrawables.getDrawable(it, R.drawable.item_decorator_movo)
            extendedOptionsList.addItemDecoration(
                DividerItemDecoration(drawableTopDivider)
            )

            // Each reason row passes its clicked element to presenter.onExtendedOptionSelected.
            val builder = RatingReasonRenderer.Builder({
                presenter.onExtendedOptionSelected(it)
            })
            adapter = RVRendererAdapter(builder)
            extendedOptionsList.adapter = adapter
        }
    }

    override val isScrollAtTop: Boolean
        get() = scrollContainer.scrollY == 0

    // A nested, not inner, class, so it reaches the presenter through the fragment passed in.
    private class ActionOptionClickListener(
        private val action: RatingOptionAction,
        private val fragment: MovoRatingFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.presenter.onActionClicked(action)
        }
    }

    override fun updateExtendedOptions(extendedOptions: List<RatingReasonElementUI>) {
        // Hands the whole list to the renderer adapter's a method.
        adapter.a(extendedOptions)
    }

    // Both buttons enter loading state; nothing here turns loading off.
    override fun setLoadingIndicator() {
        sendRatingButton.setLoading(true)
        sendFeedBackButton.setLoading(true)
    }

    override fun showRatingSendButton() {
        hide(notNowButton)
        show(sendRatingButton)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = statePresenter as MovoRatingPresenter
    }

    // Fills the extended block from the option: the title is hidden when it has no text, and the
    // button's visibility follows hasAction.
    override fun showExtendedRatingOptions(rating: Double, option: RatingOptionLegacy) {
        hide(ratingBlock)
        show(extendedRatingBlock)

        val title = option.text()?.title()
        extendedOptionsTitle.text = title
        extendedOptionsTitle.setVisible(hasText(title))

        // With no action, the label and listener are left as they were and the button is hidden
        // below.
        option.action()?.let {
            actionButton.text = it.label()
            actionButton.setOnClickListener(ActionOptionClickListener(it, this))
        }
        actionButton.setVisible(hasAction(option.action()))
        ratingOptionsHint.text = option.hint()
        extendedOptionRating.setRating(rating)

        // Unlike showRatingView, the stops and extended position are only applied once the block's
        // animation ends.
        extendedRatingBlock.onAnimationEnd {
            updateStopsStrategy()
            slideUp?.onPositionChanged(futurePositionStrategy.extended())
        }
    }

    override fun renderJourneyData(
        description: TextWrapper,
        price: String,
        duration: String,
        assetImageUrl: String
    ) {
        priceText.text = price
        timeText.text = duration
        ratingMessage.text = description.toText(context)
        ImageLoader.load(assetImage, assetImageUrl)
    }

    override fun onMeasured(body: () -> Unit) {
        // The height cap is applied before body runs, each time the view is measured.
        view?.whenMeasured {
            ensureSliderMaxHeight()
            body()
        }
    }

    override fun onBackPressed(): Boolean {
        // The presenter is told first; the base class then decides whether the back press is
        // consumed.
        presenter.onBackPressed()
        return super.onBackPressed()
    }
}
