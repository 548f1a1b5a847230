/*
 * Binds DropOffFeedbackFragment's view fields to the views with matching ids in its layout, wires
 * their click handlers, and clears the fields again on reset. inject finds each view through the
 * Finder and casts it to the field's type. For the five questionnaire CheckedTextViews, the
 * comment TextView and the submit Button, it also sets a listener that forwards the tap to the
 * fragment. reset nulls every field that inject assigned, so the fragment stops holding the old
 * views.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class DropOffFeedbackFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.journey.states.DropOffFeedbackFragment> {
  /**
   * The target is final so the anonymous listeners can capture it, and each of them calls back
   * into this same fragment instance. The description string passed to findRequiredView names the
   * field and method, and ButterKnife puts it in the error it raises when a required id is absent
   * from the layout.
   */
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.journey.states.DropOffFeedbackFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctv_drop_off_feedback_arrival, "field 'ctvArrivalTime' and method 'onQuestionnaireOptionSelected'");
    target.ctvArrivalTime = (CheckedTextView) view;
    // All five option views share one handler. It receives the tapped view so it can tell which
    // option changed.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onQuestionnaireOptionSelected(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ctv_drop_off_feedback_service_from_driver, "field 'ctvProfessionalism' and method 'onQuestionnaireOptionSelected'");
    target.ctvProfessionalism = (CheckedTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onQuestionnaireOptionSelected(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ctv_drop_off_feedback_driving, "field 'ctvDriving' and method 'onQuestionnaireOptionSelected'");
    target.ctvDriving = (CheckedTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onQuestionnaireOptionSelected(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ctv_drop_off_feedback_journey_route, "field 'ctvJourneyRoute' and method 'onQuestionnaireOptionSelected'");
    target.ctvJourneyRoute = (CheckedTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onQuestionnaireOptionSelected(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ctv_drop_off_feedback_car_quality, "field 'ctvCarQuality' and method 'onQuestionnaireOptionSelected'");
    target.ctvCarQuality = (CheckedTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onQuestionnaireOptionSelected(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_drop_off_feedback_comments, "field 'mComment' and method 'onAddMessageClick'");
    target.mComment = (TextView) view;
    // The comment text view is itself the click target for opening the comment editor; its handler
    // takes no view argument.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onAddMessageClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_drop_off_feedback_submit, "field 'mBtnSubmit' and method 'onSubmitFeedBackClick'");
    target.mBtnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSubmitFeedBackClick();
        }
      });
    // The loading container and its label get no listener; the fragment only shows, hides or
    // relabels them. The container stays a plain View because nothing beyond visibility is used.
    view = finder.findRequiredView(source, R.id.drop_off_loading_container, "field 'mLoadingSendRating'");
    target.mLoadingSendRating = view;
    view = finder.findRequiredView(source, R.id.tv_drop_off_loading, "field 'tvLoadingSendRating'");
    target.tvLoadingSendRating = (TextView) view;
  }

  /**
   * Nulls the same nine fields that inject assigned; the click listeners already set on the views
   * are not removed here.
   */
  public void reset(com.cydaza.rider.ui.fragments.journey.states.DropOffFeedbackFragment target) {
    target.ctvArrivalTime = null;
    target.ctvProfessionalism = null;
    target.ctvDriving = null;
    target.ctvJourneyRoute = null;
    target.ctvCarQuality = null;
    target.mComment = null;
    target.mBtnSubmit = null;
    target.mLoadingSendRating = null;
    target.tvLoadingSendRating = null;
  }
}
