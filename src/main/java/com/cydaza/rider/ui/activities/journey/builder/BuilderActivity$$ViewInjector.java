/*
 * Butter Knife injector that binds BuilderActivity.mMapContainer to the view with id map_support,
 * failing when that view is missing, and sets the field back to null on reset.
 */
package com.cydaza.rider.ui.activities.journey.builder;

import android.view.View;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class BuilderActivity$$ViewInjector implements ButterKnife.Injector<BuilderActivity> {
  public void inject(ButterKnife.Finder finder, final BuilderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_support, "field 'mMapContainer'");
    target.mMapContainer = view;
  }

  public void reset(BuilderActivity target) {
    target.mMapContainer = null;
  }
}
