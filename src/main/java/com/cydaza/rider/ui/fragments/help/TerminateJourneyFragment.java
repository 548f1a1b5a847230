/*
 * Shows the current journey's start time, pickup and drop-off, a body text from the fragment's
 * arguments, and a button that asks the host to terminate the journey. newInstance stores the
 * title and body. onCreate reads the body and onStart puts the title on the host, which must be
 * both a HelpActivity and a TerminateJourney. The journey comes from the shared State, and
 * bindViews fills the views once the view has been created.
 */
package com.cydaza.rider.ui.fragments.help;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.activities.TerminateJourney;
import com.cydaza.rider.ui.activities.help.HelpActivity;
import com.cydaza.rider.ui.fragments.BaseFragment;

public class TerminateJourneyFragment extends BaseFragment {

    /**
     * Arguments are kept by the framework when the fragment is recreated. The stored Strings are
     * later read back with getCharSequence, which works because String is a CharSequence.
     */
    public static TerminateJourneyFragment newInstance(String title, String body) {
        TerminateJourneyFragment fragment = new TerminateJourneyFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("body", body);
        fragment.setArguments(bundle);

        return fragment;
    }

    @InjectView(R.id.tv_help_common_date) TextView mStartAt;
    @InjectView(R.id.tv_help_common_pick_up) TextView mStartName;
    @InjectView(R.id.tv_help_common_drop_off) TextView mEndName;

    @InjectView(R.id.bt_terminate_journey) Button mBtnTerminate;

    @InjectView(R.id.tv_help_common_body) TextView mTvBody;

    private State mState;
    private Journey mJourney;
    private TerminateJourney mListener;
    private CharSequence mBodyText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (TerminateJourney) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (mState == null) {
            mState = State.getInstance();
        }

        if (mJourney == null) {
            mJourney = mState.getJourney();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads State and the journey again without conditions, replacing whatever onAttach
        // stored, so the latest journey is used.
        mState = State.getInstance();
        mJourney = mState.getJourney();

        mBodyText = getArguments().getCharSequence("body");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.help_common_cancel_journey;
    }

    /**
     * Calls methods on mJourney directly, so State must hold a journey by onCreate. The parameter
     * is not used, because the fields were already bound by injection.
     */
    public void bindViews(@NonNull View rootView) {
        //Journey
        mStartAt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_previous_journeys_calendar, 0, 0, 0);
        mStartAt.setText(mJourney.getStartAtInTimeZone());

        mStartName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pickup_cancelled, 0, 0, 0);
        mStartName.setText(mJourney.getStartName());

        mEndName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropoff_cancelled, 0, 0, 0);

        // A null or empty drop-off name hides that row entirely.
        if (TextUtils.isEmpty(mJourney.getEndName())) {
            mEndName.setVisibility(View.GONE);
        } else {
            mEndName.setText(mJourney.getEndName());
            mEndName.setVisibility(View.VISIBLE);
        }

        mTvBody.setText(mBodyText);

        // A tap on the terminate button terminates; the rest of the screen only shows the journey.
        mBtnTerminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                terminateJourney();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // HelpActivity.
        HelpActivity parentActivity = ((HelpActivity) getActivity());
        CharSequence title = getArguments().getCharSequence("title");
        parentActivity.setActionBarTitle(title);
        parentActivity.enableMenuButton();
    }

    /**
     * Reached from the injected listener or from the one set in bindViews. Nothing happens after
     * onDetach, because the listener is null by then.
     */
    @OnClick(R.id.bt_terminate_journey)
    public void terminateJourney() {
        if (mListener != null) {
            mListener.onTerminateJourney();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the references to the State and the journey; onAttach and onCreate set them again
        // if the fragment is used again.
        mState = null;
        mJourney = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
