/*
 * Adds another account to the set of users already signed in. It validates the typed credentials,
 * rejects an email already in the collection, authenticates through User, then loads the account's
 * profile and stores it as the only active user. It then fetches the user's active journeys and,
 * when there is one, the state of the first. Results arrive as EventBus events in a fixed order:
 * LoginEvent, then ActiveJourneysEvent, then StateEvent. The mIsAddingUser flag ties them
 * together: it is set when authentication starts and cleared on each exit path. The outcome
 * reaches the View through deliverLoginResult.
 */
package com.cydaza.rider.ui.presenters.register;

import android.content.Context;
import android.text.TextUtils;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.datasource.prefs.UserLocalDataSource;
import com.cydaza.rider.datasource.prefs.UserLocalDataSourceImpl;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.active_journeys.GetActiveJourneys;
import com.cydaza.rider.domain.interactors.active_journeys.GetActiveJourneysInteractor;
import com.cydaza.rider.domain.interactors.logeduser.GetActiveUser;
import com.cydaza.rider.domain.interactors.logeduser.GetActiveUserInteractor;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.User;
import com.cydaza.rider.io.errors.ApiError;
import com.cydaza.rider.io.errors.LoginError;
import com.cydaza.rider.io.events.ActiveJourneysEvent;
import com.cydaza.rider.io.events.LoginEvent;
import com.cydaza.rider.io.events.StateEvent;
import com.cydaza.rider.ui.presenters.Presenter;
import com.cydaza.rider.util.ValidationUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddUserPresenter extends Presenter {

    private View mView;
    /**
     * True from a valid login tap until the flow ends in success or error. It blocks a second tap
     * and lets the journey and state handlers act only while this presenter's own attempt is
     * running. It is read and written only through the synchronized accessors below.
     */
    private boolean mIsAddingUser;

    /**
     * Holds the authentication request so onStop can cancel it; once the first attempt starts it
     * is never set back to null.
     */
    private User mUser;
    private LoggedUser mLoggedUser;
    private UserLocalDataSource mDataSource;
    private UserLocalDataStore cache;

    private final Session mSession;
    private LoggedUserCollection mLoggedUserCollection;
    /**
     * Read once at construction; when it is empty, the loaded user keeps whatever GCM token it
     * already had.
     */
    private String mGcmToken;

    public AddUserPresenter(
            View view,
            Context context,
            Session session,
            LoggedUserCollection loggedUserCollection) {
        this.mView = view;
        this.mSession = session;
        this.mLoggedUserCollection = loggedUserCollection;
        this.mDataSource = new UserLocalDataSourceImpl(context);
        this.mGcmToken = mDataSource.getGcmToken();
        this.cache = new UserLocalDataStoreImpl(context, new UserRealmMapper());
    }

    @Override
    public void initialize() {
    }

    public void onStart() {
        // Registers with priority 5, so this presenter receives each event before subscribers
        // registered at the default priority of 0. That ordering lets it cancel an
        // ActiveJourneysEvent in its handler before those subscribers see it.
        EventBus.getDefault().register(this, 5);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
        // Runs only after an attempt was started. It clears the flag, cancels the request and
        // hides loading, so a restarted screen accepts a new tap and later journey or state events
        // are ignored.
        if (mUser != null) {
            setIsAddingUser(false);
            mUser.cancelAuthenticateRequest();
            mView.hideLoadingView();
        }
    }

    public void onBackPressed() {
        mView.navigateBack();
    }

    public void onLoginTap(CharSequence userName, CharSequence password) {
        // A tap made while an attempt is running is dropped without any feedback.
        if (!isAddingUser()) {
            if (ValidationUtils.isEmailValid(userName) && ValidationUtils.isPasswordValid(password)) {
                // The duplicate check runs only after both fields pass validation, so an invalid
                // email shows the validation error rather than the already-logged alert.
                if (mLoggedUserCollection.isEmailAlreadyInUse(userName.toString())) {
                    mView.showAlreadyLoggedAlert();
                } else {
                    setIsAddingUser(true);
                    mView.showLoadingView();
                    mUser = new User();
                    mUser.authenticate(userName.toString(), password.toString());
                }
            } else {
                mView.showValidationError();
            }
        }
    }

    public void onForgotPasswordTap() {
        mView.openResetPasswordActivity();
    }

    /**
     * Handles the authentication result. With a user, the profile is fetched using its auth token,
     * the stored GCM token and its id. Without one, the flag and loading view are reset and the
     * error is mapped: NETWORK shows the network error, and any other kind shows the validation
     * error, using the server message when it is non-empty.
     */
    public void onEvent(LoginEvent event) {
        if (event.getUser() != null) {
            User userSession = event.getUser();
            GetActiveUser.GetActiveUserCallback callback = new GetActiveUser.GetActiveUserCallback() {
                @Override
                public void onConnectionError() {
                    setIsAddingUser(false);
                    mView.hideLoadingView();
                    mView.showNetworkError();
                }

                @Override
                public void onActiveUserLoaded(LoggedUser loggedUser) {
                    mLoggedUser = loggedUser;

                    if (!TextUtils.isEmpty(mGcmToken)) {
                        mLoggedUser.setGcmToken(mGcmToken);
                    }

                    mLoggedUser.setIsActive(true);

                    // Clearing every other user's active flag before adding this one leaves it as
                    // the only active entry. The whole collection is then saved so the cache
                    // matches memory.
                    mLoggedUserCollection.clearActiveFlags();
                    mLoggedUserCollection.add(mLoggedUser);
                    mSession.setLoggedUser(mLoggedUser);
                    cache.saveAllLoggedUser(mLoggedUserCollection);

                    // The flag stays true here so the ActiveJourneysEvent that follows is
                    // accepted.
                    fetchActiveJourneyCollection();
                }

                @Override
                public void onActiveUserLoadError(String userId) {
                    setIsAddingUser(false);
                    // Removes the cached entry for the id the interactor reports before showing
                    // the error.
                    cache.deleteLoggedUser(userId);
                    mView.hideLoadingView();
                    mView.showValidationError();
                }
            };

            GetActiveUser getActiveUser = new GetActiveUserInteractor(userSession.getAuthToken(),
                    mGcmToken,
                    callback,
                    userSession.getId());
            getActiveUser.fetchActiveUser();
        } else {
            setIsAddingUser(false);
            mView.hideLoadingView();
            LoginError error = event.getError();
            if(error.getApiError() == ApiError.NETWORK) {
                mView.showNetworkError();
            } else {
                if (TextUtils.isEmpty(error.getErrorMessage())) {
                    mView.showValidationError();
                } else {
                    mView.showValidationError(error.getErrorMessage());
                }
            }
        }

    }

    /**
     * Handled only while adding. An empty or null list ends the flow with
     * deliverLoginResult(null). A list of three journeys fetches state only for the first one and
     * keeps the flag set so StateEvent is accepted. A failed result resets the flag and shows the
     * network error.
     */
    public void onEvent(ActiveJourneysEvent event) {
        if(isAddingUser()) {
            if (event.isResultOk()) {
                mSession.setLoggedUser(mLoggedUser);
                List<Journey> journeys = event.getActiveJourneysList();
                mSession.setActiveJourneys(journeys);
                if (journeys == null || journeys.isEmpty()) {
                    setIsAddingUser(false);
                    mView.deliverLoginResult(null);
                } else {
                    State state = State.getInstance();
                    state.fetchForJourney(journeys.get(0).getId(), mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
                }
            } else {
                setIsAddingUser(false);
                mView.hideLoadingView();
                mView.showNetworkError();
            }
            // Cancelling after handling stops delivery to subscribers with a lower priority, so
            // they do not act on this presenter's journeys.
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }

    /**
     * This is the last step of a flow with active journeys; the flag is cleared before the view
     * gets the trip state type.
     */
    public void onEvent(StateEvent event) {
        if(isAddingUser()) {
            setIsAddingUser(false);
            mView.deliverLoginResult(event.getStateType());
        }
    }

    /**
     * Nothing is returned here; the presenter waits for the ActiveJourneysEvent on the bus.
     */
    private void fetchActiveJourneyCollection() {
        GetActiveJourneys getActiveJourneysInteractor = new GetActiveJourneysInteractor(
                new MainThreadExecutor()
        );
        getActiveJourneysInteractor.execute(mLoggedUser);
    }

    /**
     * The getter and setter share one lock, so a flag change made on one thread is visible to
     * handlers running on another.
     */
    private synchronized boolean isAddingUser() {
        return mIsAddingUser;
    }

    private synchronized void setIsAddingUser(boolean isAddingUser) {
        this.mIsAddingUser = isAddingUser;
    }

    /**
     * Represents the Add user views from which it is needed to call back.
     */
    public interface View {

        /**
         * Hide loading view.
         */
        void hideLoadingView();

        /**
         * Show loading view.
         */
        void showLoadingView();

        /**
         * Show network error.
         */
        void showNetworkError();

        /**
         * Show validation error.
         */
        void showValidationError();

        /**
         * Show validation error with a custom message.
         * @param message
         */
        void showValidationError(String message);

        /**
         * Show already logged alert.
         */
        void showAlreadyLoggedAlert();

        /**
         * Show reset passwordActivity.
         */
        void openResetPasswordActivity();

        /**
         * Navigate back
         */
        void navigateBack();

        /**
         * Deliver login result
         */
        void deliverLoginResult(State.StateType stateType);
    }
}
