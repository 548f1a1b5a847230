/*
 * Contract for reading the token of the currently active user.
 */
package com.cydaza.rider.domain.interactors.logeduser;

public interface GetActiveUserToken {
	String getActiveUserToken();
}
