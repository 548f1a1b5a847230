package com.cydaza.rider.ui.fragments.promotions;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

/**
 * VouchersFragment ButterKnife injector implementation. It is in charge of performing the
 * binding between the views and the fields in the class.
 */
public class VouchersFragment$$ViewInjector implements ButterKnife.Injector<VouchersFragment> {
  /**
   * findRequiredView throws if an id is missing; the quoted field name labels that error.
   */
  public void inject(ButterKnife.Finder finder, final VouchersFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vouchers_list_loading, "field 'mActiveDiscountsLoadingView'");
    target.mActiveDiscountsLoadingView = view;
    view = finder.findRequiredView(source, R.id.lv_active_vouchers, "field 'mLvActiveDiscounts'");
    // This element must be a ListView, or the cast throws.
    target.mLvActiveDiscounts = (ListView) view;
    view = finder.findRequiredView(source, R.id.v_vouchers_empty_case, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  /**
   * Nulls every bound field, so view callbacks after this would throw.
   */
  public void reset(VouchersFragment target) {
    target.mActiveDiscountsLoadingView = null;
    target.mLvActiveDiscounts = null;
    target.mEmptyView = null;
  }
}
