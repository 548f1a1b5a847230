/*
 * Shows the waiting screen while a hire request is pending: a progress bar driven by a countdown
 * of up to three minutes, a slide flipper that flips on its own and can be swiped, and overlays
 * for loading and for cancelling. onAttach requires the host activity to implement
 * TerminateJourney, OnTimerEnd and ActionBarInteractor, and startProgressBar also casts it to
 * StateActivity. The timer is built in onViewCreated and cancelled in onDestroyView. When it
 * finishes, the host is told through OnTimerEnd. Confirming the cancel dialog calls
 * onSylaFenRequest, and the host drives the loading and cancel overlays through the
 * LoadingInteractor and CancelInteractor methods.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.CancelInteractor;
import com.cydaza.rider.ui.activities.ActionBarInteractor;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.TerminateJourney;
import com.cydaza.rider.ui.activities.journey.states.StateActivity;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.util.SwipeGestureDetector;

import timber.log.Timber;

public class HireFragment extends BaseFragment implements LoadingInteractor, CancelInteractor {

  private static final String TAG = "HireFragment";
  /**
   * 1000 * 60 * 3 = 180000 ms, so the whole wait is three minutes.
   */
  private static final long TIMEOUT_LENGTH_IN_MILLIS = 1000 * 60 * 3;
  private static final long INTERVAL_IN_MILLIS = 1000;

  private TerminateJourney mListener;
  private OnTimerEnd mTimerListener;
  private ActionBarInteractor mBarInteractor;

  @InjectView(R.id.search_fragment_progress_bar) ProgressBar mProgressBar;
  @InjectView(R.id.tutorial_slide_flipper) ViewFlipper mViewFlipper;
  @InjectView(R.id.tv_search_fragment_cancel) TextView mTvCancel;

  private GestureDetector mGestureDetector;
  @InjectView(R.id.states_hire_loading_layout) View mLoadingView;
  @InjectView(R.id.tv_horizontal_loading) TextView mLoadingText;
  @InjectView(R.id.states_hire_cancel_loading_layout) View mCancelView;

  private CountDownTimer mCountDownTimer;

  public static HireFragment newInstance() {
    HireFragment fragment = new HireFragment();
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Each cast fails fast with a ClassCastException naming the host, so a host missing any
    // interface fails at attach time and not at first use.
    try {
      mListener = (TerminateJourney) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() +
          " must implement OnFragmentInteractionListener");
    }

    try {
      mTimerListener = (OnTimerEnd) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() +
          " must implement OnTimerEnd interface");
    }

    try {
      mBarInteractor = (ActionBarInteractor) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() +
          " must implement ActionBarInteractor");
    }
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.states_hire_fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mLoadingView.setVisibility(View.GONE);
    mCancelView.setVisibility(View.GONE);
    startProgressBar();
  }

  @OnClick(R.id.tv_search_fragment_cancel)
  void onSylaFenTap() {

    // The negative button only dismisses the dialog. The positive button forwards the request only
    // while the fragment is still attached, because onDetach nulls mListener.
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
        .setTitle(getString(R.string.journey_cancel_alert_title))
        .setMessage(R.string.journey_cancel_alert_text)
        .setNegativeButton(R.string.alert_button_cancel_no, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).setPositiveButton(R.string.alert_button_cancel_yes, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            if (mListener != null) {
              mListener.onSylaFenRequest();
            }
          }
        });
    builder.create().show();
  }

  private void startProgressBar() {

    // The time already spent between creation and sending is taken off the remaining countdown, so
    // a request restored partway through does not restart the full three minutes.
    long timeDelta = calculateProgressStart();
    mProgressBar.setProgress((int) timeDelta);

    // Worked cases: a new StateActivity with no timer and a delta of 30000 gets a 150000 ms timer.
    // A host that is not new always gets the full 180000 ms. A new host that already holds a timer
    // gets a new one of the shortened length in its place.
    if (mCountDownTimer == null && ((StateActivity) getActivity()).isNew()) {
      mCountDownTimer = setUpCountDownTimer(TIMEOUT_LENGTH_IN_MILLIS - timeDelta, INTERVAL_IN_MILLIS);
    } else if (!((StateActivity) getActivity()).isNew()) {
      mCountDownTimer = setUpCountDownTimer(TIMEOUT_LENGTH_IN_MILLIS, INTERVAL_IN_MILLIS);
    } else {
      mCountDownTimer = setUpCountDownTimer(TIMEOUT_LENGTH_IN_MILLIS - timeDelta, INTERVAL_IN_MILLIS);
    }
    mCountDownTimer.start();
  }

  private long calculateProgressStart() {
    long timeDelta = 0;
    State st = State.getInstance();
    // The delta is sentAt minus createdAt only when both exist, else 0. For example, createdAt
    // 1000 and sentAt 21000 give 20000.
    if (st.createdAtExists() && st.sentAtExists()) {
      timeDelta = st.getSentAtAsMillis() - st.getCreatedAtAsMillis();
    }
    return timeDelta;
  }

  private CountDownTimer setUpCountDownTimer(long length, long interval) {

    return new CountDownTimer(length, interval) {
      @Override
      public void onTick(long millisUntilFinished) {
        // The cast applies to the elapsed time, and integer division by 1800 maps 0 to 180000 ms
        // onto 0 to 100. For example, with 90000 ms left the result is 90000 / 1800 = 50.
        int progress = (int) (TIMEOUT_LENGTH_IN_MILLIS - millisUntilFinished) / 1800;
        mProgressBar.setProgress(progress);
      }

      @Override
      public void onFinish() {
        // Clearing the field lets the next startProgressBar see that no timer is running, and
        // stops onDestroyView from cancelling a finished timer.
        mCountDownTimer = null;
        if (mTimerListener != null) {
          mTimerListener.onTimerFinished();
        }
      }
    };
  }

  @Override
  public void onResume() {
    super.onResume();
    setUpFlipper();
    startAutoFlip();
  }

  private void setUpFlipper() {
    // Rebuilt on every resume, so the detector and touch listener are replaced each time the
    // fragment comes back.
    mGestureDetector =
        new GestureDetector(getActivity().getApplicationContext(), new SwipeGestureDetector(
            getActivity().getApplicationContext(), mViewFlipper));
    mViewFlipper.setInAnimation(getActivity(), android.R.anim.slide_in_left);
    mViewFlipper.setOutAnimation(getActivity(), android.R.anim.slide_out_right);

    mViewFlipper.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning true consumes every touch, so the flipper's children never receive them and
        // swipes go only to the gesture detector.
        return true;
      }
    });
  }

  private void startAutoFlip() {
    // With auto start set, the flipper also resumes flipping, every 5000 ms, when it is attached
    // to a window again.
    mViewFlipper.setAutoStart(true);
    int slideFlipInterval = 5000; // in milliseconds
    mViewFlipper.setFlipInterval(slideFlipInterval);
    mViewFlipper.startFlipping();
  }

  @Override
  public void onDestroyView() {
    Timber.d("Fragment is destroying its view :) Time to free resources!");
    super.onDestroyView();
    // Cancelling here stops ticks from writing to mProgressBar after the view is gone.
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the host references here is why the dialog and timer callbacks check for null
    // before calling them.
    mListener = null;
    mTimerListener = null;
    mBarInteractor = null;
  }

  @Override
  public void showLoadingView() {
    // Both views are null-checked, so the host may call this even when the views are not bound.
    if (mLoadingText != null) {
      mLoadingText.setText(getString(R.string.loading_spinner_loading_text));
    }
    if (mLoadingView != null) {
      mLoadingView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideLoadingView() {
    if (mLoadingView != null) {
      mLoadingView.setVisibility(View.GONE);
    }
  }

  public void showDriverFoundView() {
    // Unlike showLoadingView, this assumes the views are bound.
    mLoadingText.setText(getString(R.string.loading_spinner_driver_found));
    mLoadingText.setVisibility(View.VISIBLE);
    mLoadingView.setVisibility(View.VISIBLE);
  }

  public interface OnTimerEnd  {
    void onTimerFinished();
  }

  @Override
  public void showCancelLoadingView() {
    // INVISIBLE keeps the cancel text's space in the layout while the cancelling message is shown.
    mTvCancel.setVisibility(View.INVISIBLE);
    mLoadingText.setText(getString(R.string.journey_state_hire_cancelling_journey_msg));
    mLoadingText.setVisibility(View.VISIBLE);
    mCancelView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCancelLoadingView() {
    // Also hides the general loading overlay before restoring the cancel text.
    hideLoadingView();
    mCancelView.setVisibility(View.GONE);
    mTvCancel.setVisibility(View.VISIBLE);
  }
}
