/*
 * Runs the navigation-drawer screen: it keeps the session's active journeys in step with the
 * server by polling, and it switches between or logs out of stored accounts. A Handler re-posts a
 * Runnable that starts a GetActiveJourneys interactor for the session's logged user. The presenter
 * receives ActiveJourneysEvent through the default EventBus, and only between start() and stop().
 * Two flags, set by onChangeUserTap and logoutUser, decide how onEvent treats the next result, and
 * each is cleared when that result arrives. Methods that touch the view need setView() to have
 * been called first.
 */
package com.cydaza.rider.ui.presenters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.active_journeys.CancelFetchActiveJourneys;
import com.cydaza.rider.domain.interactors.active_journeys.CancelFetchActiveJourneysInteractor;
import com.cydaza.rider.domain.interactors.active_journeys.GetActiveJourneys;
import com.cydaza.rider.domain.interactors.active_journeys.GetActiveJourneysInteractor;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.events.ActiveJourneysEvent;
import com.crashlytics.android.Crashlytics;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BasePresenter extends Presenter {

    private static final long ACTIVE_JOURNEYS_FIRST_SHOT_IN_MILLIS = 2000L;
    private static final long ACTIVE_JOURNEYS_FETCH_INTERVAL_MILLIS = 30000L; // 30 seconds
    /**
     * True from onChangeUserTap until the next ActiveJourneysEvent. While it is set, that event is
     * handled as the result of a user switch.
     */
    private boolean mIsChangingUser;
    /**
     * True from logoutUser until the next ActiveJourneysEvent or stop(). onEvent checks it before
     * mIsChangingUser, and stop() reads it to decide whether to cancel the fetch in flight.
     */
    private boolean mIsLoggingOutUser;
    private Session mSession;
    private LoggedUserCollection mLoggedUsers;
    private View mView;
    private Handler mFetchActiveJourneysHandler;
    private Runnable mFetchActiveJourneysRunnable;
    private UserLocalDataStore cache;
    private Context mContext;

    public BasePresenter(Session session, LoggedUserCollection loggedUsers, Context context) {
        mSession = session;
        mLoggedUsers =  loggedUsers;
        // Only the application context is kept, and it is used for the connectivity check in
        // onChangeUserTap.
        mContext = context.getApplicationContext();
        cache = new UserLocalDataStoreImpl(context, new UserRealmMapper());
        if (mFetchActiveJourneysHandler == null) {
            // A Handler built with no arguments binds to the calling thread's Looper, so the
            // presenter must be constructed on a Looper thread, and the polling Runnable runs on
            // that thread.
            mFetchActiveJourneysHandler = new Handler();
        }
        if (mFetchActiveJourneysRunnable == null) {
            mFetchActiveJourneysRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable posts itself again, so once started it repeats every 30 s until
                    // cancelActiveJourneysFetch(), pause() or stop() removes it.
                    fetchActiveJourneys();
                    mFetchActiveJourneysHandler.postDelayed(mFetchActiveJourneysRunnable,
                            ACTIVE_JOURNEYS_FETCH_INTERVAL_MILLIS);
                }
            };
        }
    }

    /**
     * Does nothing while no user is logged in. The fetch returns nothing here, and onEvent handles
     * its outcome as an ActiveJourneysEvent.
     */
    private void fetchActiveJourneys() {
        LoggedUser loggedUser = mSession.getLoggedUser();
        if (null != loggedUser) {
            GetActiveJourneys activeJourneys = new GetActiveJourneysInteractor(new MainThreadExecutor());
            activeJourneys.execute(mSession.getLoggedUser());
        }
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mView = view;
    }

    public void start() {
        // The greenrobot EventBus rejects a second register of the same subscriber, so start() and
        // stop() must alternate.
        EventBus.getDefault().register(this);
    }

    public void setSession(Session session) {
        this.mSession = session;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void resume() {
        // The first poll runs 2 s after resume, then every 30 s: at 2 s, 32 s, 62 s and so on.
        // Any pending post is dropped first, so only one chain runs.
        mFetchActiveJourneysHandler.removeCallbacks(mFetchActiveJourneysRunnable);
        mFetchActiveJourneysHandler.postDelayed(mFetchActiveJourneysRunnable,
                ACTIVE_JOURNEYS_FIRST_SHOT_IN_MILLIS);
    }

    @Override
    public void pause() {
        mFetchActiveJourneysHandler.removeCallbacks(mFetchActiveJourneysRunnable);
    }

    public void setCustomActionBar(boolean isBuilderActivity, String windowTitle) {
        // Example: on the builder screen with two stored accounts, the view shows an alert with
        // the title and the current user's email. With one account, or on any other screen, only
        // the title is set. If the session has no user, the view gets neither.
        if (isBuilderActivity && mLoggedUsers.size() > 1) {
            LoggedUser loggedUser = mSession.getLoggedUser();
            if (loggedUser != null) {
                String email = loggedUser.getEmail();
                mView.showLoggedUserAlert(windowTitle, email);
            }
        } else {
            mView.setTitle(windowTitle);
        }
    }

    /**
     * Exactly one branch handles each event: logout first, then user switch, then the default
     * polling case. The flag of the chosen branch is cleared before the view is updated.
     */
    public void onEvent(ActiveJourneysEvent event) {
        if (mIsLoggingOutUser) {
            mView.hideLoadingUserDialog();
            mIsLoggingOutUser = false;
            if (event.isResultOk()) {
                List<Journey> journeys = event.getActiveJourneysList();
                // The logout branch clears the old list before setting the new one, but the switch
                // branch only sets it.
                mSession.clearActiveJourneys();
                mSession.setActiveJourneys(journeys);
                mView.populateActiveJourneysInNavDrawer(journeys);

                if (journeys.isEmpty()) {
                    mView.reloadBuilderActivity();
                    mView.closeDrawer();
                } else {
                    mView.closeDrawer();
                    mView.goToJourney(mSession.getFirstJourney());
                }

            } else {
                mView.closeDrawer();
                mView.reloadBuilderActivity();
            }
            // Polling restarts with the full 30 s interval rather than the 2 s first shot.
            // Callbacks are removed first so that only one chain is pending.
            mFetchActiveJourneysHandler.removeCallbacks(mFetchActiveJourneysRunnable);
            mFetchActiveJourneysHandler.postDelayed(
                    mFetchActiveJourneysRunnable, ACTIVE_JOURNEYS_FETCH_INTERVAL_MILLIS
            );
            return;
        }
        // A failed result in this branch only hides the dialog. Polling, stopped by
        // cancelActiveJourneysFetch in onChangeUserTap, is not re-posted here, so it restarts at
        // the next resume().
        if (mIsChangingUser) {
            mView.hideLoadingUserDialog();
            mIsChangingUser = false;

            if (event.isResultOk()) {
                List<Journey> journeys = event.getActiveJourneysList();
                mSession.setActiveJourneys(journeys);
                mView.populateActiveJourneysInNavDrawer(journeys);

                if (journeys.isEmpty()) {
                    mView.closeDrawer();
                    mView.reloadBuilderActivity();
                } else {
                    mView.closeDrawer();

                    mView.goToJourney(journeys.get(0));
                }
            }
            return;
        }

        // default
        if (event.isResultOk()) {
            List<Journey> journeys = event.getActiveJourneysList();
            List<Journey> currentActiveJourneys = mSession.getJourneys();
            // Example: the session holds 2 journeys and the fetch returns 3, so
            // showNewJourneyAlert(3) fires. A drop from 3 to 2, or an equal count, shows no alert.
            if (journeys.size() > currentActiveJourneys.size()) {
                mView.showNewJourneyAlert(journeys.size());
            }
            currentActiveJourneys.clear();
            currentActiveJourneys.addAll(journeys);

            mSession.setActiveJourneys(journeys);
            mView.populateActiveJourneysInNavDrawer(journeys);
        }
    }

    /**
     * Opens the session's last journey. It does nothing if the session has no journeys or
     * getLastJourney() returns null.
     */
    public void onAcceptLoadJourney() {
        if (mSession.getJourneys() != null && !mSession.getJourneys().isEmpty()) {
            Journey lastJourney = mSession.getLastJourney();
            if (lastJourney != null) {
                mView.closeDrawer();
                mView.goToJourney(lastJourney);
            }
        }
    }

    public List<Journey> getActiveJourneys() {
        return mSession.getJourneys();
    }

    public LoggedUser getActiveLoggedUser() {
        return mSession.getLoggedUser();
    }

    public void onUserAccountAdded(State.StateType userState) {
        mView.renderUserDataLayout(mSession.getLoggedUser());
        mView.populateAccountList(mLoggedUsers.getLoggedUsers());
        mView.closeDrawer();

        // A null state sends the user back to the builder screen; any other state is passed to the
        // view for routing.
        if (userState == null) {
            mView.reloadBuilderActivity();
        } else {
            mView.navigateBasedOnState(userState);
        }
    }

    public void removeJourney(Journey journey) {
        mSession.removeJourney(journey);
        mView.populateActiveJourneysInNavDrawer(mSession.getJourneys());
    }

    public void setDrawerMenu() {
        LoggedUser loggedUser = mSession.getLoggedUser();
        // TextUtils.isEmpty treats null and "" alike, so a user with no auth token is sent to the
        // splash screen just as a missing user is.
        if (loggedUser != null && !TextUtils.isEmpty(loggedUser.getAuthToken())) {
            mView.renderUserDataLayout(mSession.getLoggedUser());
            List<Journey> activeJourneys = mSession.getJourneys();
            if (activeJourneys == null || activeJourneys.isEmpty()) {
                mView.hideActiveJourneysList();
            }
        } else {
            mView.navigateToSplash();
        }
    }

    /**
     * Offline, it only shows an error and closes the drawer, and neither the session nor the
     * stored accounts change.
     */
    public void onChangeUserTap(LoggedUser selectedUser) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // Set before the fetch at the end of this method so that onEvent handles its result in
            // the user-switch branch.
            mIsChangingUser = true;
            mView.showLoadingUserDialog();
            // This must run before mSession.logout(), because cancelActiveJourneysFetch cancels
            // the fetch of whichever user the session still holds.
            cancelActiveJourneysFetch();
            mView.killPendingTasks();

            mLoggedUsers.clearActiveFlags();
            // The selected user is taken out of the copy and appended again, so it ends up last.
            // Example: [A, B, C] with B selected becomes [A, C, B].
            List<LoggedUser> users = new ArrayList<LoggedUser>(mLoggedUsers.size());
            users.addAll(mLoggedUsers.getLoggedUsers());
            users.remove(selectedUser);

            // The token is read before logout() and handed to the newly selected user.
            String gcmToken = new String(mSession.getGcmToken());
            mSession.logout();
            selectedUser.setIsActive(true);
            selectedUser.setGcmToken(gcmToken);
            mSession.setLoggedUser(selectedUser);
            mView.renderUserDataLayout(selectedUser);
            mView.populateAccountList(mLoggedUsers.getLoggedUsers());
            Crashlytics.setUserIdentifier(selectedUser.getId());

            users.add(selectedUser);
            mLoggedUsers.clear();
            mLoggedUsers.addAll(users);
            // Stores the reordered collection.
            cache.saveAllLoggedUser(mLoggedUsers);
            mView.hideActiveUserList();

            fetchActiveJourneys();
        } else {
            mView.showNoActiveNetworkError();
            mView.closeDrawer();
        }
    }

    /**
     * Stops the polling chain and, if a user is logged in, asks the interactor to cancel that
     * user's fetch.
     */
    private void cancelActiveJourneysFetch() {
        mFetchActiveJourneysHandler.removeCallbacks(mFetchActiveJourneysRunnable);
        if (mSession.getLoggedUser() != null) {
            CancelFetchActiveJourneys cancelFetchActiveJourneys = new CancelFetchActiveJourneysInteractor(new MainThreadExecutor());
            cancelFetchActiveJourneys.execute(mSession.getLoggedUser());
        }
    }

    /**
     * True for a null list as well as an empty one.
     */
    public boolean isActiveJourneyCollectionEmpty() {
        return mSession.getJourneys() == null || mSession.getJourneys().isEmpty();
    }

    public void onLogoutMenuItemTap() {
        mView.showLogoutConfirmationDialog();
    }

    /**
     * Requires a logged user in the session. The next stored account, if there is one, becomes
     * active, and its journeys are fetched.
     */
    public void logoutUser() {
        mView.killPendingTasks();

        LoggedUser userToDelete = mSession.getLoggedUser();
        // The id is read before the user is removed and the session logged out, and the cache
        // entry is deleted by that id.
        String deleteId = userToDelete.getId();
        mLoggedUsers.remove(userToDelete);
        mSession.logout();

        cache.deleteLoggedUser(deleteId);

        // This is set before the fetch so that its result is handled by the logout branch of
        // onEvent. While it is set, stop() leaves the fetch in flight running.
        mIsLoggingOutUser = true;
        if (mLoggedUsers.isEmpty()) {
            cache.deleteAllLoggedUsers();
            mView.navigateToWelcomeActivity();
        } else {
            // The first remaining account becomes active. It is saved on its own, and then the
            // whole collection is saved.
            LoggedUser user = mLoggedUsers.getFirst();
            if (user == null) {
                cache.deleteAllLoggedUsers();
                mView.navigateToWelcomeActivity();
            } else {
                user.setIsActive(true);
                mSession.setLoggedUser(user);
                cache.saveLoggedUser(user);

                cache.saveAllLoggedUser(mLoggedUsers);
                mView.renderUserDataLayout(user);
                mView.populateAccountList(mLoggedUsers.getLoggedUsers());
                // The logout branch of onEvent handles this result, and that branch restarts
                // polling.
                fetchActiveJourneys();
            }
        }
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        // After a logout any fetch in flight is left running. The polling chain always stops
        // here, and the logout flag is cleared.
        mFetchActiveJourneysHandler.removeCallbacks(mFetchActiveJourneysRunnable);
        if (!mIsLoggingOutUser) {
            cancelActiveJourneysFetch();
        }
        mIsLoggingOutUser = false;
    }

    /**
     * The presenter drives the screen only through these calls.
     */
    public interface View {

        void setTitle(CharSequence title);

        void navigateBasedOnState(State.StateType stateType);

        void showLoggedUserAlert(String title, String loggedUserEmail);

        void populateActiveJourneysInNavDrawer(List<Journey> activeJourneys);

        void navigateToWelcomeActivity();

        void populateAccountList(Collection<LoggedUser> accounts);

        void reloadBuilderActivity();

        void closeDrawer();

        void goToJourney(Journey lastJourney);

        void showNewJourneyAlert(int totalJourneys);

        void renderUserDataLayout(LoggedUser loggedUser);

        void hideActiveUserList();

        void killPendingTasks();

        void showNoActiveNetworkError();

        void showLoadingUserDialog();

        void hideLoadingUserDialog();

        void hideActiveJourneysList();

        void navigateToSplash();

        void showLogoutConfirmationDialog();
    }
}
