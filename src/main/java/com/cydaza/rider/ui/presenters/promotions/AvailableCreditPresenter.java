/*
 * Loads the logged user's available credits through an interactor and receives the result as an
 * AvailableCreditEvent on the default EventBus. The expected order is setView, then start to
 * register, then initialize, which checks the view and starts the load. A successful result is
 * written onto the session's logged user and saved to the local user store before the list or
 * empty state is rendered. An UpdateVoucherEvent of type 0 triggers a reload, and mIsLoading
 * prevents overlapping requests.
 */
package com.cydaza.rider.ui.presenters.promotions;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.promotions.GetAvailableCredit;
import com.cydaza.rider.domain.interactors.promotions.GetAvailableCreditInteractor;
import com.cydaza.rider.io.events.AvailableCreditEvent;
import com.cydaza.rider.io.events.UpdateVoucherEvent;
import com.cydaza.rider.io.promotions.AvailableCredit;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single shared instance serves every screen, and each setView call replaces the previous view,
 * so callbacks go to the view set most recently.
 */
@Singleton
public class AvailableCreditPresenter extends Presenter {

    private Session mSession;
    private View mView;
    private boolean mIsLoading;
    private UserLocalDataStore cache;

    @Inject
    public AvailableCreditPresenter(Session session) {
        mSession = session;
        // The local store is built here from the application context instead of being injected.
        cache = new UserLocalDataStoreImpl(CydazaApplication.getAppContext(), new UserRealmMapper());

    }

    @Override
    public void initialize() {
        // Throws if setView has not been called yet.
        checkViewAlreadySet();
        loadAvailableCredit();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    private void checkViewAlreadySet() {
        if (mView == null) {
            throw new IllegalArgumentException("Remember to set a view for this presenter");
        }
    }

    private void loadAvailableCredit() {
        // Calls made while a load is pending are ignored; the flag is cleared by onEvent or stop.
        if (!mIsLoading) {
            mIsLoading = true;
            mView.showLoading();
            Executor executor = new MainThreadExecutor();
            GetAvailableCredit interactor = new GetAvailableCreditInteractor(executor);
            interactor.execute(mSession.getLoggedUser());
        }
    }

    public void start() {
        EventBus.getDefault().register(this);
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.mView = view;
    }

    public void onEvent(AvailableCreditEvent credits) {
        mIsLoading = false;
        if (credits.isResultOk()) {
            // Update our loggedUser and force the save, since we have event.getCredits emitted
            mSession.getLoggedUser().setAvailableCredits(credits.getCredits());
            cache.saveLoggedUser(mSession.getLoggedUser());
            // A successful result with zero credits shows the empty case instead of an empty list.
            if (credits.getCredits().size() > 0) {
                mView.renderCredits(credits.getCredits());
            } else {
                mView.showEmptyCase();
            }
            mView.hideLoading();
        } else {
            // A failed load is shown the same way as an empty result.
            mView.hideLoading();
            mView.showEmptyCase();
        }
    }

    public void onEvent(UpdateVoucherEvent event) {
        // Type 0 is the credits reload; VouchersPresenter reacts to type 1.
        if (event.getType() == 0) {
            loadAvailableCredit();
        }
    }

    public void stop() {
        // Clearing the flag lets a later start and initialize load again even if the pending
        // result is never delivered after unregistering.
        mIsLoading = false;
        EventBus.getDefault().unregister(this);
        mView.hideLoading();
        mView.showEmptyCase();

    }

    /**
     * Implemented by the credits screen; renderCredits only receives non-empty lists.
     */
    public interface View {

        void showLoading();

        void hideLoading();

        void renderCredits(List<AvailableCredit> collection);

        void showEmptyCase();

    }

}
