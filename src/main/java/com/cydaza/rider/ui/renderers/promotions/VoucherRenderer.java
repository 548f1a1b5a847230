/*
 * Renders one voucher row. After inflation, setUpView binds four text views through ButterKnife,
 * and render fills in the name, the code, a percentage line and a use-count line built from string
 * resources. Only the application context is kept, and no click handling is attached.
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
import com.cydaza.rider.io.promotions.Voucher;
import com.pedrogomez.renderers.Renderer;

public class VoucherRenderer extends Renderer<Voucher> {

    private Context mContext;
    @InjectView(R.id.tv_active_discount_name)
    TextView tvName;
    @InjectView(R.id.tv_active_discount_code)
    TextView tvCode;
    @InjectView(R.id.tv_active_discount_value)
    TextView tvValue;
    @InjectView(R.id.tv_active_discount_use_count)
    TextView tvUseCount;

    public VoucherRenderer(Context context) {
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
        return inflater.inflate(R.layout.list_item_promotion_active_discount, parent, false);
    }

    @Override
    public void render() {
        Voucher voucher = getContent();
        renderName(voucher);
        renderCode(voucher);
        renderValue(voucher);
        renderUseCount(voucher);
    }

    private void renderName(Voucher voucher) {
        tvName.setText(voucher.getName());
    }

    private void renderCode(Voucher voucher) {
        tvCode.setText(voucher.getCode());
    }

    private void renderValue(Voucher voucher) {
        // The percent is passed as a format argument to the voucher_claims_list_percent string, so
        // that string's placeholder must fit the type that getPercent() returns.
        tvValue.setText(mContext.getString(R.string.voucher_claims_list_percent,
            voucher.getPercent()));
    }

    private void renderUseCount(Voucher voucher) {
        // Two format arguments are passed in this order: the remaining uses, then the already
        // formatted expiry date; the resource's placeholders must match them.
        tvUseCount.setText(mContext.getString(R.string.voucher_claims_list_use_count_valid_to,
                voucher.remainingUse(),
                voucher.getFormattedExpiryDate()));
    }
}
