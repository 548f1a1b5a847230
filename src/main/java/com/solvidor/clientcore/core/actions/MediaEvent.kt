package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * An action on the media of one leg; id is that leg's id.
 */
interface MediaEvent : Actionable {
    val id: String
}
