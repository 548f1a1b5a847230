/*
 * Declares a memberless view contract that only inherits StatefulView's behaviour.
 */
package app.analytics.checkout

import app.ui.base.StatefulView

interface SelectPaymentMethodContract : StatefulView
