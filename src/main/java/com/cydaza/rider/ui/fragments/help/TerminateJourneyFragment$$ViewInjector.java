/*
 * Binds the five views of the journey-cancel layout to TerminateJourneyFragment fields, and clears
 * them in reset. Each id is required, so a missing view stops the binding with an error that names
 * the quoted field. The terminate button also gets a click listener that calls
 * target.terminateJourney, which is why target is declared final.
 */
package com.cydaza.rider.ui.fragments.help;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class TerminateJourneyFragment$$ViewInjector implements ButterKnife.Injector<TerminateJourneyFragment> {
  public void inject(ButterKnife.Finder finder, final TerminateJourneyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_help_common_date, "field 'mStartAt'");
    target.mStartAt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_help_common_pick_up, "field 'mStartName'");
    target.mStartName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_help_common_drop_off, "field 'mEndName'");
    target.mEndName = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_terminate_journey, "field 'mBtnTerminate' and method 'terminateJourney'");
    target.mBtnTerminate = (Button) view;
    // A view holds only one click listener. This one or the one set in bindViews, whichever is set
    // last, is the one kept, and both call terminateJourney.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.terminateJourney();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_help_common_body, "field 'mTvBody'");
    target.mTvBody = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so no view reference outlives the layout.
   */
  public void reset(TerminateJourneyFragment target) {
    target.mStartAt = null;
    target.mStartName = null;
    target.mEndName = null;
    target.mBtnTerminate = null;
    target.mTvBody = null;
  }
}
