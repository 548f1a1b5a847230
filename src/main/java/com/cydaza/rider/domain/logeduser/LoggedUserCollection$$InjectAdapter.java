/*
 * Dagger binding that supplies LoggedUserCollection through its no-argument constructor,
 * registered under the class's provider and members keys; get itself constructs a new instance on
 * every call.
 */
package com.cydaza.rider.domain.logeduser;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class LoggedUserCollection$$InjectAdapter extends Binding<LoggedUserCollection> implements Provider<LoggedUserCollection> {
	
	public LoggedUserCollection$$InjectAdapter() {
		super("com.cydaza.rider.domain.logeduser.LoggedUserCollection", "members/com.cydaza.rider.domain.logeduser.LoggedUserCollection", true, LoggedUserCollection.class);
	}

	@Override
	public LoggedUserCollection get() {
		LoggedUserCollection result = new LoggedUserCollection();
		return result;
	}
}
