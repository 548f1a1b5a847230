/*
 * Binds AvailableCreditRenderer's currency and amount text views from the source by id, casting
 * each one to TextView. reset clears both fields back to null.
 */
package com.cydaza.rider.ui.renderers.promotions;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class AvailableCreditRenderer$$ViewInjector implements ButterKnife.Injector<AvailableCreditRenderer> {

    public void inject(ButterKnife.Finder finder, AvailableCreditRenderer target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_available_credit_currency, "field 'mTvCurrency'");
        target.mTvCurrency = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_available_credit_amount, "field 'mTvAmount'");
        target.mTvAmount = (TextView) view;
    }

    public void reset(AvailableCreditRenderer target) {
        target.mTvCurrency = null;
        target.mTvAmount = null;
    }
}
