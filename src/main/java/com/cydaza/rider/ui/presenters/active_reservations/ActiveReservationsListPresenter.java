/*
 * Loads and shows the logged user's active reservations. As a Dagger @Singleton built by its
 * inject adapter, one instance is shared, so each screen sets its View with setView before
 * initialize, which throws if none is set. resume registers for EventBus, and the interactor's
 * ActiveReservationEvent delivers the result: journeys are mapped to JourneyModels and rendered,
 * or an empty view and an error are shown. pause unregisters, hides the spinner and clears the
 * loading flag so the next initialize sends a fresh request.
 */
package com.cydaza.rider.ui.presenters.active_reservations;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.active_reservations.GetActiveReservations;
import com.cydaza.rider.domain.interactors.active_reservations.GetActiveReservationsInteractor;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.events.ActiveReservationEvent;
import com.cydaza.rider.ui.mapper.JourneyModelDataMapper;
import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActiveReservationsListPresenter extends Presenter{

    private Session mSession;
    private GetActiveReservations mGetActiveReservationsInteractor;
    /**
     * Replaced by each setView call, since the singleton instance outlives a single screen.
     */
    private View mView;
    private boolean mIsLoading;
    private final JourneyModelDataMapper mJourneyModelDataMapper;

    @Inject
    public ActiveReservationsListPresenter(Session session, JourneyModelDataMapper journeyModelDataMapper){
        if (session == null || journeyModelDataMapper == null) {
            throw new IllegalArgumentException("You must provide a valid active user");
        } else {
            mSession = session;
            mGetActiveReservationsInteractor = new GetActiveReservationsInteractor(new MainThreadExecutor());
            mJourneyModelDataMapper = journeyModelDataMapper;
        }
    }

    public void initialize() {
        checkViewAlreadySet();
        loadActiveReservations();
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view to the presenter");
        }
        this.mView = view;
    }

    public void resume() {
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the active reservations for an active user
     */
    private void loadActiveReservations() {
        // No request while one is pending or when the session has no logged user; in that case
        // nothing is shown and the loading flag stays clear.
        if (!isLoading()) {
            LoggedUser loggedUser = mSession.getLoggedUser();
            if (loggedUser != null) {
                setIsLoading(true);
                if (mView.isReady()) {
                    mView.showLoading();
                }
                mGetActiveReservationsInteractor.execute(loggedUser);
            }
        }
    }

    public void onEvent(ActiveReservationEvent activeReservationsEventEvent) {
        setIsLoading(false);
        if (activeReservationsEventEvent.isResultOk()) {
            // The event's list is copied into a new ArrayList before the mapper turns it into view
            // models.
            List<Journey> activeReservations = new ArrayList<>();
            activeReservations.addAll(activeReservationsEventEvent.getActiveReservations());
            Collection<JourneyModel> journeyModelCollection = mJourneyModelDataMapper.transform(activeReservations);
            showActiveReservations(journeyModelCollection);
        } else {
            showGenericError();
        }
    }

    public void onJourneyClicked(JourneyModel journey) {
        mView.openJourney(journey);
    }

    private void showActiveReservations(Collection<JourneyModel> activeReservations) {
        // Results reaching a view that is not ready are dropped; the loading flag is already
        // cleared, so a later initialize loads them again.
        if (mView.isReady()) {
            mView.hideLoading();
            mView.renderActiveReservations(activeReservations);
        }
    }

    private void showGenericError() {
        if (mView.isReady()) {
            mView.hideLoading();
            mView.showEmptyView();
            mView.showErrorMessage();
        }
    }

    /**
     * A reply arriving after this is not delivered because the presenter is unregistered; clearing
     * the flag keeps loadActiveReservations from staying blocked.
     */
    public void pause() {
        EventBus.getDefault().unregister(this);
        mView.hideLoading();
        setIsLoading(false);
    }

    private void checkViewAlreadySet() {
        if (null == mView) {
            throw new IllegalArgumentException("You must provide a valid view to this presenter");
        }
    }
    private synchronized void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }
    private synchronized boolean isLoading() {
        return mIsLoading;
    }

    public interface View {
        void renderActiveReservations(Collection<JourneyModel> activeReservations);
        void showLoading();
        void hideLoading();
        boolean isReady();
        void showEmptyView();
        void showErrorMessage();
        void openJourney(JourneyModel journey);
    }
}
