/*
 * Binds the detail fragment's view fields to views found by id in the given source and wires the
 * cancel button's clicks to onCancelReservationTap. reset clears the same fields. Each lookup is
 * required, so a layout lacking any of these ids fails at inject time, with the quoted field name
 * in the error.
 */
package com.cydaza.rider.ui.fragments.active_reservations;

import android.view.View;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class ActiveReservationsDetailFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment> {
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_reservations_detail_loading, "field 'mVLoading'");
    target.mVLoading = view;
    view = finder.findRequiredView(source, R.id.bt_help_cancel_journey, "field 'mBtnCancelReservation' and method 'onCancelReservationTap'");
    // The cast throws ClassCastException if the layout's view under this id is not a Button.
    target.mBtnCancelReservation = (android.widget.Button) view;
    // The listener ignores the clicked view and always calls the fragment's handler, so the button
    // needs no other click setup.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onCancelReservationTap();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reservation_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reservation_pick_up_location, "field 'mVPickUpLocation'");
    target.mVPickUpLocation = view;
    view = finder.findRequiredView(source, R.id.tv_reservation_drop_off_location, "field 'mVDropOffLocation'");
    target.mVDropOffLocation = view;
    view = finder.findRequiredView(source, R.id.v_reservation_detail_container, "field 'mReservationDetailContainer'");
    target.mReservationDetailContainer = view;
    view = finder.findRequiredView(source, R.id.reservation_drop_off_separator, "field 'mReservationDropOffSeparator'");
    target.mReservationDropOffSeparator = view;
  }
  /**
   * Nulls every field set by inject, so the fragment keeps no references to the old view
   * hierarchy.
   */
  public void reset(com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment target) {
    target.mVLoading = null;
    target.mBtnCancelReservation = null;
    target.mTvStartTime = null;
    target.mVPickUpLocation = null;
    target.mVDropOffLocation = null;
    target.mReservationDetailContainer = null;
    target.mReservationDropOffSeparator = null;
  }
}
