package com.telrofen.welcome_sdk.commons.ui.events

/** An event a screen posts on its [UiEventsBus]. */
interface UiEvent
