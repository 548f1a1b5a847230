/*
 * Contract for starting a password reset for a given email address.
 */
package com.cydaza.rider.domain.interactors.register;

public interface ResetPassword {

	public void execute(String email);
}
