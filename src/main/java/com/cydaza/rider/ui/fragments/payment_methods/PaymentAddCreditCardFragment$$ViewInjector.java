/*
 * Binds the card form's five text fields and its loading layout to PaymentAddCreditCardFragment,
 * and reset clears them again.
 */
package com.cydaza.rider.ui.fragments.payment_methods;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

/**
 * @ViewInjector component for {@link PaymentAddCreditCardFragment}
 *
 */
public class PaymentAddCreditCardFragment$$ViewInjector implements ButterKnife.Injector<PaymentAddCreditCardFragment> {

    /**
     * findRequiredView fails with the given description when an id is missing from source, so all
     * six views must be in the layout; each EditText cast assumes that widget type.
     */
    public void inject(final ButterKnife.Finder finder, final PaymentAddCreditCardFragment target, final Object source) {

        View view = finder.findRequiredView(source, R.id.et_add_payment_method_name, "field 'mEtName'");
        target.mEtName = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_add_payment_method_surname, "field 'mEtSurname'");
        target.mEtSurname = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_add_payment_method_cc_number, "field 'mEtCardNumber'");
        target.mEtCardNumber = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_add_payment_method_expiry, "field 'mEtExpiry'");
        target.mEtExpiry = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_add_payment_method_cvc, "field 'mEtCvv'");
        target.mEtCvv = (EditText) view;

        view = finder.findRequiredView(source, R.id.credit_card_loading_layout, "field 'mLoadingView'");
        target.mLoadingView = view;

    }

    /**
     * Clears every field inject set; the fragment reaches this through ButterKnife.reset in
     * onDestroyView, so its fields don't keep the destroyed view hierarchy alive.
     */
    public void reset(final PaymentAddCreditCardFragment target) {
        target.mEtName = null;
        target.mEtSurname = null;
        target.mEtCardNumber = null;
        target.mEtExpiry = null;
        target.mEtCvv = null;
        target.mLoadingView = null;
    }
}
