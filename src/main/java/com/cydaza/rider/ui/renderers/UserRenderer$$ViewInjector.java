/*
 * Binds and unbinds the four view fields of UserRenderer for ButterKnife. inject looks each view
 * up by id in the source and casts it to the field's type, passing findRequiredView a field
 * description for its failure message. reset sets the same four fields back to null.
 */
package com.cydaza.rider.ui.renderers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.views.CircleImageView;

public class UserRenderer$$ViewInjector implements ButterKnife.Injector<UserRenderer> {

    public void inject(ButterKnife.Finder finder, UserRenderer target, Object source) {
        View view = finder.findRequiredView(source, R.id.ci_logged_user_item, "field 'mCiAvatar'");
        target.mCiAvatar = (CircleImageView) view;

        view = finder.findRequiredView(source, R.id.tv_logged_user_name, "field 'mTvName'");
        target.mTvName = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_logged_user_email, "field 'mTvEmail'");
        target.mTvEmail = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_logged_user_phone, "field 'mTvPhone'");
        target.mTvPhone = (TextView) view;
    }

    public void reset(UserRenderer target) {
        target.mCiAvatar = null;
        target.mTvName = null;
        target.mTvEmail = null;
        target.mTvPhone = null;
    }
}
