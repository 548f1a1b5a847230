/*
 * Butter Knife injector for the promo screen: inject finds two views in source by id and stores
 * them in the activity's fields, and reset clears both fields again.
 */
package com.cydaza.rider.ui.activities.promotions;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class AddPromoActivity$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.activities.promotions.AddPromoActivity> {
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.activities.promotions.AddPromoActivity target, Object source) {
    View view;
    // findRequiredView fails, quoting this field name, if the id is absent, so the inflated layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.et_add_promo_new, "field 'mEtNewPromo'");
    target.mEtNewPromo = (EditText) view;
    view = finder.findRequiredView(source, R.id.v_add_promo_loading, "field 'mLoadingView'");
    target.mLoadingView =  view;
  }

  public void reset(com.cydaza.rider.ui.activities.promotions.AddPromoActivity target) {
    target.mEtNewPromo = null;
    target.mLoadingView = null;
  }
}
