/*
 * Adds nothing to StatefulView, the type the presenter map keys on.
 */
package com.cydaza.rider.presentation.zensaro

import app.ui.base.StatefulView

interface ZensaRoView : StatefulView
