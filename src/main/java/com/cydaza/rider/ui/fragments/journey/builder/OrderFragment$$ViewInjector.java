/*
 * Binds OrderFragment's view fields and click handlers to views in a layout. inject looks up each
 * id through the finder in the given source, casts where the field type is narrower than View, and
 * stores the result on the target; three of the views also get click listeners that call fragment
 * methods. reset sets all fifteen fields back to null, which is why the fragment checks many of
 * them before use.
 */
package com.cydaza.rider.ui.fragments.journey.builder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class OrderFragment$$ViewInjector implements ButterKnife.Injector<OrderFragment> {
  public void inject(ButterKnife.Finder finder, final OrderFragment target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field and any method so the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.order_pick_up_text_layout, "field 'mAddressContainer'");
    target.mAddressContainer = view;
    view = finder.findRequiredView(source, R.id.order_pick_up_address_container, "field 'mPickUpAddressContainer' and method 'onSetAddressClick'");
    target.mPickUpAddressContainer = view;
    // The listener ignores the clicked view and forwards to the fragment; target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSetAddressClick();
        }
      });
    // A view of another type here throws ClassCastException at the cast, not a lookup error.
    target.mTvPickUpAddressFirstLine = (TextView) finder.findRequiredView(source, R.id.tv_order_pick_up_address_first_line, "field 'mTvPickUpAddressFirstLine'");
    view = finder.findRequiredView(source, R.id.tv_order_pick_up_address_second_line, "field 'mTvPickUpAddressSecondLine'");
    target.mTvPickUpAddressSecondLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_pick_up_address_searching, "field 'mTvPickUpAddressLoading'");
    target.mTvPickUpAddressLoading = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_out_of_bounds_error, "field 'mNoCydazaRegionError'");
    target.mNoCydazaRegionError = view;
    view = finder.findRequiredView(source, R.id.order_button_container, "field 'mOrderButtonsContainer'");
    target.mOrderButtonsContainer = view;
    // mBtnSelectVehicle is stored as a plain View, so any view type passes here.
    view = finder.findRequiredView(source, R.id.btn_order_select_vehicle, "field 'mBtnSelectVehicle' and method 'onSelectVehicleTypeClick'");
    target.mBtnSelectVehicle = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSelectVehicleTypeClick();
        }
      });
    // The confirm button is cast to Button since the fragment sets its text.
    view = finder.findRequiredView(source, R.id.btn_order_go_to_summary, "field 'mBtnLoadSummary' and method 'onGoToConfirmClick'");
    target.mBtnLoadSummary = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onGoToConfirmClick();
        }
      });
    target.mIvSelectedVehicleIcon = (ImageView) finder.findRequiredView(source, R.id.iv_order_selected_vehicle_type, "field 'mIvSelectedVehicleIcon'");
    view = finder.findRequiredView(source, R.id.tv_order_selected_vehicle_type, "field 'mTvSelectedVehicleName'");
    target.mTvSelectedVehicleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_vehicle_type_list, "field 'mLvAvailableVehicles'");
    target.mLvAvailableVehicles = (ListView) view;
    view = finder.findRequiredView(source, R.id.pb_builder_vehicle_select, "field 'mVehicleCollectionProgress'");
    target.mVehicleCollectionProgress = view;
    view = finder.findRequiredView(source, R.id.order_builder_loading_location, "field 'mLoadingLocationView'");
    target.mLoadingLocationView = view;
    view = finder.findRequiredView(source, R.id.tv_builder_error_no_internet, "field 'mNoNetworkView'");
    target.mNoNetworkView = view;
  }

  /**
   * Clears the fields in the same order inject binds them; after this the fragment's view fields
   * stay null until inject runs again.
   */
  public void reset(OrderFragment target) {
    target.mAddressContainer = null;
    target.mPickUpAddressContainer = null;
    target.mTvPickUpAddressFirstLine = null;
    target.mTvPickUpAddressSecondLine = null;
    target.mTvPickUpAddressLoading = null;
    target.mNoCydazaRegionError = null;
    target.mOrderButtonsContainer = null;
    target.mBtnSelectVehicle = null;
    target.mBtnLoadSummary = null;
    target.mIvSelectedVehicleIcon = null;
    target.mTvSelectedVehicleName = null;
    target.mLvAvailableVehicles = null;
    target.mVehicleCollectionProgress = null;
    target.mLoadingLocationView = null;
    target.mNoNetworkView = null;
  }
}
