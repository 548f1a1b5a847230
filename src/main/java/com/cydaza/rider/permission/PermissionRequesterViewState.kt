/*
 * Immutable screen state: all text defaults to empty and the image to null until the view model
 * fills them.
 */
package com.cydaza.rider.permission

import app.mvi.ViewEvent

internal data class PermissionRequesterViewState(
    val imageResource: Int? = null,
    val mainMessage: String = "",
    val secondaryMessage: String = "",
    val denyPermissionText: String = "",
    val acceptText: String = "",
) : ViewEvent
