/*
 * Binds the views of ReserveFragment's layout to its fields and wires the cancel text's click to
 * onCancelTap, while reset clears those same fields.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

/**
 * @ViewInjector component for {@link ReserveFragment}
 *
 */
public class ReserveFragment$$ViewInjector implements ButterKnife.Injector<ReserveFragment> {

    /**
     * Each lookup goes through findRequiredView, which fails with the given description if the id
     * is absent from source, so a layout missing any of these five ids breaks injection; the casts
     * assume the declared widget types.
     */
    public void inject(final ButterKnife.Finder finder, final ReserveFragment target, final Object source) {

        View view = finder.findRequiredView(source, R.id.tutorial_slide_flipper, "field 'mViewFlipper'");
        target.mViewFlipper = (ViewFlipper) view;

        view = finder.findRequiredView(source, R.id.states_hire_cancel_loading_layout, "field 'mCancelView'");
        target.mCancelView = view;

        view = finder.findRequiredView(source, R.id.tv_search_fragment_cancel, "field 'mTvCancel' and method 'onCancelTap'");
        target.mTvCancel = (TextView) view;
        // The listener captures target, so a tap calls onCancelTap on the fragment that was
        // injected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                target.onCancelTap();
            }
        });

        view = finder.findRequiredView(source, R.id.states_hire_loading_layout, "field 'mLoadingView'");
        target.mLoadingView = view;

        view = finder.findRequiredView(source, R.id.tv_horizontal_loading, "field 'mLoadingText'");
        target.mLoadingText = (TextView) view;

    }

    /**
     * Nulls all five fields that inject set, so the fragment keeps no view references after its
     * view is gone; code touching them after reset sees null.
     */
    public void reset(final ReserveFragment target) {
        target.mViewFlipper = null;
        target.mCancelView = null;
        target.mTvCancel = null;
        target.mLoadingView = null;
        target.mLoadingText = null;
    }
}
