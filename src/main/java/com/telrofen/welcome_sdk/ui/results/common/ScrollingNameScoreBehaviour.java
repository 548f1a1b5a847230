package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * CoordinatorLayout Behaviour that scrolls a name and score group along with the
 * AppBarLayout, switching the name between full and short form and fading the score.
 *
 * @param <V> the child view group
 */
public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior {

    /**
     * The view group that overlays the AppBar region
     */
    private V parentGroup;

    /**
     * Custom TextView to display the name, and animate the effects of expanding/collapsing
     */
    private TextViewName nameView;

    /**
     * The score TextView that is animated
     */
    private TextView scoreView;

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

    /**
     * Whether or not the name is expanded
     */
    private boolean expanded;

    /**
     * The display density
     */
    private float density;

    public ScrollingNameScoreBehaviour() {
        super();
        initListener();
    }

    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    /**
     * Set up our AppBarLayout listener, and update the alpha and scroll based on the provided offset
     */
    private void initListener() {
        offsetListener = (appBarLayout, offset) -> updateScroll(appBarLayout, offset);
    }

    private void updateScroll(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = (int) (68 * density);

        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }

        float alpha = totalScrollRange > 0 ? (float) -verticalOffset / totalScrollRange : 0f;
        int scroll = Math.min(-verticalOffset, maxScroll);

        if (parentGroup != null) {
            parentGroup.setScrollY(scroll);
        }

        boolean shouldExpand = scroll < maxScroll;
        if (nameView != null) {
            if (shouldExpand && !expanded) {
                expandName();
                expanded = true;
            } else if (!shouldExpand && expanded) {
                collapseName();
                expanded = false;
            }
        }

        if (scoreView != null) {
            scoreView.setAlpha(1 - alpha);
        }
    }

    private void expandName() {
        nameView.showFullName();
        scoreView.setVisibility(View.VISIBLE);
    }

    private void collapseName() {
        nameView.showShortName();
        scoreView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return layoutDependsOn(parent, (V) child, dependency);
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        onDependentViewRemoved(parent, (V) child, dependency);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        return onLayoutChild(parent, (V) child, layoutDirection);
    }

    /**
     * Attach our onOffsetChanged listener to the AppBarLayout
     * @param parent the parent view from the coordinatorlayout
     * @param child the view in our behavior
     * @param dependency the appbarlayout for the behavior
     * @return whether or not the dependency is appbarlayout
     */
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency instanceof AppBarLayout && appBar == null) {
            appBar = (AppBarLayout) dependency;

            appBar.addOnOffsetChangedListener(offsetListener);
            return true;
        } else {
            return false;
        }
    }

    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency == appBar) {
            appBar = null;
            totalScrollRange = -1;
        }
    }

    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        this.parentGroup = child;

        if (this.parentGroup != null) {
            DisplayMetrics metrics = new DisplayMetrics();

            parentGroup.getDisplay().getMetrics(metrics);
            density = metrics.density;
        }

        nameView = (TextViewName) parentGroup.getChildAt(0);
        scoreView = (TextView) parentGroup.getChildAt(1);

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
