package presentation.states.tips

import app.ui.base.StatefulView

/** Key to load the tips view state. */
interface TipsStateKey : StatefulView
