/*
 * Declares the sealed intent type for this screen as a StatefulView.
 */
package loyalty.currentlevel

import app.ui.base.StatefulView

sealed interface LoyaltyCurrentLevelIntent : StatefulView
