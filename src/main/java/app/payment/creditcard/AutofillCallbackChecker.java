/*
 * Reports whether an object is an AutofillManager.AutofillCallback, giving false for null.
 */
package app.payment.creditcard;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackChecker {
  public static boolean isAutofillCallback(Object object) {
    return object instanceof AutofillManager.AutofillCallback;
  }
}
