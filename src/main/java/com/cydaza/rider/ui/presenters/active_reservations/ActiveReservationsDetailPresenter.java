/*
 * Shows one reserved journey and cancels it on request. setView must come before initialize, and
 * resume and pause register and unregister the EventBus handlers that receive results. initialize
 * loads the reservation through the interactor, and its event replaces the journey with mapped
 * data and renders it. Cancelling walks the journey's state machine: fetch the current state, then
 * from RESERVE move to RIDER_CANCEL, then to TERMINATED, each step answered by another StateEvent.
 * A synchronized loading flag stops a second request from starting while one is in flight.
 */
package com.cydaza.rider.ui.presenters.active_reservations;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.active_reservations.GetReservationData;
import com.cydaza.rider.domain.interactors.active_reservations.GetReservationDataInteractor;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.State.StateType;
import com.cydaza.rider.io.events.GetReservationDataEvent;
import com.cydaza.rider.io.events.StateEvent;
import com.cydaza.rider.ui.mapper.JourneyModelDataMapper;
import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

/**
 * PRESENTER: Class in charge of the active reservation detail window.
 */
public class ActiveReservationsDetailPresenter extends Presenter {

    /**
     * Both tokens are read from the session's user once at construction and reused for every
     * request this presenter makes.
     */
    private final String mAuthToken;
    private final String mGcmToken;
    private final Point mPoint;
    private GetReservationData mGetReservationDataInteractor;
    private final JourneyModelDataMapper mDataMapper;
    private View mView;
    private boolean mIsLoading;
    /**
     * Starts as the journey passed in and is replaced by the freshly mapped reservation data once
     * loading succeeds.
     */
    private JourneyModel mJourney;

    public ActiveReservationsDetailPresenter(Session session, Point currentPoint, JourneyModel journey, JourneyModelDataMapper journeyModelDataMapper) {
        if (session == null || currentPoint == null || journey == null || journeyModelDataMapper == null){
            throw new IllegalArgumentException("You must provide valid arguments");
        }
        LoggedUser loggedUser = session.getLoggedUser();
        mAuthToken = loggedUser.getAuthToken();
        mGcmToken = loggedUser.getGcmToken();
        mPoint = currentPoint;
        mJourney = journey;
        mGetReservationDataInteractor = new GetReservationDataInteractor(new MainThreadExecutor());
        mDataMapper = journeyModelDataMapper;
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        this.mView = view;
    }

    public void initialize() {
        // Ignored while any request, including a cancellation, is still running; the flag is
        // cleared by the result events.
        if (!isLoading()) {
            setIsLoading(true);
            // The request still runs when the view is not ready; only the spinner is skipped.
            if (mView.isReady()) {
                mView.showLoading();
            }
            mGetReservationDataInteractor.execute(mAuthToken, mGcmToken, mJourney.getJourneyId());
        }
    }

    public void resume() {
        EventBus.getDefault().register(this);
    }

    public void pause() {
        EventBus.getDefault().unregister(this);
    }

    private synchronized boolean isLoading() {
        return mIsLoading;
    }

    private synchronized void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    /**
     * Runs after the confirmation dialog; it first fetches the journey's current state, and the
     * StateEvent handler carries the cancellation on from there.
     */
    public void onCancelReservationConfirmTap() {
        if (!isLoading()) {
            setIsLoading(true);
            if (mView.isReady()) {
                mView.showLoading();
            }
            State state = State.getInstance();
            state.fetchForJourney(mJourney.getJourneyId(), mAuthToken, mGcmToken);
        }
    }
    /**
     * Each state answers with the next step: RESERVE becomes RIDER_CANCEL, RIDER_CANCEL becomes
     * TERMINATED, and TERMINATED reports success. For example, a reserved journey produces three
     * StateEvents before onCancelSuccess. ERROR or a null type ends the attempt; any other type is
     * ignored and leaves the loading flag set.
     */
    public void onEvent(StateEvent stateEvent) {
        if (StateType.RESERVE == stateEvent.getStateType()){
            transitionToRiderCancel();
        } else if (StateType.RIDER_CANCEL == stateEvent.getStateType()) {
            transitionToTerminate();
        } else if (StateType.TERMINATED == stateEvent.getStateType()) {
            setIsLoading(false);
            mView.onCancelSuccess();
        } else if ((StateType.ERROR == stateEvent.getStateType()) || (stateEvent.getStateType() == null)) {
            mView.hideLoading();
            setIsLoading(false);
            mView.showErrorMessage();
        }
    }

    /**
     *  In case the state of the Journey is RESERVE maybe could be cancelled
     */
    private void transitionToRiderCancel() {
        State state = State.getInstance();
        state.transitionTo(StateType.RIDER_CANCEL, mPoint, mAuthToken, mGcmToken);
    }

    /**
     *  In case the state of the Journey is RIDER_CANCEL is needed transition to Terminated
     */
    private void transitionToTerminate() {
        State state = State.getInstance();
        state.transitionTo(StateType.TERMINATED, mPoint, mAuthToken, mGcmToken);
    }

    /**
     * Clears the loading flag on either outcome so the screen can retry through initialize.
     */
    public void onEvent(GetReservationDataEvent getReservationDataEvent) {
        setIsLoading(false);
        if (getReservationDataEvent.isResultOk()) {
            mJourney = mDataMapper.transform(getReservationDataEvent.getJourney());
            mView.hideLoading();
            renderJourneyData();
        } else {
            mView.hideLoading();
            mView.showErrorMessage();
        }
    }

    private void renderJourneyData() {
        mView.showPickUpAddress(mJourney.getStartName(), mJourney.getStartCity());
        String parsedDate = mJourney.getStartAtInTimeZone();
        mView.showStartTime(parsedDate);
        // A null end name means the reservation has no drop-off, so that row is hidden rather than
        // filled with nulls.
        if (mJourney.getEndName() == null) {
            mView.hideDropOffAddress();
        } else {
            mView.showDropOffAddress(mJourney.getEndName(), mJourney.getEndCity());
        }
        mView.showVehicleTypeData(mJourney.getIconUrl(), mJourney.getVehicleCategory());
    }

    /**
     * Only opens the dialog; nothing is sent until onCancelReservationConfirmTap.
     */
    public void onCancelReservationTap() {
        mView.showCancelReservationConfirmDialog();
    }

    public interface View {
        void showPickUpAddress(String name, String city);
        void showDropOffAddress(String name, String city);
        void showStartTime(String parsedDate);
        void showVehicleTypeData(String vehicleTypeUrl, String vehicleCategory);
        void hideDropOffAddress();
        void showLoading();
        void hideLoading();
        void showErrorMessage();
        void showCancelReservationConfirmDialog();
        void onCancelSuccess();
        boolean isReady();
    }
}
