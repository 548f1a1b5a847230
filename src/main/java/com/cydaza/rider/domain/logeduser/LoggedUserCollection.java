/*
 * Holds the app's logged-in users in an insertion-ordered set, seeded once from the local user
 * store when the injected singleton is built and afterwards changed only in memory through add,
 * remove, addAll and clear. Queries cover case-insensitive email lookup, size, emptiness and the
 * first user in insertion order.
 */
package com.cydaza.rider.domain.logeduser;

import android.support.annotation.Nullable;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.domain.LoggedUser;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoggedUserCollection implements Iterable<LoggedUser> {

	/**
	 * LinkedHashSet keeps insertion order, which getFirst relies on; whether two users count as
	 * duplicates is decided by LoggedUser's equals.
	 */
	private Set<LoggedUser> mLoggedUsers = new LinkedHashSet<>();

	@Inject
	public LoggedUserCollection() {
		final UserLocalDataStore dataStore = new UserLocalDataStoreImpl(
				CydazaApplication.getAppContext(), new UserRealmMapper());

		mLoggedUsers.addAll(dataStore.getAllLoggedUsers());
	}

	/**
	 * Returns the live set, not a copy, so changes made through it alter this collection.
	 */
	public Set<LoggedUser> getLoggedUsers() {
		return mLoggedUsers;
	}

	public void add(LoggedUser loggedUser) {
		mLoggedUsers.add(loggedUser);
	}

	public void remove(LoggedUser loggedUser) {
		mLoggedUsers.remove(loggedUser);
	}

	public void clear() {
		mLoggedUsers.clear();
	}

	public void addAll(Collection<LoggedUser> loggedUsers) {
		mLoggedUsers.addAll(loggedUsers);
	}

	@Override
	public Iterator<LoggedUser> iterator() {
		return mLoggedUsers.iterator();
	}

	public boolean isEmailAlreadyInUse(final String email) {
		for(final LoggedUser user : mLoggedUsers) {
			if(user.getEmail().equalsIgnoreCase(email)) return true;
		}

		return false;
	}

	/**
	 * Changes only the in-memory objects; nothing in this method writes them back to the store.
	 */
	public void clearActiveFlags() {
		for(final LoggedUser user : mLoggedUsers) {
			user.setIsActive(false);
		}
	}

	public int size() {
		return mLoggedUsers.size();
	}

	public boolean isEmpty() {
		return mLoggedUsers.isEmpty();
	}

	@Nullable
	public LoggedUser getFirst() {
		if(mLoggedUsers != null && !mLoggedUsers.isEmpty())
			return mLoggedUsers.iterator().next();
		return null;
	}
}
