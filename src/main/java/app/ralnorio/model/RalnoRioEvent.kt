package app.ralnorio.model

import app.mvi.UiAction
import com.cydaza.rider.domain.mobiledata.MobileData

sealed class RalnoRioEvent : UiAction {
    /** Pick a phone prefix among the mobile data's, current being the one chosen now. */
    data class ShowMobileDataDialog(val mobileData: MobileData, val current: String) : RalnoRioEvent()

    data class OpenTerms(val url: String) : RalnoRioEvent()

    object Close : RalnoRioEvent()
}
