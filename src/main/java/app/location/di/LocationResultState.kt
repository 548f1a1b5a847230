package app.location.di

import app.ui.base.StatefulView

/**
 * Key under which the location picker stores its LocationResult for the screen that opened it.
 */
interface LocationResultState : StatefulView
