/*
 * Shows the fare, distance and duration, any discount, the driver's name, avatar and rating bar,
 * and one button labelled either skip or submit. The fragment is a passive view for
 * DropOffFragmentPresenter, which it builds in onCreate from the DropOffData argument. The
 * presenter receives the view in onStart and again in onResume, and it fills the screen through
 * calls such as showTotalPrice. Rating bar changes and button taps go to the presenter.
 * onSkipRatingTap and onSubmitRatingTap pass the outcome on to the host activity's
 * DropOffInteractionListener.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.toolbox.ImageLoader;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.io.DropOffData;
import com.cydaza.rider.ui.activities.journey.DropOffInteractionListener;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.presenters.journey.DropOffFragmentPresenter;
import com.cydaza.rider.ui.views.CircleImageView;

public class DropoffFragment extends BaseFragment implements DropOffFragmentPresenter.DropOffView {

    private static final String BUNDLE_DROP_OFF_DATA = "drop_off_data";

    @InjectView(R.id.tv_dropoff_cost)
    TextView mTvDropoffCost;
    @InjectView(R.id.tv_dropoff_distance_and_time)
    TextView mTvDistanceAndTime;
    @InjectView(R.id.ci_dropoff_driver_avatar)
    @Optional
    CircleImageView mCiDriverAvatar;
    @InjectView(R.id.tv_dropoff_driver_name)
    TextView mTvDriverName;
    @InjectView(R.id.rb_dropoff_driver_rating)
    RatingBar mRbDriverRating;
    @InjectView(R.id.btn_dropoff_rating)
    Button mBtnSendRating;
    @InjectView(R.id.drop_off_loading_container)
    View mLoadingSendRatingView;
    @InjectView(R.id.tv_drop_off_loading)
    TextView mTvLoadingSendRating;
    @InjectView(R.id.tv_drop_off_discount)
    TextView mTvDiscount;

    DropOffFragmentPresenter mPresenter;
    private DropOffInteractionListener mDropOffCallback;

    /**
     * The DropOffData travels as a Parcelable argument so it is restored with the fragment;
     * onCreate rejects a missing one.
     */
    public static DropoffFragment newInstance(DropOffData data) {
        DropoffFragment fragment = new DropoffFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_DROP_OFF_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mDropOffCallback = (DropOffInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement DropOffInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DropOffData dropOffData = getArguments().getParcelable(BUNDLE_DROP_OFF_DATA);
        if (dropOffData == null) {
            throw new IllegalArgumentException("You must provide a valid dropOffData Object");
        }
        // The presenter gets no view here. setView comes later in onStart and onResume, after
        // onViewCreated has bound the widgets.
        mPresenter = new DropOffFragmentPresenter(0, dropOffData);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume runs after setView, so any display calls it makes land on the bound widgets.
        mPresenter.setView(this);
        mPresenter.resume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity so the fragment does not keep it after detach.
        mDropOffCallback = null;
    }

    /**
     * Forwards new data to the presenter; before onCreate has built the presenter, the call does
     * nothing.
     */
    public void updateDropOffData(DropOffData dropOffData) {
        if (mPresenter != null) {
            mPresenter.updateDropOffData(dropOffData);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fromUser flag is ignored, so values set from code through showRating reach the
        // presenter as well as the rider's own changes.
        mRbDriverRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mPresenter.updateRating(rating);
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.states_drop_off_fragment;
    }

    @OnClick({R.id.btn_dropoff_rating})
    void onSendRatingClick() {
        mPresenter.onRatingButtonTap();
    }

    @Override
    public void showLoadingRating() {
        showRatingJourneySpinner();
    }

    /**
     * Shows the overlay with the sending message and hides the button so it cannot be tapped
     * twice. The null checks cover calls made after the views were reset.
     */
    private void showRatingJourneySpinner() {
        if (mTvLoadingSendRating != null) {
            mTvLoadingSendRating.setText(getString(R.string.drop_off_sending_rating_dialog_msg));
        }
        if (mLoadingSendRatingView != null) {
            mLoadingSendRatingView.setVisibility(View.VISIBLE);
        }
        if (mBtnSendRating != null) {
            mBtnSendRating.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingSkipRating() {
        showTerminatingJourneySpinner();
    }

    /**
     * Uses the same overlay as the rating spinner, but with the terminate message, for the skip
     * path.
     */
    private void showTerminatingJourneySpinner() {
        if (mTvLoadingSendRating != null) {
            mTvLoadingSendRating.setText(getString(R.string.drop_off_terminate_dialog_msg));
        }
        if (mLoadingSendRatingView != null) {
            mLoadingSendRatingView.setVisibility(View.VISIBLE);
        }
        if (mBtnSendRating != null) {
            mBtnSendRating.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingRating() {
        hideTerminatingJourneySpinner();
    }

    /**
     * Serves both loading states. After restoring the button it always sets the submit label, so
     * skip wording returns only if setSkipButton is called again.
     */
    private void hideTerminatingJourneySpinner() {
        if (mLoadingSendRatingView != null) {
            mLoadingSendRatingView.setVisibility(View.GONE);
        }
        if (mBtnSendRating != null) {
            mBtnSendRating.setVisibility(View.VISIBLE);
        }
        setBtnSendRatingText(getString(R.string.journey_state_feedback_submit_feedback));
    }

    private void setBtnSendRatingText(CharSequence text) {
        if (mBtnSendRating != null) {
            mBtnSendRating.setText(text);
        }
    }

    @Override
    public void showTotalPrice(String formattedPrice) {
        mTvDropoffCost.setText(formattedPrice);
    }

    @Override
    public void showDistanceAndDuration(String distance, String duration) {
        // The distance and duration strings fill the resource's two format arguments in that
        // order.
        String distanceAndDuration = getString(R.string.drop_off_distance_and_duration, distance, duration);
        mTvDistanceAndTime.setText(distanceAndDuration);
    }

    @Override
    public void showDriverName(String driver) {
        mTvDriverName.setText(driver);
    }

    @Override
    public void showRating(float rating) {
        mRbDriverRating.setRating(rating);
    }

    @Override
    public void showDiscount(String discount, String discountedTotalFormatted) {
        // This is the only place the discount view's visibility changes, so once shown it stays
        // visible.
        mTvDiscount.setText(getString(R.string.drop_off_discount, discount, discountedTotalFormatted));
        mTvDiscount.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // Without an avatar view in the layout, no image is requested. Volley's listener shows the
        // placeholder while loading and on error, and the image is requested bounded to the avatar
        // dimension in both width and height.
        if (mCiDriverAvatar != null) {
            CydazaApplication.getInstance().getImageLoader().get(avatarUrl,
                    ImageLoader.getImageListener(
                            mCiDriverAvatar,
                            R.drawable.profile_picture_placeholder,
                            R.drawable.profile_picture_placeholder
                    ),
                    getResources().getDimensionPixelSize(R.dimen.states_driver_avatar_size),
                    getResources().getDimensionPixelSize(R.dimen.states_driver_avatar_size));
        }
    }

    @Override
    public void setSkipButton() {
        setBtnSendRatingText(getString(R.string.journey_state_feedback_skip_feedback));
    }

    @Override
    public void setRateButton() {
        setBtnSendRatingText(getString(R.string.journey_state_feedback_submit_feedback));
    }

    @Override
    public void onSkipRatingTap() {
        mDropOffCallback.onTerminateWithoutRating();
    }

    @Override
    public void onSubmitRatingTap() {
        // Sends whatever value the rating bar shows at the moment of the call.
        mDropOffCallback.onSubmitRatingTap(mRbDriverRating.getRating());
    }
}
