package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * Body of an event the conversation service sends over the socket.
 */
interface CSEvent : Actionable
