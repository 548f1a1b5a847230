/*
 * Shows a fixed loading row for the journey list: inflate returns the loading layout without
 * attaching it to the group, and the listener, setup and render steps do nothing, so content never
 * changes the view.
 */
package com.cydaza.rider.presentation.belberex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseRenderer
import unnamed.LoadingJourneyContent

class LoadingJourneyRenderer : BaseRenderer<LoadingJourneyContent>() {

    override fun hookListeners(view: View?) {}

    override fun setUpView(view: View) {}

    override fun render() {}

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View {
        return inflater.inflate(R.layout.renderer_user_journey_loading, group, false)
    }

}
