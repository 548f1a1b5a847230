/*
 * Callbacks for a PayPal add result and for opening or closing a loading dialog.
 */
package com.cydaza.rider.ui.activities.payment_methods;

public interface PaymentResultInteractor {

	void onPaypalResultSuccess();

	void onPaypalResultError();

	void onLoadingDialogOpen(String message);

	void onLoadingDialogClose();
}
