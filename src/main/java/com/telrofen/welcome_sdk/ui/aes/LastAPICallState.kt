package com.telrofen.welcome_sdk.ui.aes

/** Marks the screen states of an API call in progress: the call to repeat once the connection is back. */
internal interface LastAPICallState
