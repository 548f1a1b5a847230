/*
 * Contract to change a password from the old one, a new one and its confirmation.
 */
package com.cydaza.rider.domain.interactors.profile;

import com.cydaza.rider.domain.LoggedUser;

public interface UpdatePassword {
    void execute(LoggedUser loggedUser, String oldPassword, String newPassword, String newPasswordConfirmation);
}
