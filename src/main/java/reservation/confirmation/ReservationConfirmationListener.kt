package reservation.confirmation

import app.ui.base.StatefulView as StatefulView2

/**
 * Marker interface that adds nothing beyond StatefulView.
 */
interface ReservationConfirmationListener2 : StatefulView2
