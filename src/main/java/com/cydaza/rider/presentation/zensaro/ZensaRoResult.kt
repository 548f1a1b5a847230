/*
 * Two Action2 outcomes: Success holding a JourneyFunnel, or Cancel.
 */
package com.cydaza.rider.presentation.zensaro

import app.state2.Action2

sealed class ZensaRoResult : Action2 {
    data class Success(val funnel: JourneyFunnel) : ZensaRoResult()
    data object Cancel : ZensaRoResult()
}
