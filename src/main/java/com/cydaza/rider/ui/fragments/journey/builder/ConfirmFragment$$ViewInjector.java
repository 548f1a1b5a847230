/*
 * Binds the views of ConfirmFragment's layout to its fields and wires two click handlers. inject
 * looks up each id through the ButterKnife Finder on source, casts the view to the field's type
 * and stores it on the target, while reset sets the same eleven fields back to null.
 */
package com.cydaza.rider.ui.fragments.journey.builder;

import android.view.View;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class ConfirmFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.journey.builder.ConfirmFragment> {
  /**
   * findRequiredView fails at once when an id is absent from source, using the description string
   * in its error, so a layout missing any of these views breaks here rather than at first use.
   */
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.journey.builder.ConfirmFragment target, Object source) {
    // One local is reused for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_builder_confirm_pick_up_address_first_line, "field 'pickUpStreet'");
    // If the layout widget is not a TextView, this cast throws ClassCastException.
    target.pickUpStreet = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_builder_confirm_pick_up_address_second_line, "field 'pickUpCountry'");
    target.pickUpCountry = (android.widget.TextView) view;
    // The drop-off container is both stored and given a click listener.
    view = finder.findRequiredView(source, R.id.builder_confirm_drop_off_container, "field 'dropOffContainer' and method 'onSetAddressClick'");
    target.dropOffContainer = view;
    // target is final so the anonymous listener can capture it; each click calls onSetAddressClick
    // on the fragment.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSetAddressClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_builder_confirm_drop_off_address_first_line, "field 'mDropOffStreet'");
    target.mDropOffStreet = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_builder_confirm_drop_off_address_second_line, "field 'mDropOffCity'");
    target.mDropOffCity = (android.widget.TextView) view;
    // Same pattern: the clear button is stored and its clicks call deleteDropOffData.
    view = finder.findRequiredView(source, R.id.ib_clear_drop_off, "field 'mIbClearDropOff' and method 'deleteDropOffData'");
    target.mIbClearDropOff = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.deleteDropOffData();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search_glass, "field 'mIvSearchIcon'");
    target.mIvSearchIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_builder_confirm_estimate, "field 'mTvEstimate'");
    target.mTvEstimate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_builder_confirm_message, "field 'mTvMessage'");
    target.mTvMessage = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn_builder_confirm_order, "field 'mOrderButton'");
    target.mOrderButton = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.builder_confirm_order_loading_view, "field 'mLoadingView'");
    // Stored as a plain View with no cast, so any widget type fits this id.
    target.mLoadingView = view;
  }

  /**
   * After this, every bound field is null; the fragment's loading-view methods check for null for
   * that reason.
   */
  public void reset(com.cydaza.rider.ui.fragments.journey.builder.ConfirmFragment target) {
    target.pickUpStreet = null;
    target.pickUpCountry = null;
    target.dropOffContainer = null;
    target.mDropOffStreet = null;
    target.mDropOffCity = null;
    target.mIbClearDropOff = null;
    target.mIvSearchIcon = null;
    target.mTvEstimate = null;
    target.mTvMessage = null;
    target.mOrderButton = null;
    target.mLoadingView = null;
  }
}
