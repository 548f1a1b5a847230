/*
 * Holds in-memory app state: the signed-in user, the active journeys and the vouchers. The user is
 * loaded once from local storage when the single instance is built, and logout() drops all three
 * without touching storage.
 */
package com.cydaza.rider.domain;

import android.support.annotation.Nullable;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.promotions.Voucher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Session {

    private LoggedUser mLoggedUser;
    private List<Journey> mActiveJourneys;
    private List<Voucher> mVoucherCollection;

    @Inject
    public Session() {
        // Builds its own store from the application context instead of receiving one by injection,
        // so constructing Session reads local storage at once. The loaded user may be null.
        UserLocalDataStore mDataStore = new UserLocalDataStoreImpl(CydazaApplication.getAppContext(), new UserRealmMapper());
        this.mLoggedUser = mDataStore.getActiveUser();
        this.mActiveJourneys = new ArrayList<>();
        this.mVoucherCollection = new ArrayList<>();
    }

    public void setLoggedUser(LoggedUser loggedUser) {
        this.mLoggedUser = loggedUser;
    }

    public LoggedUser getLoggedUser() {
        return mLoggedUser;
    }

    public void setActiveJourneys(List<Journey> journeys) {
        // Copies the elements into the session's own list, so later changes to the caller's list
        // have no effect here. A null argument throws NullPointerException.
        mActiveJourneys.clear();
        mActiveJourneys.addAll(journeys);
    }

    public List<Journey> getJourneys() {
        return mActiveJourneys;
    }

    @Nullable
    public Journey getFirstJourney() {
        return mActiveJourneys != null && !mActiveJourneys.isEmpty() ? mActiveJourneys.get(0) : null;
    }

    @Nullable
    public Journey getLastJourney() {
        // With journeys [A, B, C] this returns C and getFirstJourney returns A; both return null
        // when the list is empty.
        return mActiveJourneys != null && !mActiveJourneys.isEmpty() ? mActiveJourneys.get(mActiveJourneys.size() - 1) : null;
    }

    public void clearActiveJourneys() {
        mActiveJourneys.clear();
    }

    public void removeJourney(Journey justFinishedJourney) {
        mActiveJourneys.remove(justFinishedJourney);
    }

    public String getGcmToken() {
        // Returns "" when no user is signed in, but passes on the user's push token as is, which
        // may be null.
        return mLoggedUser == null ? "" : mLoggedUser.getGcmToken();
    }

    public List<Voucher> getVoucherCollection() {
        return mVoucherCollection;
    }

    public void setVoucherCollection(List<Voucher> vouchersList) {
        mVoucherCollection.clear();
        mVoucherCollection.addAll(vouchersList);
    }

    public void logout() {
        this.mLoggedUser = null;
        // New lists replace the old ones, so a list obtained earlier from getJourneys or
        // getVoucherCollection keeps its old contents.
        this.mActiveJourneys = new ArrayList<>();
        this.mVoucherCollection = new ArrayList<>();
    }
}
