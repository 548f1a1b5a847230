/*
 * Binds HireFragment's six view fields to the views with matching ids in the given source, and
 * makes taps on the cancel text call onSylaFenTap. Each view is looked up with findRequiredView,
 * and the description string names the field, or the field and method, that the view belongs to.
 * reset sets the same six fields back to null so the fragment no longer holds any of these views.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class HireFragment$$ViewInjector implements ButterKnife.Injector<HireFragment> {
  /**
   * Fills the fields in layout-id order; the shared view variable is reused, so each field must be
   * assigned right after its own lookup.
   */
  public void inject(ButterKnife.Finder finder, final HireFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_fragment_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tutorial_slide_flipper, "field 'mViewFlipper'");
    target.mViewFlipper = (ViewFlipper) view;
    // This one view serves both the mTvCancel field and the onSylaFenTap click handler.
    view = finder.findRequiredView(source, R.id.tv_search_fragment_cancel, "field 'mTvCancel' and method 'onSylaFenTap'");
    target.mTvCancel = (TextView) view;
    // The final target captured here lets the listener forward every click to the fragment's
    // package-private handler.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSylaFenTap();
        }
      });
    view = finder.findRequiredView(source, R.id.states_hire_loading_layout, "field 'mLoadingView'");
    // The loading and cancel overlays are stored as plain View with no cast, so any view type can
    // carry these ids.
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.tv_horizontal_loading, "field 'mLoadingText'");
    target.mLoadingText = (TextView) view;
    view = finder.findRequiredView(source, R.id.states_hire_cancel_loading_layout, "field 'mCancelView'");
    target.mCancelView = view;
  }

  /**
   * Clears exactly the fields inject set; the click listener stays on the view itself.
   */
  public void reset(HireFragment target) {
    target.mProgressBar = null;
    target.mViewFlipper = null;
    target.mTvCancel = null;
    target.mLoadingView = null;
    target.mLoadingText = null;
    target.mCancelView = null;
  }
}
