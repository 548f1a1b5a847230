/*
 * Shows a reservation tutorial as an auto-flipping, swipeable slide show with a cancel action and
 * two loading overlays. The host activity must implement TerminateJourney, and confirming the
 * cancel dialog calls its onSylaFenRequest. The LoadingInteractor and CancelInteractor methods let
 * outside code toggle the overlays, and the flipper is set up again on every resume.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.CancelInteractor;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.TerminateJourney;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.util.SwipeGestureDetector;

/**
 * {@link ReserveFragment} Displays the reserve tutorial for reservations
 *
 */
public class ReserveFragment extends BaseFragment implements LoadingInteractor, CancelInteractor {

    /**
     * Host activity cast in onAttach; read only when a cancel is confirmed.
     */
    private TerminateJourney mListener;

    @InjectView(R.id.tutorial_slide_flipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.states_hire_cancel_loading_layout)
    View mCancelView;
    @InjectView(R.id.tv_search_fragment_cancel)
    TextView mTvCancel;
    @InjectView(R.id.states_hire_loading_layout)
    View mLoadingView;
    @InjectView(R.id.tv_horizontal_loading)
    TextView mLoadingText;

    /**
     * Created in setUpFlipper and fed every touch that reaches the flipper.
     */
    private GestureDetector mGestureDetector;

    public static ReserveFragment newInstance() {
        return new ReserveFragment();
    }

    public ReserveFragment() { }

    @Override
    protected int getFragmentLayout() {
        return R.layout.states_reserve_fragment;
    }

    /**
     * A host that isn't a TerminateJourney makes attach fail with a ClassCastException naming that
     * activity's class.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (TerminateJourney) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement TerminateJourney");
        }
    }

    /**
     * Both overlays start hidden, so the tutorial stays visible until one of the show methods is
     * called.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingView.setVisibility(View.GONE);
        mCancelView.setVisibility(View.GONE);
    }

    /**
     * Reached from the cancel text's click; the journey is acted on only after the user confirms,
     * and the negative button just dismisses the dialog.
     */
    @OnClick(R.id.tv_search_fragment_cancel)
    void onCancelTap() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.journey_cancel_alert_title))
                .setMessage(R.string.journey_cancel_alert_text)
                .setNegativeButton(R.string.alert_button_cancel_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.alert_button_cancel_yes,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Skipped when no listener has been set.
                                if (mListener != null) {
                                    mListener.onSylaFenRequest();
                                }
                            }
                        }

                );
        final AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();

        setUpFlipper();
        startAutoFlip();
    }

    /**
     * The gesture detector passes swipes to a SwipeGestureDetector that is given the flipper; the
     * touch listener returns true, so the flipper consumes every touch itself.
     */
    private void setUpFlipper() {


        mGestureDetector = new GestureDetector(getActivity().getApplicationContext(),
                new SwipeGestureDetector(getActivity().getApplicationContext(), mViewFlipper));

        mViewFlipper.setInAnimation(getActivity(), android.R.anim.slide_in_left);
        mViewFlipper.setOutAnimation(getActivity(), android.R.anim.slide_out_right);

        mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

    }

    /**
     * 5000 ms gives five seconds per slide; auto start makes the flipper call startFlipping again
     * whenever it is attached to a window.
     */
    private void startAutoFlip() {
        final int slideFlipInterval = 5000;
        mViewFlipper.setAutoStart(true);
        mViewFlipper.setFlipInterval(slideFlipInterval);
        mViewFlipper.startFlipping();
    }

    @Override
    public void showLoadingView() {
        mLoadingText.setText(getString(R.string.loading_spinner_loading_text));
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * The cancel text is made invisible rather than gone, so its space stays reserved; the shared
     * loading text switches to the cancelling message.
     */
    @Override
    public void showCancelLoadingView() {

        mTvCancel.setVisibility(View.INVISIBLE);
        mLoadingText.setText(getString(R.string.journey_state_hire_cancelling_journey_msg));
        mLoadingText.setVisibility(View.VISIBLE);
        mCancelView.setVisibility(View.VISIBLE);

    }

    /**
     * Also hides the general loading overlay, then restores the cancel text so it can be tapped
     * again.
     */
    @Override
    public void hideCancelLoadingView() {

        hideLoadingView();
        mCancelView.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.VISIBLE);

    }
}
