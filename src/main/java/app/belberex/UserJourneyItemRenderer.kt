/*
 * Draws one journey reservation row. It inflates a view binding, then fills the destination, date,
 * details link, price and tags from the bound reservation, and reports taps on the whole row to
 * the listener. inflateView must run before render, since every helper writes through the lateinit
 * binding. The work/personal tag and the guest tag together decide whether the row takes the
 * taller height that leaves room for a tag.
 */
package app.belberex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.UserJourneyReservationItemBinding
import app.imageloader.hide
import app.imageloader.setSize
import app.imageloader.setVisible
import app.imageloader.show
import app.injector.JourneyReservation
import app.ui.base.PositionedRenderer
import app.ui.utils.journeyDateTimeLabel
import app.ui.utils.setThrottledClickListener
import app.util.isNotNullOrBlank
import com.cydaza.rider.R

class UserJourneyItemRenderer(private val listener: BelbeRexRendererBuilder.BelbeRexListener) :
    PositionedRenderer<JourneyReservation>() {

    private lateinit var binding : UserJourneyReservationItemBinding

    /**
     * The short height is used only when no work tag is shown and the ride is not for a guest. For
     * example, workJourney=false with no guest still gets the taller height, because the personal
     * tag is visible.
     */
    private fun updateItemHeight(workJourney: Boolean?, isRideForGuest: Boolean) = when {
        workJourney == null && !isRideForGuest ->
            binding.container.setSize(height = context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height))
        else ->
            binding.container.setSize(height = context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height_with_tag))
    }

    private fun updateGuestTag(isRideForGuest: Boolean) =
        if (isRideForGuest) binding.ralnoRioTag.show() else binding.ralnoRioTag.hide()

    /**
     * true gives the work style and false the personal style; null hides the tag.
     */
    private fun bindWorkTag(workJourney: Boolean?) = when(workJourney) {
        true -> styleTag(R.drawable.user_journeys_work_tag_background, R.color.default_action_primary,
                R.string.work_profile_work_tag)
        false -> styleTag(R.drawable.user_journeys_personal_tag_background, R.color.default_body_text_positive,
                R.string.work_profile_personal_tag)
        else -> binding.tag.hide()
    }

    /**
     * Every styled branch ends by showing the tag, so a row recycled from a hidden-tag state
     * becomes visible again.
     */
    private fun styleTag(@DrawableRes background: Int, @ColorRes color: Int, @StringRes text: Int) {
        binding.tag.setTextColor(ContextCompat.getColor(context, color))
        binding.tag.setBackgroundResource(background)
        binding.tag.setText(text)
        binding.tag.show()
    }

    override fun onViewReady(rootView: View) {
        // data and index are read when the tap happens, so a reused view reports the reservation
        // it currently shows.
        rootView.setThrottledClickListener { listener.onReservationClicked(data, index) }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Inflates with the parent's context rather than the supplied inflater.
        binding = UserJourneyReservationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.root
    }

    override fun render() {
        binding.stateText.setText(data.getDestinationNameIfSet())
        // A null or blank destination hides the label instead of leaving an empty line.
        binding.stateText.setVisible(data.getDestinationNameIfSet().isNotNullOrBlank())
        binding.dateDescription.setText(journeyDateTimeLabel(data.getStartDate()).format(context))
        binding.moreInfo.setText(context.getString(R.string.user_journey_reservation_details_link))

        // Unless the reservation asks for the work-profile tag, workJourney is null, which hides
        // the tag and feeds the height choice.
        val workJourney = if (data.showWorkProfileTag) data.state.isWorkJourney else null
        val rideForGuest = data.state.isRideForGuest

        updateItemHeight(workJourney, rideForGuest)
        bindWorkTag(workJourney)
        updateGuestTag(rideForGuest)
        bindPrice(data.getFormattedPrice())
    }


    override fun onInflated(rootView: View) {
    }

    /**
     * A null price hides the amount; otherwise the price is inserted into the estimated-price
     * string.
     */
    fun bindPrice(priceFormatted: String?) {
        priceFormatted?.let {
            binding.amount.setText(context.getString(R.string.journey_reservation_estimated_price, it))
            binding.amount.show()
        } ?: binding.amount.hide()
    }
}
