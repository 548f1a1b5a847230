/*
 * Declares local storage for the active auth token, the push token, the list of stored user tokens
 * and the active user record. Each save has a matching read, and some have a delete.
 */
package com.cydaza.rider.datasource.prefs;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;

import java.util.List;

public interface UserLocalDataSource {

    String getActiveUserAuthToken();
    void saveActiveUserAuthToken(String accessToken);

    String getGcmToken();
    void saveGcmToken(String token);

    void deleteActiveUserAuthToken();

    void deleteLoggedUserToken(String userToken);

    List<String> getLoggedUsers();
    void saveLoggedUsers(LoggedUserCollection loggedUsers);
    void deleteLoggedUsers();

    LoggedUser getActiveUser();
    void saveActiveUser(LoggedUser user);
}
