/*
 * Marks consumption UI state as a StatefulView, adding no members.
 */
package app.consumption

import app.ui.base.StatefulView

interface ConsumptionUiState : StatefulView
