/*
 * Binds VoucherRenderer's four text views for code, name, use count and value from the source by
 * id, casting each one to TextView and passing findRequiredView a field description for its
 * failure message. reset clears the same four fields to null.
 */
package com.cydaza.rider.ui.renderers.promotions;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class VoucherRenderer$$ViewInjector implements ButterKnife.Injector<VoucherRenderer> {
    public void inject(ButterKnife.Finder finder, VoucherRenderer target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_active_discount_code, "field 'tvCode'");
        target.tvCode = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_active_discount_name, "field 'tvName'");
        target.tvName = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_active_discount_use_count, "field 'tvUseCount'");
        target.tvUseCount = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_active_discount_value, "field 'tvValue'");
        target.tvValue = (TextView) view;
    }

    public void reset(VoucherRenderer target) {
        target.tvCode = null;
        target.tvName = null;
        target.tvUseCount = null;
        target.tvValue = null;
    }
}
