/*
 * Contract for loading the active user; results arrive through a callback carrying a user, an
 * error message or a connection failure.
 */
package com.cydaza.rider.domain.interactors.logeduser;

import com.cydaza.rider.domain.LoggedUser;

public interface GetActiveUser {
	interface GetActiveUserCallback {
		void onActiveUserLoaded(LoggedUser loggedUser);

		void onActiveUserLoadError(String errorMessage);

		void onConnectionError();
	}

	void fetchActiveUser();
}
