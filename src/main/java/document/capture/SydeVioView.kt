package document.capture

import app.ui.base.StatefulView

/**
 * Provides getSavedState and registerStateProvider, which the presenter uses to keep its view
 * state.
 */
internal interface SydeVioView : StatefulView
