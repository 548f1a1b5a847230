/*
 * Binds the list fragment's list, loading and empty views by id, and routes clicks on the
 * empty-state order button to onCreateJourneyTap. reset clears the bound fields. Every lookup is
 * required, so a missing id fails inject with the quoted description.
 */
package com.cydaza.rider.ui.fragments.active_reservations;

import android.view.View;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class ActiveReservationsListFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment> {
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_active_reservations, "field 'mLvActiveReservations'");
    target.mLvActiveReservations = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.active_reservations_loading_view, "field 'mVLoading'");
    target.mVLoading = view;
    view = finder.findRequiredView(source, R.id.view_empty_active_reservations, "field 'mVEmptyList'");
    target.mVEmptyList = view;
    // The button is looked up only to attach the listener; no field keeps it, which is why reset
    // does not touch it.
    view = finder.findRequiredView(source, R.id.btn_empty_active_reservations_order, "method 'onCreateJourneyTap'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onCreateJourneyTap();
        }
      });
  }
  public void reset(com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment target) {
    target.mLvActiveReservations = null;
    target.mVLoading = null;
    target.mVEmptyList = null;
  }
}
