/*
 * A marker UI event for clicks that carries no data or behaviour.
 */
package com.telrofen.welcome_sdk.commons.events

import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

class ClickEvent : UiEvent
