/*
 * Binds NotFoundFragment's body text, three action texts and loading overlay to the views with
 * matching ids in the source, and makes taps on the cancel, change and retry texts call
 * onCancelTap, onChangeVehicleType and onRetryTap. reset sets the same five fields back to null.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class NotFoundFragment$$ViewInjector implements ButterKnife.Injector<NotFoundFragment> {
  public void inject(ButterKnife.Finder finder, final NotFoundFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_not_found_text, "field 'mTvBody'");
    target.mTvBody = (TextView) view;
    // Each of the three action texts is both a stored field and a click target, so the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_not_found_cancel_journey, "field 'tvCancel' and method 'onCancelTap'");
    target.tvCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The final target captured by each listener is the fragment, so clicks reach its
          // package-private handlers directly.
          target.onCancelTap();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_not_found_change, "field 'tvChange' and method 'onChangeVehicleType'");
    target.tvChange = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onChangeVehicleType();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_not_found_retry, "field 'tvRetry' and method 'onRetryTap'");
    target.tvRetry = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRetryTap();
        }
      });
    view = finder.findRequiredView(source, R.id.not_found_loading_layout, "field 'mLoadingView'");
    // The loading overlay is kept as a plain View with no cast, so any view type can carry this
    // id.
    target.mLoadingView = view;
  }

  /**
   * Clears only the fields; the listeners set in inject stay on the views.
   */
  public void reset(NotFoundFragment target) {
    target.mTvBody = null;
    target.tvCancel = null;
    target.tvChange = null;
    target.tvRetry = null;
    target.mLoadingView = null;
  }
}
