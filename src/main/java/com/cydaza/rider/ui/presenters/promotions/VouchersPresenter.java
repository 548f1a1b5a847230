/*
 * Loads the logged user's vouchers through an interactor and receives the result as a VoucherEvent
 * on the default EventBus. Call setView, then start, then initialize; initialize throws if no view
 * has been set. A successful result is stored in the session as its voucher collection and then
 * rendered, or the empty case is shown. An UpdateVoucherEvent of type 1 reloads, and mIsLoading
 * keeps requests from overlapping.
 */
package com.cydaza.rider.ui.presenters.promotions;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.promotions.GetVouchers;
import com.cydaza.rider.domain.interactors.promotions.GetVouchersInteractor;
import com.cydaza.rider.io.events.UpdateVoucherEvent;
import com.cydaza.rider.io.events.VoucherEvent;
import com.cydaza.rider.io.promotions.Voucher;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VouchersPresenter extends Presenter {

    private List<Voucher> mActiveVouchers;
    private Session mSession;
    private View mView;
    private boolean mIsLoading;

    /**
     * As a singleton, this one instance is reused across screens and rebinds its view through
     * setView.
     */
    @Inject
    public VouchersPresenter(Session user) {
        mActiveVouchers = new ArrayList<>();
        mSession = user;
    }

    @Override
    public void initialize() {
        checkViewAlreadySet();
        loadVouchers();
    }

    private void checkViewAlreadySet() {
        if (mView == null) {
            throw new IllegalArgumentException("Remember to set a view for this presenter");
        }
    }

    private void loadVouchers() {
        // A reload requested while one is pending is dropped; the flag is cleared by onEvent or
        // stop.
        if (!mIsLoading) {
            mIsLoading = true;
            mView.showLoading();
            Executor executor = new MainThreadExecutor();
            GetVouchers interactor = new GetVouchersInteractor(executor);
            LoggedUser loggedUser = mSession.getLoggedUser();
            interactor.execute(loggedUser);
        }

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public void start() {
        EventBus.getDefault().register(this);
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("The Presenter needs a valid view");
        }
        this.mView = view;
    }

    public void onEvent(VoucherEvent event) {
        mIsLoading = false;
        if (event.isResultOk()) {
            // Keep the received vouchers in the session
            mSession.setVoucherCollection(event.getVouchers());
            if (event.getVouchers().size() > 0) {
                mView.renderVoucherCollection(event.getVouchers());
            } else {
                mView.showEmptyCase();
            }
            mView.hideLoading();
        } else {
            // On failure the session keeps its previous vouchers and the view shows the empty
            // case.
            mView.hideLoading();
            mView.showEmptyCase();
        }

    }

    public void onEvent(UpdateVoucherEvent event) {
        // Type 1 is the voucher reload; type 0 belongs to AvailableCreditPresenter.
        if (event.getType() == 1) {
            loadVouchers();
        }
    }

    public void stop() {
        // Resetting the flag lets the next start and initialize load again, and the view is left
        // in its empty state.
        mIsLoading = false;
        mView.hideLoading();
        mView.showEmptyCase();
        EventBus.getDefault().unregister(this);
    }

    public interface View {

        void showLoading();

        void hideLoading();

        void showNetworkError();

        void renderVoucherCollection(List<Voucher> voucherList);

        void showEmptyCase();

    }
}
