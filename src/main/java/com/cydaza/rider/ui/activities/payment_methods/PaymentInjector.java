/*
 * Declares inject(Object) for any object; ManagePaymentsActivity implements this interface.
 */
package com.cydaza.rider.ui.activities.payment_methods;

public interface PaymentInjector {
	void inject(Object o);
}
