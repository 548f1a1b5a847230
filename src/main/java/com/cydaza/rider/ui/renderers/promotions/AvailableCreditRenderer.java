/*
 * Renders one available-credit row with an amount and a currency label. After inflation, setUpView
 * binds the two text views through ButterKnife. render then writes the credit value and a
 * localized currency name looked up from the currency code. No click handling is attached.
 */
package com.cydaza.rider.ui.renderers.promotions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.R;
import com.cydaza.rider.io.promotions.AvailableCredit;
import com.pedrogomez.renderers.Renderer;

import timber.log.Timber;

public class AvailableCreditRenderer extends Renderer<AvailableCredit> {

    private Context mContext;
    @InjectView(R.id.tv_available_credit_amount)
    TextView mTvAmount;
    @InjectView(R.id.tv_available_credit_currency)
    TextView mTvCurrency;

    public AvailableCreditRenderer(Context context) {
        // Only the application context is kept, which is all the string lookups need.
        mContext = context.getApplicationContext();
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.inject(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_promotion_available_credit, parent, false);
    }

    @Override
    public void render() {
        AvailableCredit availableCredit = getContent();
        renderAmount(availableCredit);
        renderCurrency(availableCredit);
    }

    private void renderAmount(AvailableCredit availableCredit) {
        mTvAmount.setText(availableCredit.getCredit());
    }

    private void renderCurrency(AvailableCredit availableCredit) {
        mTvCurrency.setText(getFormattedCurrency(availableCredit.getCurrency()));
    }

    private String getFormattedCurrency(String currencyCode) {

        // Defaults to the euro name, so any code not matched below, including null, still yields a
        // label; for example, "GBP" logs a warning and shows the euro name.
        String currencyName = mContext.getString(R.string.currency_name_eur);

        // Comparisons ignore case, so "usd" and "USD" both select the dollar name.
        if ("EUR".equalsIgnoreCase(currencyCode)) {
            currencyName = mContext.getString(R.string.currency_name_eur);
        } else if ("CLP".equalsIgnoreCase(currencyCode)) {
            currencyName = mContext.getString(R.string.currency_name_clp);
        } else if ("MXN".equalsIgnoreCase(currencyCode)) {
            currencyName = mContext.getString(R.string.currency_name_mxn);
        } else if ("PEN".equalsIgnoreCase(currencyCode)) {
            currencyName = mContext.getString(R.string.currency_name_pen);
        } else if ("USD".equalsIgnoreCase(currencyCode)) {
            currencyName = mContext.getString(R.string.currency_name_usd);
        } else {
            // The unknown code is only logged; the euro default set above is what gets returned.
            Timber.w("Unknown currency: %s", currencyCode);
        }

        return currencyName;
    }
}
