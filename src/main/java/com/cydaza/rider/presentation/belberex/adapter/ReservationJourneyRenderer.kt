/*
 * Shows one reserved journey as a card in the user journeys list. inflate inflates the layout,
 * checks the required child views and builds the binding. hookListeners sends the content's state
 * to the callback when the card is clicked. render fills the destination, date, details link,
 * tags, card height and estimated price from content.state. render and showTag depend on the
 * lateinit binding, so they need a successful inflate first.
 */
package com.cydaza.rider.presentation.belberex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import unnamed.DateFormatting
import unnamed.DocumentStateBinding
import unnamed.ReservationJourneyContent
import unnamed.UserJourneysCallback
import unnamed.ViewBindingErrors
import unnamed.hasText
import unnamed.setClickListener
import app.imageloader.setSize
import com.cydaza.rider.presentation.utils.setVisible

/**
 * Renderer which represents a preview of a reserved user journey
 */
class ReservationJourneyRenderer(val callback: UserJourneysCallback) :
    BaseRenderer<ReservationJourneyContent>() {
    /**
     * Assigned only when every required child view is found; until then, any access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DocumentStateBinding

    /**
     * Views are checked in a fixed nested order, and missingId tracks the one being looked up.
     * barrierVertical, guideline, reservationImage and tagContainer only need to exist and are not
     * stored.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.renderer_user_journey_reservation, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.amount
        val amount = ViewBindings.findChildViewById<TextView>(view, R.id.amount)
        if (amount != null) {
            missingId = R.id.barrierVertical
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierVertical) != null) {
                // The root is cast to CardView and passed both as the binding root and as its card
                // field, which render resizes.
                val card = view as CardView
                missingId = R.id.dateDescription
                val dateDescription = ViewBindings.findChildViewById<TextView>(view, R.id.dateDescription)
                if (dateDescription != null) {
                    missingId = R.id.ralnoRioTag
                    val ralnoRioTag = ViewBindings.findChildViewById<TextView>(view, R.id.ralnoRioTag)
                    if (ralnoRioTag != null) {
                        missingId = R.id.guideline
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                            missingId = R.id.moreInfo
                            val moreInfo = ViewBindings.findChildViewById<TextView>(view, R.id.moreInfo)
                            if (moreInfo != null) {
                                missingId = R.id.reservationImage
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.reservationImage) != null) {
                                    missingId = R.id.stateText
                                    val stateText = ViewBindings.findChildViewById<TextView>(view, R.id.stateText)
                                    if (stateText != null) {
                                        missingId = R.id.tag
                                        val tag = ViewBindings.findChildViewById<TextView>(view, R.id.tag)
                                        if (tag != null) {
                                            missingId = R.id.tagContainer
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.tagContainer) != null) {
                                                binding = DocumentStateBinding(
                                                    card,
                                                    amount,
                                                    card,
                                                    dateDescription,
                                                    ralnoRioTag,
                                                    moreInfo,
                                                    stateText,
                                                    tag
                                                )
                                                // The only return of a non-null view, and the only
                                                // place binding is set.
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
        }
        // missingId names the first view that failed the lookup; its resource name goes into the
        // reported message.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun hookListeners(view: View) {
        // Passes content.state, not the whole content, and reads it at click time.
        view.setClickListener { callback.onPlannedReservationClick(content.state) }
    }

    /**
     * The destination text is taken only when hasDestination is true; otherwise it becomes null
     * and the label is hidden, even if a destination object is present.
     */
    override fun render() = with(binding) {
        (stateText as TextView).text =
            content.state.destination.takeIf { content.state.hasDestination }?.nameOrAddress
        (stateText as TextView).setVisible(
            content.state.destination.takeIf { content.state.hasDestination }?.nameOrAddress.hasText()
        )
        // The date is formatted from the reservation start time on every render.
        dateDescription.text = DateFormatting.of(content.state.startAt).format(context)
        (moreInfo as TextView).text = context.getString(R.string.user_journey_reservation_details_link)
        // The work flag counts only when isWorkTagVisible is true. For example, isWorkJourney true
        // with isWorkTagVisible false gives null, so the tag is hidden and, unless the ride is for
        // a guest, the normal height is used.
        var workJourney: Boolean? = content.state.isWorkJourney.takeIf { content.isWorkTagVisible }
        val rideForGuest = content.state.isRideForGuest
        // The taller height is chosen whenever a work or personal tag or the guest tag will show,
        // matching the visibility rules below.
        if (workJourney == null && !rideForGuest) {
            (card as CardView).setSize(
                null,
                context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height)
            )
        } else {
            (card as CardView).setSize(
                null,
                context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height_with_tag)
            )
        }
        // null hides the tag; true and false show it with the work or personal styling.
        when (workJourney) {
            null -> {
                (tag as TextView).visibility = View.GONE
            }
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
        }

        // The guest tag follows isRideForGuest alone and is set in both branches.
        if (rideForGuest) {
            ralnoRioTag.visibility = View.VISIBLE
        } else {
            ralnoRioTag.visibility = View.GONE
        }

        // With a price, its formatted text is wrapped in the estimated-price string and shown;
        // with no price, amount is hidden and keeps whatever text it had.
        val reservationPrice = content.state.price?.priceFormatted
        when {
            reservationPrice != null -> {
                amount.text = context.getString(R.string.journey_reservation_estimated_price, reservationPrice)
                amount.visibility = View.VISIBLE
            }
            else -> {
                amount.visibility = View.GONE
            }
        }
    }

    /**
     * Applies colour, background and text to the tag and makes it visible; it reads binding, so it
     * must not run before inflate succeeds.
     */
    fun showTag(@DrawableRes tagBackground: Int, @ColorRes tagTextColor: Int, @StringRes tagText: Int) =
        with(binding) {
            (tag as TextView).setTextColor(ContextCompat.getColor(context, tagTextColor))
            (tag as TextView).setBackgroundResource(tagBackground)
            (tag as TextView).setText(tagText)
            (tag as TextView).visibility = View.VISIBLE
        }

    /**
     * Left empty; setup happens in inflate and hookListeners.
     */
    override fun setUpView(view: View) {}

    companion object {
        const val viewTypeDefault = 0
    }
}
