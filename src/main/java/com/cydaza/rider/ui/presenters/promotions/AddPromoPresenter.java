/*
 * Validates a voucher code, starts a redeem interactor for the logged user, and handles the
 * AddVoucherEvent result that arrives on the default EventBus. start() must run before
 * redeemVoucher so that onEvent is registered to receive the outcome, and stop() unregisters it.
 * mIsAdding stops overlapping redeems: it is set when a request is sent and cleared only when an
 * AddVoucherEvent arrives. A success sends the view back to a promotions tab chosen from the
 * voucher, and a failure shows an error dialog whose text comes from the server or from the error
 * type.
 */
package com.cydaza.rider.ui.presenters.promotions;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydaza.rider.R;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.MainThreadExecutor;
import com.cydaza.rider.domain.interactors.promotions.RedeemVoucher;
import com.cydaza.rider.domain.interactors.promotions.RedeemVoucherInteractor;
import com.cydaza.rider.io.errors.VoucherError;
import com.cydaza.rider.io.events.AddVoucherEvent;
import com.cydaza.rider.io.promotions.Voucher;
import com.cydaza.rider.ui.presenters.Presenter;

import de.greenrobot.event.EventBus;

public class AddPromoPresenter extends Presenter {

    private final Session mSession;
    private View mView;
    private final Context mContext;
    private boolean mIsAdding;

    /**
     * All three dependencies are required and nulls are rejected here, so the other methods use
     * the fields without further checks.
     */
    public AddPromoPresenter(Session session, Context context, View view) {

        if (session == null) {
            throw new IllegalArgumentException("You must provide a valid session");
        }
        if (context == null) {
            throw new IllegalArgumentException("You must provide a valid context");
        }
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mSession = session;
        mContext = context;
        mView = view;

    }

    /**
     * The lifecycle hooks do nothing; EventBus registration is tied to start and stop instead.
     */
    @Override
    public void initialize() {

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

    /**
     * A null code is accepted here because the empty check below covers it.
     */
    public void redeemVoucher(@Nullable String voucherCode) {
        // While a redeem is in flight, further calls are dropped silently with no view callback.
        if (!mIsAdding) {


            // TextUtils.isEmpty is true for both null and "", but a whitespace-only code such as "
            // " still goes to the interactor.
            if (TextUtils.isEmpty(voucherCode)) {
                mView.showEmptyVoucherError();
            } else {

                mView.showLoading();
                // The flag is raised before execute, so a result that is posted before execute
                // returns still finds it set and clears it correctly.
                mIsAdding = true;

                // A new executor and interactor are built for each request, and the presenter
                // keeps no reference to them.
                Executor executor = new MainThreadExecutor();
                RedeemVoucher interactor = new RedeemVoucherInteractor(executor);

                interactor.execute(mSession.getLoggedUser(), voucherCode);
            }
        }
    }

    public void onEvent(AddVoucherEvent event) {
        // The flag is cleared on success and on failure, so the user can retry after an error.
        mIsAdding = false;
        mView.hideLoading();
        if (event.isAdded()) {

            Voucher voucher = event.getVoucher();
            // Vouchers without a percent go to the first tab, percent vouchers to the second
            if (voucher.getPercent() == null) {
                // The tab index passed to the view is 0 or 1.
                mView.navigateBackToPromotions(0);
            } else {
                mView.navigateBackToPromotions(1);
            }

        } else {
            VoucherError error = event.getError();
            notifyError(error);
        }
    }

    /**
     * A message sent with the error takes priority, and the localized fallback is used only when
     * that message is null or empty.
     */
    private void notifyError(VoucherError error) {

        String title = mContext.getString(R.string.promotions_error_dialog_title);
        String text = error.getErrorMessage();
        // For example, an error with an empty message and type USED_VOUCHER shows the "already
        // used" string.
        if (TextUtils.isEmpty(text)) {
            switch (error.getErrorType()) {
                case INVALID_VOUCHER: {
                    text = mContext.getString(R.string.promotions_error_invalid_text);
                    break;
                }
                case USED_VOUCHER: {
                    text = mContext.getString(R.string.promotions_error_already_used_text);
                    break;
                }
                // Any error type other than the two handled above gets the generic unknown-error
                // text.
                default: {
                    text = mContext.getString(R.string.promotions_error_unknown_text);
                }
            }
        }

        mView.showErrorDialog(title, text);

    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Implemented by the screen, which receives loading, error and navigation callbacks from this
     * presenter.
     */
    public interface View {

        void showLoading();

        void hideLoading();

        void showErrorDialog(String title, String text);

        void showEmptyVoucherError();

        void navigateBackToPromotions(int promotionType);


    }


}
