/*
 * A post-drop-off feedback screen where the rider toggles issue categories, optionally adds a
 * free-text comment, and then taps one button whose label reads skip or submit. A Rating built
 * from the fragment arguments collects the issues and the comment. The fragment observes that
 * Rating, and each update call refreshes the comment excerpt and the button wording. The comment
 * is edited in a separate activity started for a result, and the returned text is written back
 * into the Rating. Submission goes through the host activity, which must implement
 * DropOffInteractionListener and can toggle the loading overlay through LoadingInteractor.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Rating;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.journey.DropOffInteractionListener;
import com.cydaza.rider.ui.activities.journey.FeedbackExtraComment;
import com.cydaza.rider.ui.fragments.BaseFragment;

import java.util.Observable;
import java.util.Observer;

public class DropOffFeedbackFragment extends BaseFragment implements Observer, LoadingInteractor {

    /**
     * Request code that lets onActivityResult pick out the comment editor's result from other
     * results delivered to this fragment.
     */
    private static final int FEEDBACK_EXTRA_COMMENT_REQUEST_CODE = 3113;
    @InjectView(R.id.ctv_drop_off_feedback_arrival)
    CheckedTextView ctvArrivalTime;
    @InjectView(R.id.ctv_drop_off_feedback_service_from_driver)
    CheckedTextView ctvProfessionalism;
    @InjectView(R.id.ctv_drop_off_feedback_driving)
    CheckedTextView ctvDriving;
    @InjectView(R.id.ctv_drop_off_feedback_journey_route)
    CheckedTextView ctvJourneyRoute;
    @InjectView(R.id.ctv_drop_off_feedback_car_quality)
    CheckedTextView ctvCarQuality;
    @InjectView(R.id.tv_drop_off_feedback_comments)
    TextView mComment;
    @InjectView(R.id.btn_drop_off_feedback_submit)
    Button mBtnSubmit;

    @InjectView(R.id.drop_off_loading_container)
    View mLoadingSendRating;

    @InjectView(R.id.tv_drop_off_loading)
    TextView tvLoadingSendRating;

    private String journeyId;
    private DropOffInteractionListener mCallback;
    private Rating mRating;

    /**
     * The rating and journey id are stored under "amount" and "journeyId", the same keys
     * onViewCreated reads back. Fragment arguments are kept when the fragment is re-created, so
     * the values survive that.
     */
    public static DropOffFeedbackFragment newInstance(float rating, String journeyId) {
        DropOffFeedbackFragment fragment = new DropOffFeedbackFragment();

        Bundle args = new Bundle();
        args.putFloat("amount", rating);
        args.putString("journeyId", journeyId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        journeyId = getArguments().getString("journeyId");
        // A new Rating is built every time the view is created, so issues or a comment collected
        // for an earlier view are not carried into it.
        mRating = new Rating(journeyId, getArguments().getFloat("amount"));
        mRating.addObserver(this);
        // The overlay starts hidden and its label is set once here; showLoadingView and
        // hideLoadingView only change visibility afterwards.
        mLoadingSendRating.setVisibility(View.GONE);
        tvLoadingSendRating.setText(getString(R.string.drop_off_sending_rating_dialog_msg));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.states_drop_off_feedback;
    }

    @OnClick({R.id.ctv_drop_off_feedback_arrival,
            R.id.ctv_drop_off_feedback_car_quality,
            R.id.ctv_drop_off_feedback_driving,
            R.id.ctv_drop_off_feedback_service_from_driver,
            R.id.ctv_drop_off_feedback_journey_route})
    void onQuestionnaireOptionSelected(View v) {
        // The checked state is flipped in code, and the new state is mirrored into the Rating. For
        // example, tapping an unchecked arrival option sets it checked and calls addIssue("Arrival
        // time"), and tapping it again unchecks it and calls removeIssue with the same label.
        CheckedTextView ctv = (CheckedTextView) v;
        if (ctv.isChecked()) {
            ctv.setChecked(false);
            onUnCheckFeedbackOptionTap(ctv);
        } else {
            ctv.setChecked(true);
            onCheckFeedbackOptionTap(ctv);
        }
    }

    private void onUnCheckFeedbackOptionTap(@NonNull CheckedTextView v) {
        mRating.removeIssue(translateViewToString(v));
    }

    private void onCheckFeedbackOptionTap(@NonNull CheckedTextView v) {
        mRating.addIssue(translateViewToString(v));
    }

    /**
     * Maps each option id to a fixed label. Because a view always yields the same label,
     * removeIssue undoes exactly what addIssue added. Any other id throws; that can only happen if
     * a view is bound to onQuestionnaireOptionSelected without a case here.
     */
    private String translateViewToString(@NonNull CheckedTextView v) {
        String checkedOption;
        switch (v.getId()) {
            case R.id.ctv_drop_off_feedback_arrival:
                checkedOption = "Arrival time";
                break;
            case R.id.ctv_drop_off_feedback_service_from_driver:
                checkedOption = "Service from driver";
                break;
            case R.id.ctv_drop_off_feedback_driving:
                checkedOption = "Driving skills";
                break;
            case R.id.ctv_drop_off_feedback_journey_route:
                checkedOption = "Journey route";
                break;
            case R.id.ctv_drop_off_feedback_car_quality:
                checkedOption = "Car quality";
                break;
            default:
                throw new IllegalStateException("Checked option is not available");
        }
        return checkedOption;
    }

    @OnClick({R.id.tv_drop_off_feedback_comments})
    void onAddMessageClick() {
        // isAdded guards the getActivity calls below, since there is no activity while the
        // fragment is detached. A non-empty current comment is passed along so the editor opens
        // with it.
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), FeedbackExtraComment.class);
            if (!TextUtils.isEmpty(mRating.getComment())) {
                intent.putExtra("feedback_comment", mRating.getComment());
            }
            startActivityForResult(intent, FEEDBACK_EXTRA_COMMENT_REQUEST_CODE);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @OnClick({R.id.btn_drop_off_feedback_submit})
    void onSubmitFeedBackClick() {
        // Hands the Rating to the host whether the button currently reads skip or submit.
        mCallback.onSubmitFeedbackTap(mRating);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the comment editor that carries data is handled. A cancelled edit
        // leaves the existing comment unchanged, and any other result goes to the superclass.
        if (requestCode == FEEDBACK_EXTRA_COMMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            onMessageActivityReturn(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails at attach time with a clearer message when the host activity does not
            // implement the listener.
            mCallback = (DropOffInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement DropOffInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onMessageActivityReturn(@NonNull Intent data) {
        String feedbackCommentOnly = data.getStringExtra("feedback_comment");
        mRating.setComment(feedbackCommentOnly);
    }

    @Override
    public void update(Observable observable, Object o) {
        // The excerpt is refreshed first, then the button wording, on every update call from the
        // Rating.
        setCommentExcerpt();
        setButtonText();
    }

    private void setCommentExcerpt() {
        // With no comment (null or empty) the placeholder prompt is shown; otherwise the full
        // comment text is used as the excerpt.
        if (TextUtils.isEmpty(mRating.getComment())) {
            mComment.setText(getString(R.string.journey_state_feedback_other_comments));
        } else {
            mComment.setText(mRating.getComment());
        }
    }

    private void setButtonText() {
        if (mRating != null) {
            boolean isThereAnyFeedbackAtList = !mRating.getAllIssues().isEmpty();
            boolean isCommentNotOptional = !TextUtils.isEmpty(mRating.getComment());
            // The label reads skip only when there are no issues and no comment. One checked
            // option with no comment gives submit, and so does a comment with no options.
            if (!isThereAnyFeedbackAtList && !isCommentNotOptional) {
                setSkipButtonText();
            } else {
                setSubmitButtonText();
            }
        }
    }

    public String getJourneyId(){
        return journeyId;
    }

    private void setSkipButtonText() {
        // The null checks cover calls that arrive after reset has cleared the bound views.
        if (mBtnSubmit != null) {
            mBtnSubmit.setText(getString(R.string.journey_state_feedback_skip_feedback));
        }
    }

    private void setSubmitButtonText() {
        if (mBtnSubmit != null) {
            mBtnSubmit.setText(getString(R.string.journey_state_feedback_submit_feedback));
        }
    }

    @Override
    public void showLoadingView() {
        // The overlay replaces the submit button while sending, so the button cannot be tapped
        // again meanwhile.
        if (mLoadingSendRating != null) {
            mLoadingSendRating.setVisibility(View.VISIBLE);
        }
        if (mBtnSubmit != null) {
            mBtnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingView() {
        if (mLoadingSendRating != null) {
            mLoadingSendRating.setVisibility(View.GONE);
        }
        if (mBtnSubmit != null) {
            mBtnSubmit.setVisibility(View.VISIBLE);
        }
        // Re-derives the skip or submit label when the button reappears, because the Rating may
        // have changed while it was hidden.
        setButtonText();
    }
}
