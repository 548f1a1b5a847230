/*
 * Signs a rider in. Validated credentials are authenticated through User, and the account's
 * profile is loaded, marked active and added to the cached user collection. Then the active
 * journeys are fetched and, when there is one, the state of the first journey. Each stage reports
 * back as an EventBus event (LoginEvent, ActiveJourneysEvent, StateEvent), so onStart must
 * register the bus before a tap and onStop unregisters it. The loaded LoggedUser is held in
 * mLoggedUser between stages and put into the Session only when journeys arrive.
 */
package com.cydaza.rider.ui.presenters.register;

import android.content.Context;
import android.text.TextUtils;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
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

/**
 * Presenter to handle the login actions.
 */
public class LoginPresenter extends Presenter {

    //region Fields
    private LoginView mView;
    /**
     * Kept so onStop can cancel an authentication request still in flight.
     */
    private User mUser;
    private LoggedUser mLoggedUser;
    UserLocalDataSource mDataSource;

    private final Context mContext;
    private final Session mSession;
    private GetActiveUser mGetActiveUser;
    private GetActiveJourneys mGetActiveJourneysInteractor;
    private GetActiveUser.GetActiveUserCallback mCallback;
    private State mState;
    private LoggedUserCollection userCollection;
    private String mGcmToken;
    private UserLocalDataStore cache;
    //endregion

    //region Constructors
    public LoginPresenter(LoginView loginView, Context context,
                          Session session,
                          LoggedUserCollection loggedUserCollection,
                          UserLocalDataStore cache) {
        // Only the view is checked here; a null context fails at the getApplicationContext call
        // below.
        if (loginView == null) {
            throw new IllegalArgumentException("You need to set a non null view");
        }
        this.mView = loginView;
        // The application context is kept rather than the one passed in, so the data source does
        // not depend on the caller's lifecycle.
        this.mContext = context.getApplicationContext();
        this.mDataSource = new UserLocalDataSourceImpl(mContext);
        this.mSession = session;
        this.cache = cache;
        this.userCollection = loggedUserCollection;
    }
    //endregion

    //region Presenter Interface
    public void onStart() {
        EventBus.getDefault().register(this);
        // The token is re-read on every start, so a token stored while the screen was stopped is
        // used by the next login.
        mGcmToken = mDataSource.getGcmToken();
    }

    @Override
    public void initialize() {
    }

    @Override
    public void resume() {
    }

    /**
     * With a user, its profile is fetched using its auth token, the GCM token read in onStart and
     * its id. Without one, loading is hidden; an AUTH error shows its message, and every other
     * kind shows the network error.
     */
    public void onEvent(LoginEvent event) {
        final User userSession = event.getUser();
        if (userSession != null) {
            mCallback = new GetActiveUser.GetActiveUserCallback() {
                @Override
                public void onConnectionError() {
                    mView.hideLoading();
                    mView.showNetworkError();
                }

                @Override
                public void onActiveUserLoaded(LoggedUser loggedUser) {
                    mLoggedUser = loggedUser;
                    if(!TextUtils.isEmpty(mGcmToken)) {
                        mLoggedUser.setGcmToken(mGcmToken);
                    }
                    //we set always as active
                    mLoggedUser.setIsActive(true);
                    // The user is saved on its own and then again as part of the whole collection.
                    // Other users' active flags are left as they are.
                    cache.saveLoggedUser(mLoggedUser);
                    LoginPresenter.this.userCollection.add(mLoggedUser);
                    cache.saveAllLoggedUser(LoginPresenter.this.userCollection);
                    // The session is not updated yet; that happens when ActiveJourneysEvent
                    // reports success.
                    fetchActiveJourneyCollection();
                }

                @Override
                public void onActiveUserLoadError(String errorMessage) {
                    cache.deleteLoggedUser(errorMessage); //this is the userId
                    mView.hideLoading();
                    mView.showValidationError();
                }
            };

            mGetActiveUser = new GetActiveUserInteractor(userSession.getAuthToken(), mGcmToken,
                    mCallback, userSession.getId());
            mGetActiveUser.fetchActiveUser();
        } else {

            mView.hideLoading();

            LoginError error = event.getError();
            if (error.getApiError() == ApiError.AUTH) {
                mView.showAuthError(error.getErrorMessage());
            } else {
                mView.showNetworkError();
            }
        }
    }

    /**
     * No flag filters this handler, so any ActiveJourneysEvent that reaches it drives navigation.
     * A null or empty list opens the builder. With journeys, only the first id is used to fetch
     * state, and navigation waits for StateEvent. The loading view stays shown on both success
     * paths.
     */
    public void onEvent(ActiveJourneysEvent event) {
        if (event.isResultOk()) {
            mSession.setLoggedUser(mLoggedUser);
            List<Journey> journeys = event.getActiveJourneysList();
            mSession.setActiveJourneys(journeys);

            if (journeys == null || journeys.isEmpty()) {
                mView.navigateToBuilder();
            } else {
                mState = State.getInstance();
                mState.fetchForJourney(journeys.get(0).getId(), mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
            }
        } else {
            mView.hideLoading();
            mView.showNetworkError();
        }
    }

    /**
     * Passes the state type carried by the event straight to the view for navigation.
     */
    public void onEvent(StateEvent event) {
        mView.navigateBasedOnState(event.getStateType());
    }

    private void fetchActiveJourneyCollection() {
        mGetActiveJourneysInteractor = new GetActiveJourneysInteractor(
                new MainThreadExecutor());
        mGetActiveJourneysInteractor.execute(mLoggedUser);
    }

    @Override
    public void pause() {
    }

    /**
     * Unregistering first means results arriving after stop are not delivered; loading is hidden
     * even when no attempt was made.
     */
    public void onStop() {
        EventBus.getDefault().unregister(this);
        mView.hideLoading();
        if (mUser != null) {
            mUser.cancelAuthenticateRequest();
        }
    }

    public void onBackPressed() {
        mView.navigateBack();
    }
    //endregion

    //region Public Methods
    public void onLoginTap(CharSequence userName, CharSequence password) {
        // There is no in-progress guard, so each valid tap starts a new authentication and
        // replaces mUser.
        if (ValidationUtils.isEmailValid(userName) && ValidationUtils.isPasswordValid(password)) {
            mView.showLoading();
            mUser = new User();
            mUser.authenticate(userName.toString(), password.toString());
        } else {
            mView.showValidationError();
        }
    }
    //endregion

    //region Public interfaces
    /**
     * Represents the Login views from which it is needed to call back.
     */
    public interface LoginView {

        /**
         * Hide loading view.
         */
        void hideLoading();

        /**
         * Show loading view.
         */
        void showLoading();

        /**
         * Show validation error.
         */
        void showValidationError();

        /**
         * Show network error.
         */
        void showNetworkError();

        /**
         * Show login error for auth
         *
         * @param errorMessage
         */
        void showAuthError(String errorMessage);

        /**
         * Navigate back
         */
        void navigateBack();

        /**
         * Navigate to the builder.
         */
        void navigateToBuilder();

        /**
         * Navigate to the next view depending on the given state.
         *
         * @param stateType the current passenger trip state.
         */
        void navigateBasedOnState(State.StateType stateType);
    }
    //endregion
}
