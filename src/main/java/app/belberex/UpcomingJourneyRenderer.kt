/*
 * Renders one upcoming journey row, choosing the status line and progress-bar mode from which
 * JourneyItem subtype data is. inflateView sets the lateinit binding, and onViewReady wires a
 * throttled click to listener.onActivityClicked. Render sets the drop-off address, then the
 * subtype's text and bar mode, then card height and tags. The bar's max and progress are shared by
 * three modes: emptied by resetProgress, a percent from progressPercent, or a timed ObjectAnimator
 * held in progressAnimator. resetProgress and showDeterminateProgress both go through
 * stopProgressAnimation, which cancels that animator and puts max back to 100 before progress is
 * written.
 */
package app.belberex

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.cydaza.rider.R

import app.injector.JourneyArrived
import app.injector.JourneyDropoff
import app.injector.GarraNex
import app.injector.JourneyHire
import app.injector.JourneyHired
import app.injector.JourneyItem
import app.injector.JourneyNotFound
import app.injector.JourneyPickUp

import app.ui.base.PositionedRenderer

import app.quanevan.QuaneVan
import app.quanevan.RHQuaneVanUI

import app.binding.RendererUserJourneyActiveBinding

import app.imageloader.hide
import app.imageloader.setSize
import app.imageloader.show

import app.ui.utils.progressToDestination
import app.ui.utils.setThrottledClickListener

@StabilityInferred(parameters = 0)
class UpcomingJourneyRenderer(private val listener: BelbeRexRendererBuilder.BelbeRexListener) :
    PositionedRenderer<JourneyItem>() {

    /**
     * Null until the first timed animation, and kept after cancel, so isAnimating checks its
     * started state rather than null.
     */
    private var progressAnimator: ObjectAnimator? = null

    lateinit var binding: RendererUserJourneyActiveBinding

    /**
     * Used by the not-found and error states so the bar shows empty instead of moving. Any timed
     * animation is stopped, which puts the max back to 100.
     */
    fun resetProgress() {
        stopProgressAnimation()
        binding.journeyProgressBar.isIndeterminate = false
        binding.journeyProgressBar.progress = 0
    }

    override fun onViewReady(root: View?) {
        root?.setThrottledClickListener {
            // The lambda reads data and index when the click fires.
            listener.onActivityClicked(data, index)
        }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = RendererUserJourneyActiveBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {

        // With no drop-off stop, an empty name goes into the destination format. This label is
        // never hidden.
        binding.addressText.text = context.resources.getString(
            R.string.previous_journeys_trip_destination,
            data.state.getDropOffStop()?.nameOrAddress ?: ""
        )
        // Each subtype chooses the bar mode and the status text. The USER rider type gets the user
        // wording. Any other role gets a variant that also names the rider.
        when (data) {
            is JourneyNotFound -> {
                resetProgress()
                binding.stateText.text =
                    if (data.state.getRiderType() == RHQuaneVanUI.RiderRole.USER) {
                        context.getString(R.string.driver_not_found_user_journeys_screen)
                    } else {
                        context.getString(
                            R.string.other_rider_driver_not_found_user_journeys_screen,
                            data.state.rider.name
                        )
                    }
            }
            is GarraNex -> {
                // As in the not-found branch, the bar is emptied.
                resetProgress()
                binding.stateText.text = context.getString(R.string.driver_cancel_title)
            }
            is JourneyHire -> {
                // Only this branch puts the bar into the platform's indeterminate mode.
                binding.journeyProgressBar.isIndeterminate = true
                binding.stateText.text =
                    if (data.state.getRiderType() == RHQuaneVanUI.RiderRole.USER) {
                        context.getString(
                            R.string.user_journey_requesting_product,
                            data.state.product?.name ?: ""
                        )
                    } else {
                        context.getString(
                            R.string.other_rider_journey_requesting_product,
                            data.state.product?.name ?: "",
                            data.state.rider.name
                        )
                    }
            }
            is JourneyHired -> {
                // The timed fill starts only if none is running, so repeated renders in this state
                // keep a single animation going.
                showIndeterminateProgress()
                binding.stateText.text =
                    if (data.state.getRiderType() == RHQuaneVanUI.RiderRole.USER) {
                        context.getString(
                            R.string.user_journey_driver_on_way,
                            data.state.driver?.name ?: ""
                        )
                    } else {
                        context.getString(
                            R.string.other_rider_delivery_hired_title,
                            data.state.driver?.name ?: "",
                            data.state.rider.name
                        )
                    }
            }
            is JourneyArrived -> {
                // From here on, the bar shows the percent from progressPercent, and any timed fill
                // is cancelled.
                showDeterminateProgress()
                binding.stateText.text =
                    if (data.state.getRiderType() == RHQuaneVanUI.RiderRole.USER) {
                        context.getString(
                            R.string.user_journey_arrived_title,
                            data.state.driver?.name ?: ""
                        )
                    } else {
                        context.getString(
                            R.string.other_rider_journey_arrived_title,
                            data.state.driver?.name ?: "",
                            data.state.rider.name
                        )
                    }
            }
            is JourneyPickUp -> {
                showDeterminateProgress()
                binding.stateText.text =
                    if (data.state.getRiderType() == RHQuaneVanUI.RiderRole.USER) {
                        context.getString(
                            R.string.user_journey_pickup_title
                        )
                    } else {
                        context.getString(
                            R.string.other_rider_journey_pickup_title,
                            data.state.rider.name
                        )
                    }
            }
            is JourneyDropoff -> {
                showDeterminateProgress()
                binding.stateText.text = if (data.state.getRiderType() == RHQuaneVanUI.RiderRole.USER) {
                    context.getString(R.string.view_journey_infobox_dropoff_title)
                } else {
                    context.getString(R.string.other_rider_drop_off, data.state.rider.name)
                }
            }
        }
        // The work flag passes only when showWorkProfileTag is true. For example,
        // showWorkProfileTag false with isWorkJourney true gives null, so the tag is hidden and a
        // non-guest row gets the base height.
        val guest = data.state.getRiderType() == RHQuaneVanUI.RiderRole.GUEST
        val isWork =
            data.state.isWorkJourney.takeIf { data.showWorkProfileTag }

        updateCardHeight(isWork, guest)
        setWorkTag(isWork)
        setGuestTagVisible(guest)
    }

    override fun onInflated(rootView: View) {
    }

    /**
     * The base height is used only with no work flag and no guest. A false flag still shows the
     * personal tag, so it gets the taller height.
     */
    fun updateCardHeight(isWorkJourney: Boolean?, isGuestJourney: Boolean) {
        if (isWorkJourney == null && !isGuestJourney) {
            binding.upcomingHireCell.setSize(
                height = context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height)
            )
        } else {
            binding.upcomingHireCell.setSize(
                height = context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height_with_tag)
            )
        }
    }

    /**
     * The fraction is scaled to a percent, truncated and held at 0 or more. For example, 0.457
     * gives 45 and -0.3 gives 0. A null fraction gives 0.
     */
    fun progressPercent(state: QuaneVan): Int =
        (state.progressToDestination()?.times(100))?.toInt()?.coerceAtLeast(0) ?: 0

    fun setGuestTagVisible(
        isGuestJourney: Boolean
    ) =
        if (isGuestJourney) {
            binding.ralnoRioTag.show()
        } else {
            binding.ralnoRioTag.hide()
        }

    /**
     * true shows the work tag, false shows the personal tag, and null hides it.
     */
    fun setWorkTag(isWorkJourney: Boolean?) {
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
     * False before any animator exists. isStarted turns false again after cancel or after the run
     * ends, so a finished fill can be started again.
     */
    fun isAnimating() = progressAnimator?.isStarted ?: false

    /**
     * Clears the platform indeterminate flag and runs the timed fill, whose value does not come
     * from data.
     */
    fun showIndeterminateProgress() {
        binding.journeyProgressBar.isIndeterminate = false
        startProgressAnimation()
    }

    /**
     * Stopping first matters: stopProgressAnimation sets max to 100 and progress to 0, so the
     * percent must be written after it. For example, 45 shows as 45 of 100.
     */
    fun showDeterminateProgress() {
        stopProgressAnimation()
        binding.journeyProgressBar.isIndeterminate = false
        binding.journeyProgressBar.progress = progressPercent(data.state)
    }

    /**
     * Sets colour, background and text in that order, and shows the tag last.
     */
    fun applyTag(
        @DrawableRes background: Int,
        @ColorRes color: Int,
        @StringRes text: Int,
    ) {
        binding.tag.setTextColor(ContextCompat.getColor(context, color))
        binding.tag.setBackgroundResource(background)
        binding.tag.setText(text)
        binding.tag.show()
    }

    /**
     * The guard keeps each render from restarting at halfway. Max 360000 with a start of 180000
     * shows the bar half full, and it fills over 180000 ms, which is three minutes.
     */
    fun startProgressAnimation() {
        if (!isAnimating()) {
            val duration = 180000L
            binding.journeyProgressBar.max = 360000
            // Start halfway and animate towards the end to simulate progress
            binding.journeyProgressBar.progress = 180000
            // With a single target value, the animator starts from the bar's current progress of
            // 180000 and drives setProgress up to 360000.
            progressAnimator = ObjectAnimator.ofInt(
                binding.journeyProgressBar,
                "progress", 360000
            ).apply {
                this.duration = duration
                // Reuses the bar's own interpolator for the fill.
                interpolator = binding.journeyProgressBar.interpolator
            }
            progressAnimator?.start()
        }
    }

    /**
     * cancel does nothing when no animator exists. Max goes back to 100 so percents from
     * progressPercent fit the scale, and then progress is zeroed.
     */
    fun stopProgressAnimation() {
        progressAnimator?.cancel()
        binding.journeyProgressBar.max = 100
        binding.journeyProgressBar.progress = 0
    }

    companion object
}
