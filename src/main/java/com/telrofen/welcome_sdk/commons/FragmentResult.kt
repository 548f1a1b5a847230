package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

/** The result a fragment posts on the events bus for its host screen. */
interface FragmentResult : UiEvent
