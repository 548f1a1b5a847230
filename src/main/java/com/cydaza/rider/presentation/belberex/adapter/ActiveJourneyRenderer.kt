/*
 * Renders one active journey as a card with its destination, a status message, a progress bar and
 * optional tags. inflate must run first: it checks that every required child view exists, keeps
 * the used ones in binding, and returns the card, or reports the first missing ID and returns
 * null. render then picks the status text by content subtype and rider role, drives the progress
 * bar, sizes the card and shows tags. progressAnimator persists across renders and is shared by
 * render, updateProgress and resetProgress, which cancel it when a state no longer animates.
 */
package com.cydaza.rider.presentation.belberex.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseRenderer
import kotlin.math.abs
import unnamed.ActiveJourneyListener
import unnamed.ActiveJourneyPresenter
import unnamed.ArrivedContent
import unnamed.DriverCancelledContent
import unnamed.DriverNotFoundContent
import unnamed.DriverOnWayContent
import unnamed.DropOffContent
import unnamed.GeoUtils
import unnamed.JourneyContent
import unnamed.LayoutInflaters
import unnamed.PaymentMethodViewHolder
import unnamed.PickupContent
import unnamed.RequestingContent
import unnamed.RiderRole
import unnamed.Unreachable
import unnamed.ViewBindingErrors
import unnamed.setListener
import unnamed.updateLayout

class ActiveJourneyRenderer(val presenter: ActiveJourneyPresenter) : BaseRenderer<JourneyContent>() {

    override fun hookListeners(view: View?) {
        view?.setListener(ActiveJourneyListener(this, 4))
    }

    override fun setUpView(view: View) {
    }

    lateinit var binding: PaymentMethodViewHolder

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, group, R.layout.renderer_user_journey_active, group, false)
        // missingId names the view currently being looked up and advances after each success, so a
        // failure reports exactly that view; if stateText is absent the message names
        // R.id.stateText.
        var missingId = R.id.addressText
        val addressText = ViewBindings.findChildViewById<TextView>(view, R.id.addressText)
        if (addressText != null) {
            missingId = R.id.barrierVertical
            // The barrier, guideline, moreInfo and tagContainer lookups only check that the view
            // is present; those views are not kept in binding.
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierVertical) != null) {
                missingId = R.id.ralnoRioTag
                val ralnoRioTag = ViewBindings.findChildViewById<TextView>(view, R.id.ralnoRioTag)
                if (ralnoRioTag != null) {
                    missingId = R.id.guideline
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                        missingId = R.id.journeyProgressBar
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.journeyProgressBar)
                        if (progressBar != null) {
                            missingId = R.id.moreInfo
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.moreInfo) != null) {
                                missingId = R.id.stateText
                                val stateText = ViewBindings.findChildViewById<TextView>(view, R.id.stateText)
                                if (stateText != null) {
                                    missingId = R.id.tag
                                    val tag = ViewBindings.findChildViewById<TextView>(view, R.id.tag)
                                    if (tag != null) {
                                        missingId = R.id.tagContainer
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.tagContainer) != null) {
                                            // The root is cast to CardView and passed both as the
                                            // binding's root and as its card, which render
                                            // resizes.
                                            val card = view as CardView
                                            binding = PaymentMethodViewHolder(card, addressText, ralnoRioTag, progressBar, stateText, tag, card)
                                            return card
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On this path binding stays uninitialized, so render must not run after a failed inflate;
        // reading binding then throws UninitializedPropertyAccessException.
        ViewBindingErrors.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Created only in the driver-on-way branch and kept between renders so a running animation is
     * not restarted; updateProgress and resetProgress cancel it but leave the reference set.
     */
    var progressAnimator : ObjectAnimator? = null

    override fun render() {
        val state = content
        val stateText = binding.stateText
        val destination = binding.addressText
        // A journey with no destination shows the format with an empty name.
        destination.text = context.resources.getString(
            R.string.previous_journeys_trip_destination,
            state.state.destination()?.nameOrAddress ?: "")
        // Used as a statement, so a content subtype not listed here leaves stateText unchanged.
        when (state) {
            is DriverNotFoundContent -> {
                resetProgress()
                // USER sees a first-person message; any other role gets a variant that names the
                // rider.
                stateText.text = if (state.state.role() == RiderRole.USER) {
                    context.getString(R.string.driver_not_found_user_journeys_screen)
                } else {
                    context.getString(R.string.other_rider_driver_not_found_user_journeys_screen,
                        state.state.rider.name)
                }
            }
            is DriverCancelledContent -> {
                resetProgress()
                stateText.text = context.getString(R.string.driver_cancel_title)
            }
            is RequestingContent -> {
                // While requesting, the bar spins with no measured progress.
                binding.progressBar.isIndeterminate = true
                stateText.text = if (state.state.role() == RiderRole.USER) {
                    context.getString(R.string.user_journey_requesting_product, state.state.product?.name ?: "")
                } else {
                    context.getString(R.string.other_rider_journey_requesting_product,
                        state.state.product?.name ?: "",
                        state.state.rider.name
                    )
                }
            }
            is DriverOnWayContent -> {
                binding.progressBar.isIndeterminate = false
                // The animation starts only when none exists or the last one is no longer started,
                // so repeated renders in this state keep the running one; after it ends or is
                // cancelled, the next render here starts a new one from the halfway mark.
                if (progressAnimator == null || !progressAnimator!!.isStarted) {
                    // The bar starts half full at 180000 of 360000, and the animator moves
                    // progress to 360000 over 180000 ms, one unit per millisecond, so it is full
                    // after three minutes.
                    binding.progressBar.max = 360000
                    binding.progressBar.progress = 180000
                    progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress",360000)
                    progressAnimator?.duration = 180000
                    progressAnimator?.interpolator = binding.progressBar.interpolator
                    progressAnimator?.start()
                }
                stateText.text = if (state.state.role() == RiderRole.USER) {
                    context.getString(R.string.user_journey_driver_on_way, state.state.driver?.name ?: "")
                } else {
                    context.getString(R.string.other_rider_delivery_hired_title,
                        state.state.driver?.name ?: "",
                        state.state.rider.name
                    )
                }
            }
            is ArrivedContent -> {
                // Arrived, pickup and drop-off show distance-based progress instead of the timed
                // animation.
                updateProgress()
                stateText.text = if (state.state.role() == RiderRole.USER) {
                    context.getString(R.string.user_journey_arrived_title, state.state.driver?.name ?: "")
                } else context.getString(
                    R.string.other_rider_journey_arrived_title,
                    state.state.driver?.name ?: "", state.state.rider.name
                )
            }
            is PickupContent -> {
                updateProgress()
                stateText.text = if (state.state.role() == RiderRole.USER) {
                    context.getString(R.string.user_journey_pickup_title)
                } else context.getString(R.string.other_rider_journey_pickup_title,
                    state.state.rider.name
                )
            }
            is DropOffContent -> {
                updateProgress()
                stateText.text = if (state.state.role() == RiderRole.USER) {
                    context.getString(R.string.view_journey_infobox_dropoff_title)
                } else context.getString(R.string.other_rider_drop_off, state.state.rider.name)
            }
        }
        // A GUEST role both makes the card taller and shows the ralnoRioTag label below.
        val ralnoRioTag = state.state.role() == RiderRole.GUEST
        // tagType is the journey's workTag only when the content shows tags, and null otherwise:
        // true selects the work style, false the personal style, null hides the tag.
        val tagType = if (state.showsTag()) state.state.workTag else null
        // The card uses the base height only when neither tag is shown; either tag alone selects
        // the taller height.
        if (tagType == null && !ralnoRioTag) {
            binding.card.updateLayout(null, context.resources.getDimensionPixelSize(
                    R.dimen.user_journeys_item_height))
        } else {
            binding.card.updateLayout(null, context.resources.getDimensionPixelSize(
                R.dimen.user_journeys_item_height_with_tag))
        }
        when (tagType) {
            true -> showTag(
                R.drawable.user_journeys_work_tag_background,
                R.color.default_action_primary,
                R.string.work_profile_work_tag
            )

            false -> showTag(
                R.drawable.user_journeys_personal_tag_background,
                R.color.default_body_text_positive,
                R.string.work_profile_personal_tag
            )

            null -> binding.tag.visibility = View.GONE

            else -> {
                // true, false and null cover every Boolean? value; if this branch runs, it fails
                // and returns before the guest label's visibility is set.
                Unreachable.fail()
                return
            }
        }
        if (ralnoRioTag) {
            binding.ralnoRioTag.visibility = View.VISIBLE
        } else {
            binding.ralnoRioTag.visibility = View.GONE
        }
    }

    /**
     * Fills the bar with the share of the route already covered. The animator is cancelled and max
     * reset to 100 only when one exists; otherwise max stays as it is. Example: origin to
     * destination 10, current stop to destination 4 gives 1 − 0.4 = 0.6, so progress 60. abs keeps
     * the ratio non-negative, so the result never exceeds 100.
     */
    fun updateProgress() {
        val state = content
        if (progressAnimator != null) {
            progressAnimator?.cancel()
            binding.progressBar.max = 100
            binding.progressBar.progress = 0
        }
        with(binding.progressBar) {
            isIndeterminate = false
            // A missing destination or distance gives 0. When remaining exceeds total,
            // progress is held at 0: 15 over 10 gives −0.5, so 0.
            progress = state.state.destination()?.point?.let { destination ->
                val remaining = GeoUtils.distance(state.state.currentStop.point, destination)
                // Both distances end at the destination's point, one starting at the current stop
                // and one at the origin; if either distance is null the result is null and
                // progress falls back to 0.
                state.state.destination()?.let { dest ->
                    val total = GeoUtils.distance(state.state.origin().point, dest.point)
                    if (remaining != null && total != null) 1.0 - (abs(remaining / total)) else null
                }
            }?.let { progress ->
                (progress * 100).toInt().coerceAtLeast(0)
            } ?: 0
        }
    }

    /**
     * Styles the shared tag view from three resource IDs, resolving the colour against this
     * renderer's context, and makes it visible; only render's true and false branches call it.
     */
    fun showTag(@DrawableRes backgroundRes: Int, @ColorRes colorRes: Int, @StringRes textRes: Int) {
        binding.tag.apply {
            setTextColor(ContextCompat.getColor(this@ActiveJourneyRenderer.context, colorRes))
            setBackgroundResource(backgroundRes)
            setText(textRes)
            visibility = View.VISIBLE
        }
    }

    /**
     * Empties the bar for end states: cancels any animator and sets a determinate 0 out of 100.
     * The reference is kept, but a cancelled animator is no longer started, so a later
     * driver-on-way render creates a new one.
     */
    fun resetProgress() {
        progressAnimator?.cancel()
        binding.progressBar.max = 100
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 0
    }

    companion object
}
