/*
 * Shows and edits the logged-in user's profile. initialize fills the view from the session's user,
 * and start registers on the default EventBus and fetches the shared country list if it is empty.
 * saveUserProfile strips "+" from the phone code and runs an UpdateUserProfileInteractor; the
 * UpdateUserEvent result either replaces the active user in the collection and refreshes the view,
 * or shows an error. The mIsSaving flag lets only one save run at a time. setView must come before
 * initialize and start, and initialize before getCountry.
 */
package com.cydaza.rider.ui.presenters.profile;

import android.content.Context;
import android.text.TextUtils;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.CountryCollection;
import com.cydaza.rider.datasource.entity.EditUserEntity;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.profile.UpdateUserProfile;
import com.cydaza.rider.domain.interactors.profile.UpdateUserProfileInteractor;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.Country;
import com.cydaza.rider.io.errors.ApiError;
import com.cydaza.rider.io.errors.UpdateUserError;
import com.cydaza.rider.io.events.CountryCollectionEvent;
import com.cydaza.rider.io.events.UpdateUserEvent;
import com.cydaza.rider.ui.modules.ActivityContext;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserProfilePresenter extends Presenter {

    private Session mSession;
    private Context mContext;
    /**
     * Null until initialize runs. After a successful save it is replaced with the user from the
     * event.
     */
    private LoggedUser mLoggedUser;
    private View mView;
    private boolean mIsSaving;
    /**
     * Shared process-wide instance, so the country list fetched here is reused by later screens.
     */
    private CountryCollection mCountryCollection;
    private LoggedUserCollection userCollection;

    @Inject public UserProfilePresenter(Session session, @ActivityContext Context context, LoggedUserCollection uc) {
        if (session == null) {
            throw new IllegalArgumentException("You must provide a valid Active user");
        }

        if (context == null) {
            throw new IllegalArgumentException("You must provide a valid application context");
        }

        mSession = session;
        // Keeps the application context of the injected activity context; it is used only for
        // string lookups.
        mContext = context.getApplicationContext();
        mCountryCollection = CountryCollection.getInstance();
        userCollection = uc;
    }

    @Override public void initialize() {
        if (mView == null) {
            throw new IllegalStateException("You must set a valid view with setView(view)");
        }

        mLoggedUser = mSession.getLoggedUser();

        // The stored code has no "+" and it is added for display; for example, a stored code of
        // "34" is shown as "+34". sanitizeCc reverses this when saving.
        String cc = "+" + mLoggedUser.getMobileCC();
        mView.setUserData(mLoggedUser.getName(), mLoggedUser.getSurname(), mLoggedUser.getEmail(), cc, mLoggedUser.getMobileNum(), mLoggedUser.getCountry());

        if (!TextUtils.isEmpty(mLoggedUser.getAvatarUrl())) {
            mView.setUserAvatar(mLoggedUser.getAvatarUrl());
        }
    }

    public String getCountry() {
        if (mLoggedUser == null) {
            throw new IllegalStateException("You must call initialize before trying to access any user field");
        }
        return mLoggedUser.getCountry();
    }

    public void start() {
        EventBus.getDefault().register(this);
        fetchUserMobileData();
    }

    /**
     * The country list is fetched only when the shared collection is empty. The loading indicator
     * shown here is hidden by the next CountryCollectionEvent. This needs setView to have been
     * called, since mView is used directly.
     */
    private void fetchUserMobileData() {
        if (mCountryCollection.isEmpty()) {
            LoggedUser user = mSession.getLoggedUser();
            mCountryCollection.fetchUserMobileData(user.getAuthToken());
            mView.showLoading();
        }
    }

    /**
     * An empty name, or a name with no matching country, leaves the shown code unchanged.
     */
    public void updatePhonePrefix(String countryName) {
        if (!TextUtils.isEmpty(countryName)) {
            if (mCountryCollection == null) {
                return;
            }
            Country country = mCountryCollection.getCountryByName(countryName);
            if (country != null) {
                String countryPhoneNumberPrefix =  "+" + country.getPrefix();
                mView.setCountryCode(countryPhoneNumberPrefix);
            }
        }
    }

    @Override public void resume() {

    }

    public void onEvent(CountryCollectionEvent event) {
        // Any CountryCollectionEvent hides the loading indicator, whatever its contents.
        mView.hideLoading();
    }

    public void onEvent(UpdateUserEvent event) {
        setIsSaving(false);
        mView.hideLoading();

        if (event.isSuccessful()) {

            LoggedUser user = event.getLoggedUser();
            LoggedUser activeLoggedUser = mSession.getLoggedUser();
            // The event's user replaces the session's user in the collection and is marked active.
            // mLoggedUser also points to it, so getCountry returns the saved country.
            userCollection.remove(activeLoggedUser);

            user.setIsActive(true);
            userCollection.add(user);
            activeLoggedUser = user;
            mLoggedUser = user;
            String cc = "+" + activeLoggedUser.getMobileCC();
            mView.setUserData(activeLoggedUser.getName(), activeLoggedUser.getSurname(), activeLoggedUser.getEmail(), cc, activeLoggedUser.getMobileNum(), activeLoggedUser.getCountry());

            mView.notifyUserUpdate();
        } else {
            UpdateUserError error = event.getError();
            // A missing error, one with no error flag, or an ApiError.NETWORK error all lead to
            // the generic network error.
            if (error == null || !error.hasError() || error.getApiError() == ApiError.NETWORK) {
                mView.showNetworkError();
            } else {
                String errorMessage = error.getErrorMsg();
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = mContext.getString(R.string.error_network_error);
                }
                mView.showEditProfileError(errorMessage);
            }
        }
    }

    @Override public void pause() {

    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        // A result arriving after unregister is not delivered, so the flag is cleared here to keep
        // later saves from being blocked.
        setIsSaving(false);
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }

        mView = view;
    }

    public void saveUserProfile(String name, String surname, String email, String mobileCc, String mobileNum, String country) {
        // The mIsSaving flag drops repeated saves while one is pending. It is cleared when
        // UpdateUserEvent arrives or when the presenter stops.
        if (!isSaving()) {
            setIsSaving(true);

            mView.showLoading();
            mobileCc = sanitizeCc(mobileCc);

            Executor executor = new MainThreadExecutor();
            UpdateUserProfile updateUserProfile = new UpdateUserProfileInteractor(executor);

            EditUserEntity editUser = new EditUserEntity(name, surname, email, mobileCc, mobileNum, country);
            updateUserProfile.execute(mSession.getLoggedUser(), editUser);
        }
    }

    private String sanitizeCc(String mobileCc) {
        // replaceAll takes a regex, where a bare "+" would fail to compile, so Pattern.quote
        // matches it literally; for example, "+34" becomes "34". Null or empty input is returned
        // as is.
        return !TextUtils.isEmpty(mobileCc) ? mobileCc.replaceAll(Pattern.quote("+"), "") : mobileCc;
    }

    private synchronized boolean isSaving() {
        return mIsSaving;
    }

    /**
     * The Boolean argument is unboxed on assignment, so passing null would throw a
     * NullPointerException.
     */
    private synchronized void setIsSaving(Boolean isSaving) {
        mIsSaving = isSaving;
    }

    public void onPhoneCodeTap() {
        // Passes the country names currently held by the shared collection.
        mView.navigateToPhoneCodeActivity(mCountryCollection.getCountriesNames());
    }

    public interface View {

        void setUserData(String name, String surname, String email, String cc, String mobile, String country);

        void setUserAvatar(String url);

        void setCountryCode(String countryCode);

        void showNetworkError();

        void showEditProfileError(String errorMessage);

        void showLoading();

        void hideLoading();

        void navigateToPhoneCodeActivity(ArrayList<String> countriesNames);

        void notifyUserUpdate();
    }
}
