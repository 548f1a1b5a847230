package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * CoordinatorLayout Behaviour that scrolls its child along with the AppBarLayout
 * and fades it out while scrolling.
 *
 * @param <V> the child view
 */
public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * The view that overlays the AppBar region
     */
    private V view;

    /**
     * The AppBarLayout that affects the opacity of our view
     */
    private AppBarLayout appBar;

    /**
     * Our listener to update the scroll of the view, and alpha, based on the AppBarLayout scrolling
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * The initial total scroll range defined by AppBarLayout
     */
    private int totalScrollRange = -1;

    public ScrollingAlphaBehaviour() {
        super();
        initListener();
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    /**
     * Set up our AppBarLayout listener, and update the alpha and scroll based on the provided offset
     */
    private void initListener() {
        offsetListener = (appBarLayout, offset) -> updateAlpha(appBarLayout, offset);
    }

    private void updateAlpha(AppBarLayout appBarLayout, int verticalOffset) {

        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }

        if (view != null) {
            float progress = totalScrollRange > 0 ? (float) -verticalOffset / totalScrollRange : 0f;

            view.setScrollY(-verticalOffset);
            view.setAlpha(1 - progress);
        }
    }

    /**
     * Attach our onOffsetChanged listener to the AppBarLayout
     * @param parent the parent view from the coordinatorlayout
     * @param child the view in our behaviour
     * @param dependency the appbarlayout for the behaviour
     * @return whether or not the dependency is appbarlayout
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency instanceof AppBarLayout && appBar == null) {
            appBar = (AppBarLayout) dependency;

            appBar.addOnOffsetChangedListener(offsetListener);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency == appBar) {
            appBar = null;
            totalScrollRange = -1;
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        this.view = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
