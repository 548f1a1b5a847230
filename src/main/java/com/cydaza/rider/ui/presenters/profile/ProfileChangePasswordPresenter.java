/*
 * Changes the logged-in user's password and then records the new auth token. storeNewPassword
 * checks that the three fields are filled and starts an UpdatePasswordInteractor; the isUpdating
 * flag lets only one request run at a time. The outcome arrives as an UpdatePasswordEvent on the
 * default EventBus. On success, onEvent copies the returned token onto the session's user, saves
 * the whole user collection through the cache and navigates back; on failure it shows an error.
 * setView and setContext must be called before storeNewPassword, and events arrive only between
 * start and stop.
 */
package com.cydaza.rider.ui.presenters.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydaza.rider.R;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.prefs.UserLocalDataSourceImpl;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.profile.UpdatePassword;
import com.cydaza.rider.domain.interactors.profile.UpdatePasswordInteractor;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.errors.ApiError;
import com.cydaza.rider.io.errors.UpdatePasswordError;
import com.cydaza.rider.io.events.UpdatePasswordEvent;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

public class ProfileChangePasswordPresenter extends Presenter {

    private View view;
    private Session session;
    /**
     * Set while a request is pending. Later calls are dropped until onEvent or stop clears it.
     */
    private boolean isUpdating;
    private Context context;
    private UserLocalDataStore cache;
    private LoggedUserCollection users;

    public ProfileChangePasswordPresenter(Session session,
            LoggedUserCollection userCollection,
            UserLocalDataStore cache) {

        if (session == null) {
            throw new IllegalArgumentException("You must provide a valid active user");
        }

        this.session = session;
        // Unlike session, userCollection and cache are stored without a null check; they are first
        // used when a successful UpdatePasswordEvent arrives.
        this.users = userCollection;
        this.cache = cache;
    }

    @Override
    public void initialize() {
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }

        this.view = view;
    }

    public void setContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You must provide a valid context");
        }

        // Keeps the application context rather than the caller's context; it is used only to look
        // up strings.
        this.context = context.getApplicationContext();
    }

    public void storeNewPassword(String currentPassword, String newPassword, String confirmPassword) {
        // TextUtils.isEmpty treats both null and "" as empty. The three values are passed on
        // unchanged, and none are compared with each other here.
        if (!TextUtils.isEmpty(currentPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
            updatePassword(currentPassword, newPassword, confirmPassword);
        } else {
            view.showChangePasswordError(context.getString(R.string.error_invalid_form_fields));
        }
    }

    private void updatePassword(@NonNull String currentPassword,
            @NonNull String newPassword,
            @NonNull String confirmPassword) {

        // If a request is already pending, the call returns without showing anything, so a double
        // tap starts only one interactor.
        if (!isUpdating()) {
            setIsUpdating(true);
            view.showLoading();
            Executor executor = new MainThreadExecutor();
            UpdatePassword updatePassword = new UpdatePasswordInteractor(executor);
            // The result must come back as an UpdatePasswordEvent, which reaches onEvent only
            // after start has registered this presenter.
            updatePassword.execute(session.getLoggedUser(), currentPassword, newPassword, confirmPassword);
        }
    }

    public void start() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void resume() {
    }

    private synchronized boolean isUpdating() {
        return isUpdating;
    }

    private synchronized void setIsUpdating(boolean isUpdating) {
        this.isUpdating = isUpdating;
    }

    public void onEvent(UpdatePasswordEvent event) {
        setIsUpdating(false);
        view.hideLoading();

        if (event.isSuccessful()) {
            LoggedUser user = event.getLoggedUser();
            String newAuthtoken = user.getAuthToken();
            LoggedUser activeLoggedUser = session.getLoggedUser();
            // The active user is removed, given only the event user's auth token, and added back.
            // saveAllLoggedUser then writes the collection with the new token; other fields of the
            // event's user are not applied.
            users.remove(activeLoggedUser);

            new UserLocalDataSourceImpl(this.context);

            activeLoggedUser.setAuthToken(newAuthtoken);
            users.add(activeLoggedUser);
            cache.saveAllLoggedUser(users);

            view.navigateBackOnSuccess();
        } else {
            UpdatePasswordError error = event.getError();
            // A missing error, one with no error flag, or an ApiError.NETWORK error all produce
            // the generic network error screen.
            if (error == null || !error.hasError() || error.getApiError() == ApiError.NETWORK) {
                view.showNetworkError();
            } else {
                String errorMessage = error.getErrorMsg();
                // A server error with an empty message falls back to the network error string, so
                // the user never sees a blank message.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getString(R.string.error_network_error);
                }
                view.showChangePasswordError(errorMessage);
            }
        }
    }

    @Override
    public void pause() {
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        // After unregister, a late UpdatePasswordEvent is no longer delivered. Clearing the flag
        // here keeps it from staying set, which would block later updates and leave the loading
        // indicator showing.
        if (isUpdating) {
            setIsUpdating(false);
            view.hideLoading();
        }
    }

    public interface View {

        void showNetworkError();

        void showChangePasswordError(String errorMessage);

        void showLoading();

        void hideLoading();

        void navigateBackOnSuccess();
    }
}
