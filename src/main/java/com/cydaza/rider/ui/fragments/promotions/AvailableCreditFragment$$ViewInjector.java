/*
 * Binds AvailableCreditFragment's three annotated view fields to the views with matching ids in
 * its inflated layout, and clears them again. ButterKnife.inject in onCreateView runs inject with
 * the root view, and reset nulls the same fields.
 */
package com.cydaza.rider.ui.fragments.promotions;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

/**
 * AvailableCreditFragment ButterKnife injector implementation. It is in charge of performing the
 * binding between the views and the fields in the class.
 */
public class AvailableCreditFragment$$ViewInjector implements ButterKnife.Injector<AvailableCreditFragment> {
  /**
   * findRequiredView fails if an id is absent, naming the field in its message. The list lookup
   * also casts to ListView, so lv_available_credit must be a ListView.
   */
  public void inject(ButterKnife.Finder finder, final AvailableCreditFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_available_credit, "field 'mLvAvailableCredit'");
    target.mLvAvailableCredit = (ListView) view;
    view = finder.findRequiredView(source, R.id.v_available_credit_empty_case, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.available_credit_list_loading, "field 'mAvailableCreditLoadingView'");
    target.mAvailableCreditLoadingView = view;
  }

  /**
   * Nulls the same three fields so the fragment stops holding the views.
   */
  public void reset(AvailableCreditFragment target) {
    target.mLvAvailableCredit = null;
    target.mEmptyView = null;
    target.mAvailableCreditLoadingView = null;
  }
}
