/*
 * Builds a UserApi from the auth and GCM tokens at construction, then on fetchActiveUser asks it
 * for the user with the stored id, handing over the callback.
 */
package com.cydaza.rider.domain.interactors.logeduser;

import com.cydaza.rider.datasource.api.UserApi;

public class GetActiveUserInteractor implements GetActiveUser {

	private UserApi mUserApi;
	private GetActiveUserCallback mCallback;
	private String userId;

	public GetActiveUserInteractor(String authToken, String gcmToken, GetActiveUserCallback callback, String userId) {
		mUserApi = new UserApi(authToken, gcmToken);
		mCallback = callback;
		this.userId = userId;
	}

	@Override
	public void fetchActiveUser() {
		// No executor is involved, so the request starts on whatever thread calls fetchActiveUser.
		mUserApi.fetchCurrentUser(mCallback, userId);
	}
}
