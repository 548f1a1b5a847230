package com.cydaza.rider.presentation.zensaro.type.option

import android.view.View
import com.cydaza.rider.presentation.base.BaseRenderer

/**
 * Generic implementation that removes boilerplate when creating renderers
 */
abstract class JourneyOptionLabelBaseItemRenderer<T : JourneyOptionLabelListItem> : BaseRenderer<T>() {

    /**
     * The [render] method initializes the views with the properties and all other drawable properties of the view.
     */
    public override fun render() {
        //No-op
    }

    /**
     * Hooks view listeners.
     *
     * @param view for the item.
     */
    public override fun hookListeners(view: View) {
        //No-Op
    }

    /**
     * Set up item view.
     *
     * @param view for the item.
     */
    public final override fun setUpView(view: View) {
        //No-op
    }
}
