package app.analytics.payment

import app.ui.base.StatefulView

/**
 * Marker view type that keys payment view states and stored results.
 */
interface PaymentView : StatefulView
