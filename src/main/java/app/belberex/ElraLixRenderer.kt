/*
 * Renders one past-journey row. inflateView creates the view binding, onViewReady attaches a
 * throttled click that passes the bound data and index to the listener, and render fills the date,
 * destination, vehicle image, price, cancel badge and tags from data. The binding is lateinit, so
 * inflateView must run before render or any helper that touches the binding. Card height and both
 * tags come from the same work and guest flags, so a shown tag always comes with the taller card.
 */
package app.belberex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.JourneyEndState

import app.injector.ElraLixUI

import app.util.isNotNullOrBlank
import app.util.trimAndCapitalize

import app.ui.base.PositionedRenderer

import app.binding.UserJourneyPreviousItemBinding

import app.imageloader.hide
import app.imageloader.loadImage
import app.imageloader.setSize
import app.imageloader.setVisible
import app.imageloader.show

import app.ui.utils.journeyDateTimeLabel
import app.ui.utils.setThrottledClickListener

@StabilityInferred(parameters = 0)
class ElraLixRenderer(private val listener: BelbeRexRendererBuilder.BelbeRexListener) :
    PositionedRenderer<ElraLixUI>() {

    /**
     * Set in inflateView. Render and every helper that touches a view read it, so none of them may
     * run before inflation.
     */
    lateinit var binding: UserJourneyPreviousItemBinding

    override fun onViewReady(root: View?) {
        // The lambda reads data and index when the click fires, not when the listener is attached.
        root?.setThrottledClickListener {
            listener.onJourneyItemClicked(data, index)
        }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = UserJourneyPreviousItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        // The start time becomes a label resolved against the context, then is trimmed and
        // capitalized.
        binding.dateDescription.text =
            data.startAt.journeyDateTimeLabel().label(context).trimAndCapitalize()

        // A null or blank destination text gives setVisible false, so the label is emptied and
        // hidden.
        binding.stateText.text = getDestinationText().also {
            binding.stateText.setVisible(it.isNotNullOrBlank())
        }

        // The image is loaded only when an icon is present, and hidden otherwise.
        binding.vehicleImage.setVisible(data.vehicleIcon != null)
        data.vehicleIcon?.let {
            binding.vehicleImage.loadImage(it)
        }

        binding.amount.text = data.priceFormatted
        // Either cancel end state shows the badge. Any other end state, null included, hides it.
        setCanceledVisible(
            data.endState == JourneyEndState.RIDER_CANCEL || data.endState == JourneyEndState.DRIVER_CANCEL
        )

        val guest = data.isRideForGuest

        val isWork =
           data.isWorkJourney

        updateCardHeight(isWork, guest)
        setWorkTag(isWork)
        setGuestTagVisible(guest)
    }

    /**
     * The base height is used only when there is no work flag and no guest. For example,
     * isWorkJourney false with no guest still gets the tagged height, because the personal tag is
     * shown.
     */
    private fun updateCardHeight(isWorkJourney: Boolean?, isGuestJourney: Boolean) {
        if (isWorkJourney == null && !isGuestJourney) {
            binding.container.setSize(
                height = context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height)
            )
        } else {
            binding.container.setSize(
                height = context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height_with_tag)
            )
        }
    }

    private fun setGuestTagVisible(
        isGuestJourney: Boolean
    ) =
        if (isGuestJourney) {
            binding.ralnoRioTag.show()
        } else {
            binding.ralnoRioTag.hide()
        }

    /**
     * The flag has three states: true shows the work tag, false shows the personal tag, and null
     * hides the tag.
     */
    private fun setWorkTag(isWorkJourney: Boolean?) {
        when (isWorkJourney) {
            true -> {
                applyTag(
                    R.drawable.user_journeys_work_tag_background,
                    R.color.default_action_primary,
                    R.string.work_profile_work_tag
                )
            }
            false -> {
                applyTag(
                    R.drawable.user_journeys_personal_tag_background,
                    R.color.default_body_text_positive,
                    R.string.work_profile_personal_tag
                )
            }
            else -> {
                binding.tag.hide()
            }
        }
    }

    /**
     * The colour resource is resolved through the context, then background and text are set, and
     * the tag is shown last.
     */
    private fun applyTag(
        @DrawableRes background: Int,
        @ColorRes color: Int,
        @StringRes text: Int,
    ) {
        binding.tag.setTextColor(ContextCompat.getColor(context, color))
        binding.tag.setBackgroundResource(background)
        binding.tag.setText(text)
        binding.tag.show()
    }

    fun setCanceledVisible(visible: Boolean) {
        binding.canceled.setVisible(visible)
    }

    override fun onInflated(rootView: View) {
        // NoOp
    }

    /**
     * The end name wins over the start name. For example, a blank endName with startName set gives
     * the origin string. With both null or blank it returns null, which render treats as hidden.
     */
    fun getDestinationText(): String? {
        return when {
            data.endName.isNotNullOrBlank() -> {
                context.resources.getString(
                    R.string.previous_journeys_trip_destination,
                    data.endName
                )
            }
            data.startName.isNotNullOrBlank() -> {
                context.resources.getString(
                    R.string.previous_journeys_trip_origin,
                    data.startName
                )
            }
            else -> null
        }
    }
}
