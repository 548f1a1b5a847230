/*
 * Binds DropoffFragment's fields to the views in its drop-off layout, connects the send-rating
 * button to the fragment, and nulls those fields on reset. Every view is required except the
 * driver avatar. The avatar is looked up with findOptionalView, so its field stays null when the
 * layout lacks that id, which is why the fragment checks mCiDriverAvatar for null before loading
 * an image.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.views.CircleImageView;

public class DropoffFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.journey.states.DropoffFragment> {
  /**
   * Only the rating button gets a click listener here; the fragment sets the rating bar's change
   * listener itself in onViewCreated.
   */
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.journey.states.DropoffFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dropoff_cost, "field 'mTvDropoffCost'");
    target.mTvDropoffCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dropoff_distance_and_time, "field 'mTvDistanceAndTime'");
    target.mTvDistanceAndTime = (TextView) view;
    // No description is passed because a missing optional view raises no error, and the cast of a
    // null view leaves the field null.
    view = finder.findOptionalView(source, R.id.ci_dropoff_driver_avatar, null);
    target.mCiDriverAvatar = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_dropoff_driver_name, "field 'mTvDriverName'");
    target.mTvDriverName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_dropoff_driver_rating, "field 'mRbDriverRating'");
    target.mRbDriverRating = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.btn_dropoff_rating, "field 'mBtnSendRating' and method 'onSendRatingClick'");
    target.mBtnSendRating = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSendRatingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.drop_off_loading_container, "field 'mLoadingSendRatingView'");
    target.mLoadingSendRatingView = view;
    view = finder.findRequiredView(source, R.id.tv_drop_off_loading, "field 'mTvLoadingSendRating'");
    target.mTvLoadingSendRating = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drop_off_discount, "field 'mTvDiscount'");
    target.mTvDiscount = (TextView) view;
  }

  /**
   * Clears all nine bound fields, including the optional avatar.
   */
  public void reset(com.cydaza.rider.ui.fragments.journey.states.DropoffFragment target) {
    target.mTvDropoffCost = null;
    target.mTvDistanceAndTime = null;
    target.mCiDriverAvatar = null;
    target.mTvDriverName = null;
    target.mRbDriverRating = null;
    target.mBtnSendRating = null;
    target.mLoadingSendRatingView = null;
    target.mTvLoadingSendRating = null;
    target.mTvDiscount = null;
  }
}
