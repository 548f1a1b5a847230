package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.Actionable

/**
 * An action on the state of a call.
 */
interface CallEvent : Actionable
