/*
 * Draws a stacked card deck for picking a vehicle type: one front card for an Asap or Reserve
 * result, up to two shadow cards behind it, a loader and an error panel. Callers switch states
 * through render, showLoading and showError, which each show either the deck containers or the
 * error container and hide the other. setUpForTypes decides how many shadow cards appear, and
 * translateShadows slides them toward the front card as a slide progresses. Margins are set once
 * after inflation so the loader and shadows line up with the asap card.
 */
package com.cydaza.rider.presentation.states.vehicle_selection

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.DimensionUtils
import com.cydaza.rider.presentation.utils.ViewUtils
import com.cydaza.rider.presentation.utils.loadImage
import kotlinx.android.synthetic.main.view_vehicle_selector_deck.view.*

class VehicleSelectorDeckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Kotlin runs property initializers and init blocks in declaration order, so this value is set
    // before applyInitialLayout reads it.
    private val shadowOffsetDp = DimensionUtils.dpToPx(4)

    init {
        // Inflation must come first, because the synthetic view references that applyInitialLayout
        // uses only resolve once the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_selector_deck, this, true)
        applyInitialLayout()
    }

    fun render(state: VehicleSelectorDeckItem) {
        showDeckContainer()
        ViewUtils.show(selectedItem)
        ViewUtils.hide(vehicleTypeLoaderView)

        // Only the matching card is shown here, and the other card keeps its visibility, so it is
        // hidden only if showLoading hid it earlier. Any other state gives null and leaves both
        // cards untouched.
        val selectedItemView = when (state) {
            is ZensaRoResult.Asap -> {
                val view = asapDeckItem
                bindAsapItem(view, state)
                view
            }
            is ZensaRoResult.Reserve -> {
                val view = reserveDeckItem
                bindReserveItem(view, state)
                view
            }
            else -> null
        }

        selectedItemView?.let {
            ViewUtils.hide(vehicleTypeLoaderView)
            ViewUtils.show(it)
            // The scale is assigned, not multiplied, so repeated renders do not compound it.
            it.findViewById<ImageView>(R.id.vehicleTypeIcon)?.scaleX = iconScale
            it.findViewById<ImageView>(R.id.vehicleTypeIcon)?.scaleY = iconScale
        }
    }

    private fun showDeckContainer() {
        ViewUtils.show(deckContainer)
        ViewUtils.show(infoViewsContainer)
        ViewUtils.hide(vehicleSelectorErrorTextContainer)
    }

    private fun bindReserveItem(view: View, item: ZensaRoResult.Reserve) {
        // Each !! throws if the card layout lacks that id.
        view.findViewById<TextView>(R.id.vehicleTypeName)!!.text = item.name
        view.findViewById<TextView>(R.id.vehicleTypePrice)!!.text = item.price

        view.findViewById<ImageView>(R.id.vehicleTypeIcon)!!.loadImage(item.icon, R.drawable.il_lite_default)
    }

    private fun bindAsapItem(view: View, item: ZensaRoResult.Asap) {
        view.findViewById<TextView>(R.id.vehicleTypeName)!!.text = item.name
        view.findViewById<TextView>(R.id.vehicleTypePrice)!!.text = item.price
        view.findViewById<TextView>(R.id.vehicleTypeEta)!!.text = item.eta.format(context)

        view.findViewById<ImageView>(R.id.vehicleTypeIcon)!!.loadImage(item.icon, R.drawable.il_lite_default)

        // Only the asap card shows the information icon, and bindReserveItem never changes it.
        ViewUtils.show(view.findViewById<ImageView>(R.id.informationIcon))
    }

    fun setUpForTypes(typesCount: Int) {
        ViewUtils.hide(deckFirstShadow)
        ViewUtils.hide(deckSecondShadow)

        // Counts map to shadows as follows: 1 or fewer gives none, 2 gives the first, and 3 or
        // more gives both.
        if (typesCount > 1) {
            ViewUtils.show(deckFirstShadow)
        }

        if (typesCount > 2) {
            ViewUtils.show(deckSecondShadow)
        }
    }

    fun showLoading() {
        showDeckContainer()
        ViewUtils.hide(asapDeckItem)
        ViewUtils.hide(reserveDeckItem)
        ViewUtils.show(vehicleTypeLoaderView)
    }

    fun translateShadows(slideProgress: Float) {
        // The displacement is the gap from the shadow's top to the front card's y, so at progress
        // 1 the shadow lands on the front card. For example, selectedItem.y 100, shadow top 80 and
        // progress 0.5 give translationY 10.
        deckFirstShadow.translationY = getFirstShadowAnimationDisplacement() * slideProgress

        deckSecondShadow.translationY = slideProgress * getSecondShadowAnimationDisplacement()
    }

    private fun getFirstShadowAnimationDisplacement(): Float =
        selectedItem.y - deckFirstShadow.top

    private fun getSecondShadowAnimationDisplacement(): Float =
        selectedItem.y - deckSecondShadow.top

    // Aligns the loader with the deck items and insets each shadow card a bit more than the one in front of it
    private fun applyInitialLayout() {
        // Both margins are read from the asap card, which must sit in a FrameLayout or the cast
        // throws.
        val leftMargin = getFrameParams(asapDeckItem).leftMargin
        val rightMargin = getFrameParams(asapDeckItem).rightMargin

        setLoaderMargins(leftMargin, rightMargin)

        applyMargins(deckFirstShadow, shadowOffsetDp + leftMargin, shadowOffsetDp + rightMargin)
        // With a left margin of 16 and an offset of 8 px, the first shadow gets 24 and the second
        // 32, so each card further back is inset more.
        applyMargins(deckSecondShadow, leftMargin + shadowOffsetDp * 2, rightMargin + shadowOffsetDp * 2)
    }

    private fun setLoaderMargins(leftMargin: Int, rightMargin: Int) {
        val layoutParams = getFrameParams(vehicleTypeLoaderView)

        layoutParams.leftMargin = leftMargin
        layoutParams.rightMargin = rightMargin

        // Reassigning layoutParams makes the view request a new layout, so the edited margins take
        // effect.
        vehicleTypeLoaderView.layoutParams = layoutParams
    }

    private fun applyMargins(view: View, leftMargin: Int, rightMargin: Int) {
        val shadowParams = getConstraintParams(view)

        shadowParams.leftMargin = leftMargin
        shadowParams.rightMargin = rightMargin

        view.layoutParams = shadowParams
    }

    // Throws ClassCastException if the view's parent does not give it ConstraintLayout params.
    private fun getConstraintParams(view: View) = view.layoutParams as ConstraintLayout.LayoutParams

    private fun getFrameParams(view: View) = view.layoutParams as FrameLayout.LayoutParams

    fun showError(errorRes: Int, actionResId: Int?, onErrorClicked: () -> Unit) {
        vehicleSelectorErrorTextTitle.text = context.getText(errorRes)

        val actionText = actionResId?.let { context.getText(it) }
        // A null actionResId clears the action text instead of keeping the previous one.
        vehicleSelectorErrorActionText.text = actionText ?: ""

        ViewUtils.hide(deckContainer)
        ViewUtils.hide(infoViewsContainer)
        ViewUtils.show(vehicleSelectorErrorTextContainer)
        // Each call replaces the listener, so only the latest onErrorClicked runs.
        vehicleSelectorErrorTextContainer.setOnClickListener(ErrorClickListener(onErrorClicked))
    }

    private class ErrorClickListener(private val onErrorClicked: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            onErrorClicked.invoke()
        }
    }

    // Computed on each access, and render applies it to both axes of the icon.
    private val iconScale: Float
        get() = 1.2f
}
