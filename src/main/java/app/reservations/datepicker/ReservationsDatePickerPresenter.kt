package app.reservations.datepicker

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView

/**
 * Presenter of the reservations date picker, served through the journey screen's presenters.
 */
class ReservationsDatePickerPresenter : BasePresenter2<StatefulView>()
