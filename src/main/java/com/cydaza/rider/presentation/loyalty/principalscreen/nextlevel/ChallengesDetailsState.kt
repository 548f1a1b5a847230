/*
 * A sealed UiAction type whose only case signals a challenge details error.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import app.mvi.UiAction

sealed class ChallengesDetailsState : UiAction {
    data object ChallengesDetailsError : ChallengesDetailsState()
}
