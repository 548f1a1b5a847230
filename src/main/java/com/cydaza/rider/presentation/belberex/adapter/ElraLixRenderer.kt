/*
 * Shows one previous journey as a list row. inflate looks up each required child view and builds
 * the binding. hookListeners sends a row click, with the current content, to the callback. render
 * fills the bound views from content. render and showTag read the lateinit binding, so they work
 * only after inflate has succeeded; if a required view is missing, inflate reports it, returns
 * null and leaves binding unset. Row height and tag visibility both follow isWorkJourney and
 * isRideForGuest, so the taller height is used exactly when at least one of the two tags can show.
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
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.JourneyEndState
import com.cydaza.rider.presentation.base.BaseRenderer
import unnamed.DateFormatting
import unnamed.PreviousJourneyBinding
import unnamed.PreviousJourneyContent
import unnamed.UserJourneysCallback
import unnamed.ViewBindingErrors
import unnamed.ViewInflation
import unnamed.hasText
import unnamed.load
import unnamed.setClickListener
import app.imageloader.setSize
import com.cydaza.rider.presentation.utils.setVisible
import unnamed.toText

/**
 * Renderer which represents a preview of a previous user journey
 */
class ElraLixRenderer(val callback: UserJourneysCallback) :
    BaseRenderer<PreviousJourneyContent>() {
    /**
     * Set only on the success path of inflate; reading it in render or showTag before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PreviousJourneyBinding

    /**
     * Each lookup runs only if the previous one succeeded, so the first missing id in this fixed
     * order is the one reported. barrierVertical, guideline, moreInfo and tagContainer are only
     * checked for presence and are not kept in the binding.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = ViewInflation.inflate(inflater, parent, R.layout.renderer_user_journey_previous, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.amount
        val amount = ViewBindings.findChildViewById<TextView>(view, R.id.amount)
        if (amount != null) {
            missingId = R.id.barrierVertical
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierVertical) != null) {
                missingId = R.id.canceled
                val canceled = ViewBindings.findChildViewById<TextView>(view, R.id.canceled)
                if (canceled != null) {
                    // The layout root is cast to ConstraintLayout and passed both as the binding
                    // root and as its rootLayout field, which render later resizes.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.dateDescription
                    val dateDescription = ViewBindings.findChildViewById<TextView>(view, R.id.dateDescription)
                    if (dateDescription != null) {
                        missingId = R.id.ralnoRioTag
                        val ralnoRioTag = ViewBindings.findChildViewById<TextView>(view, R.id.ralnoRioTag)
                        if (ralnoRioTag != null) {
                            missingId = R.id.guideline
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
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
                                                missingId = R.id.vehicleImage
                                                val vehicleImage =
                                                    ViewBindings.findChildViewById<ImageView>(view, R.id.vehicleImage)
                                                if (vehicleImage != null) {
                                                    binding = PreviousJourneyBinding(
                                                        rootLayout,
                                                        amount,
                                                        canceled,
                                                        rootLayout,
                                                        dateDescription,
                                                        ralnoRioTag,
                                                        stateText,
                                                        tag,
                                                        vehicleImage
                                                    )
                                                    // This is the only path that initializes binding and
                                                    // returns a non-null view.
                                                    return rootLayout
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
        }
        // Reached when any lookup fails; missingId still holds the id of the view that was not
        // found, and it is turned into its resource name for the message.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun hookListeners(view: View?) {
        // The lambda reads content when the click happens, so it passes whatever item the renderer
        // holds at that moment.
        view?.setClickListener { callback.onElraLixSelected(content) }
    }

    override fun render() = with(binding) {
        val destinationView = stateText as TextView
        (dateDescription as TextView).text = DateFormatting.of(content.startAt).format(context).toText()
        // The destination is preferred and the origin is the fallback: with destinationName
        // "Airport" the destination string is used whatever originName holds; with no destination
        // text but originName "Home" the origin string is used; when hasText is false for both,
        // the result is null.
        val showDestination = when {
            content.destinationName.hasText() -> context.resources.getString(
                R.string.previous_journeys_trip_destination,
                content.destinationName
            )
            content.originName.hasText() -> context.resources.getString(
                R.string.previous_journeys_trip_origin,
                content.originName
            )
            else -> null
        }
        // Visibility and text are both set on every call, so the view reflects only the current
        // content whatever an earlier render left there.
        destinationView.setVisible(showDestination.hasText())
        destinationView.text = showDestination

        val vehicleImageUrl = content.vehicleImageUrl
        // With no URL, load is not called and the image view is cleared.
        if (vehicleImageUrl != null) {
            (vehicleImage as ImageView).load(vehicleImageUrl)
        } else {
            (vehicleImage as ImageView).setImageDrawable(null)
        }
        amount.text = content.amount
        // The canceled label shows only for RIDER_CANCEL and DRIVER_CANCEL; every other end state
        // hides it.
        canceled.setVisible(
            when (content.endState) {
                JourneyEndState.RIDER_CANCEL,
                JourneyEndState.DRIVER_CANCEL -> true
                else -> false
            }
        )
        val workJourney = content.isWorkJourney
        val rideForGuest = content.isRideForGuest
        // The normal height is used only when there is no work flag and the ride is not for a
        // guest. For example, isWorkJourney false with isRideForGuest false still takes the taller
        // with-tag height, because the personal tag is shown.
        if (workJourney == null && !rideForGuest) {
            (rootLayout as ConstraintLayout).setSize(
                null,
                context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height)
            )
        } else {
            (rootLayout as ConstraintLayout).setSize(
                null,
                context.resources.getDimensionPixelSize(R.dimen.user_journeys_item_height_with_tag)
            )
        }
        // A null work flag hides the tag; true and false both show it, with work or personal
        // background, text colour and label.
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
        // ralnoRioTag is shown only for rides for a guest and is hidden otherwise, so it is reset
        // on every render.
        if (rideForGuest) {
            (ralnoRioTag as TextView).visibility = View.VISIBLE
        } else {
            (ralnoRioTag as TextView).visibility = View.GONE
        }
    }

    /**
     * Styles and shows the shared tag view in one step. It reads binding, so it is only valid
     * after a successful inflate.
     */
    fun showTag(@DrawableRes tagBackground: Int, @ColorRes tagTextColor: Int, @StringRes tagText: Int) =
        with(binding) {
            (tag as TextView).setTextColor(ContextCompat.getColor(context, tagTextColor))
            (tag as TextView).setBackgroundResource(tagBackground)
            (tag as TextView).setText(tagText)
            (tag as TextView).visibility = View.VISIBLE
        }

    /**
     * Left empty; view lookup happens in inflate and the click handling in hookListeners.
     */
    override fun setUpView(view: View) {}

    companion object {
        const val viewTypeDefault = 0
    }
}
