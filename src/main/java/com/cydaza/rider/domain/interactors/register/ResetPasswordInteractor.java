/*
 * Requests a password reset by rejecting a null email, storing it in a field and handing this
 * object to the Executor; run then builds an AuthApi for the stored email and calls resetPassword.
 */
package com.cydaza.rider.domain.interactors.register;

import com.cydaza.rider.datasource.api.AuthApi;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;

public class ResetPasswordInteractor implements Interactor, ResetPassword {

	private final Executor mExecutor;
	private String mEmail;

	public ResetPasswordInteractor(Executor executor) {
		if (executor == null) {
			throw new IllegalArgumentException("You must provide a valid Executor");
		}

		mExecutor = executor;
	}

	/**
	 * Executes the actual code
	 */
	@Override
	public void execute(String email) {
		if (email == null) {
			throw new IllegalArgumentException("Invalid email");
		}

		// run takes no arguments, so the email reaches it only through this field; a later execute
		// replaces it.
		mEmail = email;

		mExecutor.run(this);
	}

	@Override
	public void run() {
		AuthApi api = new AuthApi(mEmail);
		api.resetPassword();
	}
}
