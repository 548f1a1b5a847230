package com.telrofen.welcome_sdk.ui.qes

/** Marks the screen states of an API call in progress: the call to repeat once the connection is back. */
interface LastAPICallState
