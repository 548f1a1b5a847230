/*
 * Declares a StatefulView subtype for airline loyalty that adds no members of its own.
 */
package airline.loyalty

import app.ui.base.StatefulView

interface AirlineLoyaltyStateHolder : StatefulView
