/*
 * Completes sign-up by listening on the EventBus for the RegisterEvent that reports the
 * registration result. A success becomes an active session user saved with the cached collection
 * before the view moves on; a failure becomes an error message. start must be called before the
 * result arrives, and stop unregisters.
 */
package com.cydaza.rider.ui.presenters.register;

import android.content.Context;
import android.text.TextUtils;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.prefs.UserLocalDataSource;
import com.cydaza.rider.datasource.prefs.UserLocalDataSourceImpl;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.errors.ApiError;
import com.cydaza.rider.io.errors.RegisterError;
import com.cydaza.rider.io.events.RegisterEvent;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

public class RegisterPresenter extends Presenter {

    private WelcomeView welcomeView;
    private Context context;
    private LoggedUserCollection userCollection;

    private final Session session;
    private final UserLocalDataStore cache;

    public RegisterPresenter(WelcomeView welcomeView, Context context, Session session,
                LoggedUserCollection loggedUserCollection, UserLocalDataStore cache) {
        this.welcomeView = welcomeView;
        this.context = context.getApplicationContext();
        this.session = session;
        this.cache = cache;
        this.userCollection = loggedUserCollection;
    }

    @Override
    public void initialize() {

    }

    public void start() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * On success, a non-empty stored GCM token is copied onto the new user. The user is then
     * marked active, made the session user and added to the collection, and the whole collection
     * is saved before navigation. On failure, only an AUTH error shows the server message; a null
     * error or any other kind shows the network error.
     */
    public void onEvent(RegisterEvent event) {
        if (event.isRegisterSuccessful()) {
            // The data source is built for each event from the application context kept by the
            // constructor.
            UserLocalDataSource dataSource = new UserLocalDataSourceImpl(context);
            LoggedUser loggedUser = event.getLoggedUser();
            String gcmToken = dataSource.getGcmToken();
            if(!TextUtils.isEmpty(gcmToken)) {
                loggedUser.setGcmToken(gcmToken);
            }
            loggedUser.setIsActive(true);
            session.setLoggedUser(loggedUser);
            userCollection.add(loggedUser);
            cache.saveAllLoggedUser(userCollection);
            welcomeView.navigateToOrder();
        } else {
            welcomeView.hideLoadingView();
            RegisterError error = event.getError();
            if (error != null && ApiError.AUTH == error.getApiError()) {
                welcomeView.showRegisterError(error.getErrorMessage());
            } else {
                welcomeView.showNetWorkError();
            }
        }
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    //region Interfaces
    public interface WelcomeView {
        void showRegisterError(String errorMessage);

        void showNetWorkError();

        void navigateToOrder();

        void hideLoadingView();
    }
    //endregion

}
