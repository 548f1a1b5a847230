/*
 * Marker type whose class is the key under which the route state for this screen is saved and
 * popped.
 */
package com.cydaza.rider.permission

import app.ui.base.StatefulView

internal interface PermissionRequesterRoute : StatefulView
