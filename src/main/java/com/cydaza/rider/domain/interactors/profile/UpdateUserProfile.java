/*
 * Contract to send edited profile data for a logged user.
 */
package com.cydaza.rider.domain.interactors.profile;

import com.cydaza.rider.datasource.entity.EditUserEntity;
import com.cydaza.rider.domain.LoggedUser;

public interface UpdateUserProfile {
    void execute(LoggedUser loggedUser, EditUserEntity editUserEntity);
}
