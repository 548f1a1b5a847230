/*
 * Contract returning the stored user tokens as a list of strings.
 */
package com.cydaza.rider.domain.interactors.logeduser;

import java.util.List;

public interface GetStoredUserTokens {
	List<String> getStoredUserTokens();
}
