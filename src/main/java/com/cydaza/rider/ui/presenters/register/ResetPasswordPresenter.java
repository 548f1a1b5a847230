/*
 * Requests a password reset email. A valid address starts the reset interactor, and the outcome
 * returns as a ResetPasswordEvent that the view shows as success, invalid account, network error
 * or a custom message. The bus is registered in resume and unregistered in pause, and mIsLoading
 * allows one request at a time.
 */
package com.cydaza.rider.ui.presenters.register;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.register.ResetPassword;
import com.cydaza.rider.domain.interactors.register.ResetPasswordInteractor;
import com.cydaza.rider.io.errors.ApiError;
import com.cydaza.rider.io.errors.ResetPasswordError;
import com.cydaza.rider.io.events.ResetPasswordEvent;
import com.cydaza.rider.ui.presenters.Presenter;
import com.cydaza.rider.util.ValidationUtils;

import de.greenrobot.event.EventBus;

public class ResetPasswordPresenter extends Presenter {

    /**
     * True from the start of a request until its event arrives or the screen pauses; a second tap
     * in that window is ignored.
     */
    private boolean mIsLoading;

    private View mView;

    public ResetPasswordPresenter(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        this.mView = view;
    }

    @Override
    public void initialize() {
    }

    public void onRecoverPasswordTap(String mail) {
        if (ValidationUtils.isEmailValid(mail)) {
            recoverPassword(mail);
        } else {
            mView.showInvalidEmailError();
        }
    }

    private void recoverPassword(@NonNull String mail) {
        if(!mIsLoading) {
            mIsLoading = true;
            mView.showLoading();
            ResetPassword useCase = new ResetPasswordInteractor(new MainThreadExecutor());
            useCase.execute(mail);
        }
    }

    @Override
    public void resume() {
        EventBus.getDefault().register(this);
    }

    public void onEvent(ResetPasswordEvent event) {
        mView.hideLoading();
        mIsLoading = false;
        if (event.isSuccessful()) {
            mView.showSuccessMessage();
        } else {
            ResetPasswordError error = event.getError();
            ApiError apiError = error.getApiError();
            // An error with no kind is treated the same as a network failure.
            if(apiError == null || apiError == ApiError.NETWORK) {
                mView.showNetworkError();
            } else if (apiError == ApiError.AUTH) {
                // An AUTH error shows the server text when there is one, otherwise the generic
                // invalid account message; any other kind also falls back to invalid account.
                if(TextUtils.isEmpty(error.getErrorMsg())) {
                    mView.showInvalidAccountError();
                } else {
                    mView.showErrorMessage(error.getErrorMsg());
                }
            } else {
                mView.showInvalidAccountError();
            }
        }
    }

    @Override
    public void pause() {
        EventBus.getDefault().unregister(this);
        // Once unregistered, the pending result is no longer delivered here, so the flag and
        // loading view are reset now; a later tap can then send a new request.
        if(mIsLoading) {
            mIsLoading = false;
            mView.hideLoading();
        }
    }

    //region Interfaces

    public interface View {
        void showSuccessMessage();

        void showInvalidEmailError();

        void showInvalidAccountError();

        void showNetworkError();

        void showErrorMessage(String message);

        void hideLoading();

        void showLoading();
    }

    //endregion

}
