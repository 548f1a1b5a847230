/*
 * Declares the contract for a local cache of logged-in users: lookup by id or by active flag,
 * listing, single and bulk saves, updating a stored record from a domain user, and deletion by id
 * or all.
 */
package com.cydaza.rider.datasource.cache;

import com.cydaza.rider.datasource.cache.models.UserRealm;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;

import java.util.List;

public interface UserLocalDataStore {

   public LoggedUser getLoggedUser(String id);

   public void saveLoggedUser(LoggedUser user);

   public void updateLoggedUser(LoggedUser original, UserRealm updated);

   public void deleteLoggedUser(String id);

   public void deleteAllLoggedUsers();

   public LoggedUser getActiveUser();

   public List<LoggedUser> getAllLoggedUsers();

   public void saveAllLoggedUser(LoggedUserCollection users);
}
