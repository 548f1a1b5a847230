package com.cydaza.rider.presentation.states.hired

import android.content.Context
import app.ui.base.StatefulView
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.presentation.customviews.action_list.Action
import com.cydaza.rider.presentation.customviews.action_list.HorizontalActionItemView
import com.cydaza.rider.presentation.states.destination_selection.DisclaimerUI
import com.cydaza.rider.presentation.utils.TextWrapper

/**
 * The hired state screen (a driver has taken the journey and is on the way to the pickup).
 */
interface HiredView : StatefulView {
    var actionViews: List<HorizontalActionItemView>

    var cancelLoading: Boolean

    fun getCurrentContext(): Context?

    fun renderState(state: StateUI)

    fun configureActionList(actionList: List<Action>)

    /**
     * Shows the subtitle under the driver's name and returns the text shown (null for none).
     */
    fun setSubtitle(text: TextWrapper?): String?

    fun showEtaAsLoading()

    fun showCancelConfirmationLegacy(driverName: String?, onAccept: () -> Unit, onCancel: () -> Unit)

    fun showHotHireDialog()

    fun showCancelError()

    fun initSpecialLocationInfo(disclaimer: DisclaimerUI)

    fun hideSpecialLocationInfo()
}
