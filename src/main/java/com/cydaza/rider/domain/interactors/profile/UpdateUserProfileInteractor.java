/*
 * execute validates the user and the edit entity, converts the entity to JSON and hands this
 * interactor to the executor. run builds a UserApi from the user's auth and GCM tokens and passes
 * the user and payload to updateUser.
 */
package com.cydaza.rider.domain.interactors.profile;

import com.cydaza.rider.datasource.api.UserApi;
import com.cydaza.rider.datasource.entity.EditUserEntity;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

import org.json.JSONObject;

public class UpdateUserProfileInteractor implements Interactor, UpdateUserProfile {

    private final Executor mExecutor;
    private UserApi mApi;
    private LoggedUser mLoggedUser;
    private JSONObject mPayload;

    public UpdateUserProfileInteractor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public void execute(LoggedUser loggedUser, EditUserEntity editUserEntity) {
        // The user is checked first, so when both arguments are null the message names the
        // loggedUser.
        if (loggedUser == null) throw new IllegalArgumentException("You must provide a valid loggedUser object");
        else if (editUserEntity == null) throw new IllegalArgumentException("You must provide a valid EditUser object");
        mLoggedUser = loggedUser;
        mPayload = editUserEntity.asJson();

        // Both fields must be assigned before this call, because run reads them.
        mExecutor.run(this);
    }

    @Override
    public void run() {
        mApi = new UserApi(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
        mApi.updateUser(mLoggedUser, mPayload);
    }
}
