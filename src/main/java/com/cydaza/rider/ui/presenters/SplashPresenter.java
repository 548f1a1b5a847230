/*
 * Decides where the splash screen sends the rider by checking stored logged-in users against the
 * server. setUp must run first: it registers for EventBus events and loads the stored push token,
 * or registers a new one in the background. initialize fetches each stored user. A loaded active
 * user leads to an active-journeys fetch, and its event either asks State for the first journey's
 * state (answered by a StateEvent that drives navigation) or opens the builder. With no users, or
 * when the active user fails to load, the country collection leads to login. Connection errors
 * re-run initialize every six seconds until stop cancels it.
 */
package com.cydaza.rider.ui.presenters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydaza.rider.collections.CountryCollection;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.prefs.UserLocalDataSource;
import com.cydaza.rider.datasource.prefs.UserLocalDataSourceImpl;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.executors.ThreadExecutor;
import com.cydaza.rider.domain.interactors.RegisterGcm;
import com.cydaza.rider.domain.interactors.RegisterGcmInteractor;
import com.cydaza.rider.domain.interactors.active_journeys.GetActiveJourneys;
import com.cydaza.rider.domain.interactors.active_journeys.GetActiveJourneysInteractor;
import com.cydaza.rider.domain.interactors.analytics.GetAdvertisingId;
import com.cydaza.rider.domain.interactors.analytics.GetAdvertisingIdInteractor;
import com.cydaza.rider.domain.interactors.logeduser.GetActiveUser;
import com.cydaza.rider.domain.interactors.logeduser.GetActiveUserInteractor;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.events.ActiveJourneysEvent;
import com.cydaza.rider.io.events.CountryCollectionEvent;
import com.cydaza.rider.io.events.StateEvent;
import com.cydaza.rider.util.Analytics;
import com.cydaza.rider.util.AuthToken;
import com.crashlytics.android.Crashlytics;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SplashPresenter extends Presenter{

    /**
     * 6000 ms, so a failed user fetch is retried six seconds after the connection error.
     */
    private static final int RETRY_FETCH_USER_DELAY_MILLIS = 6000;

    Session mSession;

    private SplashView splashView;
    private UserLocalDataSource mDataSource;
    private LoggedUser mLoggedUser;
    private State mState;
    private GetActiveUser mGetActiveUser;
    private GetActiveJourneys mGetActiveJourneysInteractor;
    /**
     * Written in setUp and checked by initialize, which may also run from the retry runnable;
     * volatile makes the write visible across threads.
     */
    private volatile boolean isSetUp;
    private Handler mainThreadHandler;
    /**
     * Empty until a stored token is read or background registration succeeds; callbacks copy it
     * onto users only when it is non-empty.
     */
    private String mGcmToken;
    private CountryCollection mCountryCollection;
    /**
     * Both callbacks are built once in the constructor and reused on every retry. The first
     * handles the user marked active and drives navigation; the second refreshes the other stored
     * users without navigating.
     */
    private GetActiveUser.GetActiveUserCallback getActiveUserCallback;
    private GetActiveUser.GetActiveUserCallback mLoggedUserCallback;
    private final UserLocalDataStore cache;
    /**
     * The single retry task; keeping one instance lets removeCallbacks cancel a pending retry
     * before a new one is posted and again in stop.
     */
    private Runnable mFetchUserRunnable;

    private LoggedUserCollection loggedUsers;

    /**
     * Handles the fetch for the stored user marked active; only this path continues to journeys
     * or, on load error, to login.
     */
    private GetActiveUser.GetActiveUserCallback buildActiveUserCallback() {
        return new GetActiveUser.GetActiveUserCallback() {
            @Override
            public void onConnectionError() {
                splashView.showConnectionErrorMessage();
                // Removing before posting keeps at most one retry pending even when several
                // fetches report connection errors.
                if(mainThreadHandler!=null) {
                    mainThreadHandler.removeCallbacks(mFetchUserRunnable);
                    mainThreadHandler.postDelayed(mFetchUserRunnable, RETRY_FETCH_USER_DELAY_MILLIS);
                }
            }

            @Override
            public void onActiveUserLoaded(LoggedUser user) {
                user.setIsActive(true);
                if (!TextUtils.isEmpty(mGcmToken)) {
                    user.setGcmToken(mGcmToken);
                }
                // Kept so the journeys fetch, the ActiveJourneysEvent handler and a late
                // push-token registration can all reach the same user.
                mLoggedUser = user;
                loggedUsers.add(user);
                cache.saveLoggedUser(user);

                // Tags crash reports with this user's id.
                Crashlytics.setUserIdentifier(user.getId());

                fetchActiveJourneyCollection();
            }

            @Override
            public void onActiveUserLoadError(String loggedUserId) {
                // The stored user could not be loaded, so it is dropped from the cache and the
                // rider is sent toward login.
                cache.deleteLoggedUser(loggedUserId);
                setUpCountryCollection();
            }
        };
    }

    /**
     * Refreshes stored users that are not active: they are saved back as inactive and never
     * trigger navigation.
     */
    private GetActiveUser.GetActiveUserCallback buildLoggedUserCallback() {
        return new GetActiveUser.GetActiveUserCallback() {
            @Override
            public void onConnectionError() {
                splashView.showConnectionErrorMessage();
                if(mainThreadHandler!=null) {
                    mainThreadHandler.removeCallbacks(mFetchUserRunnable);
                    mainThreadHandler.postDelayed(mFetchUserRunnable, RETRY_FETCH_USER_DELAY_MILLIS);
                }
            }

            @Override
            public void onActiveUserLoaded(LoggedUser user) {
                if (!TextUtils.isEmpty(mGcmToken)) {
                    user.setGcmToken(mGcmToken);
                }

                user.setIsActive(false);
                loggedUsers.add(user);
                cache.saveLoggedUser(user);
            }

            @Override
            public void onActiveUserLoadError(String loggedUserId) {
                // A failed inactive user is only removed from the cache; the splash flow carries
                // on with the other users.
                cache.deleteLoggedUser(loggedUserId);
            }
        };

    }


    public SplashPresenter(SplashView view, Session session, UserLocalDataStore cache, LoggedUserCollection loggedUserCollection) {
        if (null == view) {
            throw new IllegalArgumentException("You need to set a non null view");
        }
        // Bound to the main looper so retries always run on the main thread, whichever thread
        // built the presenter.
        mainThreadHandler = new Handler(Looper.getMainLooper());
        this.cache = cache;
        this.splashView = view;
        mSession = session;
        this.mFetchUserRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears the error shown by the failed attempt before initialize starts over.
                splashView.hideConnectionErrorMessage();
                initialize();
            }
        };
        getActiveUserCallback = buildActiveUserCallback();
        mLoggedUserCallback = buildLoggedUserCallback();
        this.loggedUsers = loggedUserCollection;
    }


    /**
     * Must be called with a Context before initialize; it also registers this presenter on the
     * default EventBus, which stop undoes.
     */
    public void setUp(Context context) {
        isSetUp = true;
        EventBus.getDefault().register(this);
        mDataSource = new UserLocalDataSourceImpl(context);
        mGcmToken = mDataSource.getGcmToken();
        // No stored token: register one on a background thread; the result may arrive before or
        // after the user has loaded.
        if(TextUtils.isEmpty(mGcmToken)) {
            RegisterGcm registerGcm = new RegisterGcmInteractor(new ThreadExecutor(), context);
            registerGcm.execute(new RegisterGcm.Callback() {
                @Override
                public void onGcmTokenRegistered(String gcmToken) {
                    mGcmToken = gcmToken;
                    // If the active user loaded first, it gets the new token now and is saved
                    // again; otherwise onActiveUserLoaded will copy mGcmToken later.
                    if (null != mLoggedUser) {
                        mLoggedUser.setGcmToken(mGcmToken);
                        cache.saveLoggedUser(mLoggedUser);
                    }
                    mDataSource.saveGcmToken(mGcmToken);
                }

                @Override
                public void onGcmTokenRegisterError() {
                    // no-op
                }
            });
        }
    }

    @Override
    public void initialize() {
        // Guards the order of calls, since initialize needs mGcmToken and the EventBus
        // registration made by setUp.
        if (!isSetUp) {
            throw new IllegalStateException("You must run setUp() before calling this method");
        }
        // No stored users (or no collection at all) means nobody is logged in, so go straight to
        // the login path.
        if (null == loggedUsers || loggedUsers.isEmpty()) {
            setUpCountryCollection();
            return;
        }
        // Each stored user gets its own fetch, with the callback chosen by its active flag.
        for (LoggedUser user : loggedUsers) {
            if (user.isActive()) {
                mGetActiveUser = new GetActiveUserInteractor(user.getAuthToken(), mGcmToken, getActiveUserCallback, user.getId());
                mGetActiveUser.fetchActiveUser();
            }
            if (!user.isActive()) {
                GetActiveUser getUserData = new GetActiveUserInteractor(user.getAuthToken(), mGcmToken, mLoggedUserCallback, user.getId());
                getUserData.fetchActiveUser();
            }
        }


    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    private void fetchActiveJourneyCollection() {
        mGetActiveJourneysInteractor = new GetActiveJourneysInteractor(new MainThreadExecutor());
        mGetActiveJourneysInteractor.execute(mLoggedUser);
    }

    /**
     * Login needs countries. If the shared collection already holds data, navigate at once and
     * free screen resources; otherwise fetch it and wait for CountryCollectionEvent.
     */
    private void setUpCountryCollection() {
        mCountryCollection = CountryCollection.getInstance();

        if (mCountryCollection.isEmpty()) {
            mCountryCollection.fetchUserMobileData(null);
        } else {
            splashView.navigateToLogin(mCountryCollection);
            splashView.freeScreenResources();
        }
    }

    /**
     * Runs only on first launch: the advertising id is fetched on a background thread and reported
     * once through Analytics.onFirstRun; failures are ignored.
     */
    public void fetchAdvertisingIdIfNeeded(Context context) {
        if (AuthToken.isFirstLaunch(context)) {
            GetAdvertisingId getAdvertisingId = new GetAdvertisingIdInteractor(new ThreadExecutor(), context);
            getAdvertisingId.execute(new GetAdvertisingId.Callback() {
                @Override
                public void onSuccess(String advertisingId) {
                    Analytics analytics = new Analytics();
                    analytics.onFirstRun(advertisingId);
                }

                @Override
                public void onError() {
                    //do nothing
                }
            });
        }
    }


    public interface SplashView {
        void showConnectionErrorMessage();
        void hideConnectionErrorMessage();
        void navigateToLogin(CountryCollection countryCollection);
        void freeScreenResources();
        void navigateToBuilder();
        void navigateBasedOnState(State.StateType stateType);
        void showLoading();
        void hideLoading();
    }

    /*================== EVENT BUS ====================*/

    /** EVENT RECEPTION **/
    public void onEvent(final ActiveJourneysEvent event) {
        // On success the journeys and the loaded user are stored in the session before navigating,
        // so the next screens can read them.
        if (event.isResultOk()) {
            List<Journey> journeys = event.getActiveJourneysList();
            mSession.setActiveJourneys(journeys);
            mSession.setLoggedUser(mLoggedUser);
            // Only the first journey's state is fetched; the answer comes back as a StateEvent. A
            // null or empty list means no journey is running, so the builder opens.
            if ((journeys != null) && (!journeys.isEmpty())) {
                mState = State.getInstance();
                mState.fetchForJourney(journeys.get(0).getId(), mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
            } else {
                splashView.navigateToBuilder();
            }
        } else {
            event.getError();
            // Unlike a failed user fetch, no retry is scheduled here; the rider only sees the
            // error message.
            splashView.showConnectionErrorMessage();//TODO: differentiate errors
        }
    }

    public void onEvent(final StateEvent stateEvent) {
        // The state fetched for the first active journey picks the next screen.
        splashView.navigateBasedOnState(stateEvent.getStateType());
    }

    private void retryUserFetch() {
    }

    public void onEvent(final CountryCollectionEvent countryCollectionEvent) {
        // isFetch tells whether the country data loaded; on success the now-filled shared
        // collection is passed to login.
        if (countryCollectionEvent.isFetch()) {
            splashView.navigateToLogin(mCountryCollection);
        } else {
            splashView.showConnectionErrorMessage();
        }
    }

    /**
     * Counterpart of setUp: stops event delivery and cancels any retry still waiting on the main
     * handler.
     */
    public void stop() {
        EventBus.getDefault().unregister(this);
        mainThreadHandler.removeCallbacks(mFetchUserRunnable);
    }
}
