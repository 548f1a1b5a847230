/*
 * Lets a presenter set the screen title from a string resource id.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion

import androidx.annotation.StringRes
import app.ui.base.StatefulView

interface PickSuggestionView : StatefulView {

  fun showTitle(@StringRes title: Int)
}
