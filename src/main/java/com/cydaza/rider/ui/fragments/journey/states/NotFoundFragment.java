/*
 * Shown when no driver was found, this lets the rider cancel the journey, retry it, or retry with
 * another vehicle type picked in SelectVehicleTypeActivity. A retry terminates the current journey
 * through a copy that holds its id. The JourneyTerminatedEvent that arrives on the EventBus then
 * either starts the journey again with a new UUID or puts the id back and shows an error. The host
 * must be a StateActivity implementing TerminateJourney and OnRetry. The journey and logged user
 * are read in onResume, after mSession is injected in onActivityCreated.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.events.JourneyTerminatedEvent;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.TerminateJourney;
import com.cydaza.rider.ui.activities.journey.SelectVehicleTypeActivity;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.activities.journey.states.StateActivity;
import com.cydaza.rider.ui.dialogs.AlertDialogFragment;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.util.ParserUtils;

import de.greenrobot.event.EventBus;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.inject.Inject;

public class NotFoundFragment extends BaseFragment implements LoadingInteractor {

  private static final String CURRENT_POINT = "current_point";
  public static final String TAG = "NotFoundFg";
  /**
   * Matched in onActivityResult to recognise the vehicle type picker's result.
   */
  private static final int CHANGE_VEHICLE_REQUEST_CODE = 35;

  @Inject Session mSession;
  private LoggedUser mLoggedUser;
  private StateActivity mParentActivity;
  private Journey mJourney;
  private TerminateJourney mCancelListener;
  private OnRetry mUpdateListener;
  private AlertDialogFragment mAlertDialogFragment;
  private Point mPosition;
  private Journey mNewJourney;

  @InjectView(R.id.tv_not_found_text) TextView mTvBody;
  @InjectView(R.id.tv_not_found_cancel_journey) TextView tvCancel;
  @InjectView(R.id.tv_not_found_change) TextView tvChange;
  @InjectView(R.id.tv_not_found_retry) TextView tvRetry;
  @InjectView(R.id.not_found_loading_layout) View mLoadingView;

  public static NotFoundFragment newInstance(Point p) {
    NotFoundFragment fragment = new NotFoundFragment();
    Bundle args = new Bundle();
    args.putSerializable(CURRENT_POINT, p);
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.tv_not_found_change)
  void onChangeVehicleType() {
    Intent intent = new Intent(getActivity(), SelectVehicleTypeActivity.class);
    // The current vehicle type is passed to the picker only when the parent still holds a journey.
    if (mParentActivity != null && mParentActivity.getJourney() != null) {
      intent.putExtra("selected_car", mParentActivity.getJourney().getVehicleTypeId());
    }
    startActivityForResult(intent, CHANGE_VEHICLE_REQUEST_CODE);
  }

  /**
   * Notify the activity that we are retrying and set the new vehicle type
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The host is marked as retrying for any OK result, but a retry starts only if the result
    // carries a selected_vehicle extra.
    if (requestCode == CHANGE_VEHICLE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      mUpdateListener.setRetrying(true);

      if (data != null && data.hasExtra("selected_vehicle")) {
        String selectedVehicle = data.getStringExtra("selected_vehicle");
        retryJourney(selectedVehicle);
      }
    }
  }

  @OnClick(R.id.tv_not_found_retry)
  void onRetryTap() {
    retryJourney(null);
  }

  /**
   * A null vehicle type id keeps the journey's current type. A non-empty id replaces the type on
   * both the copy and mJourney. An empty string keeps the old type on the copy but is still
   * written to mJourney, because the second check tests only for null.
   */
  private void retryJourney(@Nullable String vehicleTypeId) {
    // Terminate the current journey through a copy holding its id; it is started again once terminated
    mNewJourney = new Journey();
    mNewJourney.setId(mJourney.getId());
    // mJourney loses its id so that it is started as a new journey once the old one is terminated.
    // The copy keeps the id for termination and for restoring it on failure.
    mJourney.resetId();

    if (TextUtils.isEmpty(vehicleTypeId)) {
      mNewJourney.setVehicleTypeId(mJourney.getVehicleTypeId());
    } else {
      mNewJourney.setVehicleTypeId(vehicleTypeId);
    }

    if (vehicleTypeId != null) {
      mJourney.setVehicleTypeId(vehicleTypeId);
    }

    mNewJourney.setChargeCode(mJourney.getChargeCode());
    // The start time is set to the current time in GMT, formatted by ParserUtils.
    mJourney.setStartAt(ParserUtils.formatDate(new GregorianCalendar(TimeZone.getTimeZone("GMT"))));

    // The loading overlay stays up until onEvent handles the termination result.
    showLoadingView();
    mNewJourney.terminate(mPosition, mParentActivity.getEventUrl(), mLoggedUser.getAuthToken(),
        mLoggedUser.getGcmToken());
  }

  public interface OnRetry {
    void setRetrying(boolean retrying);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      mCancelListener = (TerminateJourney) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnFragmentInteractionListener");
    }

    try {
      mUpdateListener = (OnRetry) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnRetry");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      mPosition = (Point) getArguments().getSerializable(CURRENT_POINT);
    }

    // The host is cast once here; a host that is not a StateActivity fails with
    // ClassCastException.
    mParentActivity = (StateActivity) getActivity();
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.states_not_found_fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mLoadingView.setVisibility(View.GONE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The body text is formatted with the vehicle name from the parent activity.
    mTvBody.setText(getString(R.string.not_found_text, mParentActivity.getVehicleName()));
    ((BaseActivity) getActivity()).inject(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so termination events sent while the fragment is
    // stopped are not delivered here.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-read on each resume so that a retry acts on the parent's current journey and user.
    mJourney = mParentActivity.getJourney();
    mLoggedUser = mSession.getLoggedUser();
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mCancelListener = null;
    mUpdateListener = null;
    // mParentActivity is cleared here, so retry and event handling need the fragment to be
    // attached.
    mParentActivity = null;
  }

  public void onEvent(JourneyTerminatedEvent ev) {
    // On success the copy is dropped, the id is cleared again, and the same journey object is
    // started with a fresh UUID from BuilderActivity.
    if (ev.isSuccesful()) {

      // Retry
      mNewJourney = null;
      mJourney.resetId();
      mJourney.startJourney(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken(),
          BuilderActivity.generateUuid());

    } else {
      // The retry did not terminate the old journey, so it keeps its id.
      if (mNewJourney != null) {
        // The id moved to the copy in retryJourney is put back on mJourney, so the failed retry
        // leaves the journey as it was.
        mJourney.setId(mNewJourney.getId());
        mNewJourney = null;
      }
      hideLoadingView();
      hideDialog();
      showErrorDialog(getString(ev.getError().getErrorTitle()),
          getString(ev.getError().getErrorMessage()));
    }
  }

  public void hideDialog() {
    // Dismisses only when a dialog fragment has been set.
    if (mAlertDialogFragment != null) {
      mAlertDialogFragment.dismiss();
    }
  }

  private void showErrorDialog(String title, String msg) {
    Activity parentActivity = getActivity();
    // getActivity is null once the fragment is detached, so the error dialog is skipped then.
    if (parentActivity != null) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
      builder.setTitle(title)
          .setMessage(msg)
          .setCancelable(true)
          .setPositiveButton(getString(R.string.alert_dialog_ok),
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  dialog.dismiss();
                }
              }).show();
    }
  }

  @OnClick(R.id.tv_not_found_cancel_journey)
  void onCancelTap() {
    // The loading overlay is shown first; the host then terminates the journey.
    showLoadingView();
    mCancelListener.onTerminateJourney();
  }

  @Override
  public void showLoadingView() {
    mLoadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoadingView() {
    mLoadingView.setVisibility(View.GONE);
  }

}
