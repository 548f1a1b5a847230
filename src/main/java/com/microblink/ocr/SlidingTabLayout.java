/*
 * Shows one text tab per page of a ViewPager inside a horizontally scrolling strip and keeps the
 * strip centred on the current page. setViewPager rebuilds the tabs from the adapter's titles and
 * registers an inner PageChangeListener. That listener moves the strip during swipes and then
 * forwards each callback to the optional listener set through setOnPageChangeListener. Clicks on a
 * tab go through TabClickListener back to the pager, so both directions meet in the pager's own
 * page-change events. scrollToTab turns a tab index plus a pixel offset into a smooth scroll and
 * remembers the last target in lastScrollX.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.microblink.view.TabStrip;

public class SlidingTabLayout extends HorizontalScrollView {

    public ViewPager viewPager;
    public final TabStrip tabStrip;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int lastScrollX;
    private PageChangeListener registeredPageChangeListener;

    public SlidingTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public SlidingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Hides the scrollbar and lets the single child stretch to the viewport when the tabs are
        // narrower than the view.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);

        // The strip is the only child of this scroll view and holds every tab, so a child index of
        // tabStrip equals its page index.
        tabStrip = new TabStrip(context);
        tabStrip.setBackgroundColor(Color.TRANSPARENT);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setViewPager(@Nullable ViewPager viewPager) {
        // Old tabs are dropped first, so a repeated call, or a call with null, leaves no stale
        // tabs.
        this.tabStrip.removeAllViews();

        // Detaches the listener from the previous pager so that pager no longer moves this strip
        // or reaches the forwarded listener.
        if (this.viewPager != null && registeredPageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(registeredPageChangeListener);
        }
        registeredPageChangeListener = null;

        this.viewPager = viewPager;
        if (viewPager != null) {
            registeredPageChangeListener = new PageChangeListener();
            viewPager.addOnPageChangeListener(registeredPageChangeListener);
            // The pager must already have an adapter; one tab is created per adapter page, in page
            // order.
            PagerAdapter adapter = this.viewPager.getAdapter();
            TabClickListener tabClickListener = new TabClickListener();
            for (int i = 0; i < adapter.getCount(); i++) {

                TextView textView = new TextView(getContext());
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                textView.setTextColor(Color.GRAY);
                // Converts 24dp and 9dp to pixels and truncates; at density 2.0 that gives 48px
                // side padding and 18px top and bottom padding.
                int endPadding = (int) (24 * getResources().getDisplayMetrics().density);
                int bottomPadding = (int) (9 * getResources().getDisplayMetrics().density);
                textView.setPadding(endPadding, bottomPadding, endPadding, bottomPadding);
                // getWidth() is this view's current width, so before the first layout it is 0 and
                // sets no minimum; otherwise each tab is at least a third of the visible width.
                textView.setMinWidth(getWidth() / 3);
                CharSequence pageTitle = adapter.getPageTitle(i);
                textView.setText(pageTitle);
                textView.setOnClickListener(tabClickListener);
                // Only the first tab starts white; the rest start gray.
                if (i == 0) {
                    textView.setTextColor(Color.WHITE);
                }
                tabStrip.addView(textView);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Re-centres on the pager's current page once attached; scrollToTab does nothing if that
        // tab has not been measured yet.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Registered on the pager by setViewPager; it keeps the strip in step with the pager and
     * forwards every callback to pageChangeListener after its own work.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Last scroll state reported by the pager; onPageSelected reads it to tell an idle
         * selection from one reached by swiping.
         */
        public int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            int tabCount = tabStrip.getChildCount();
            // Positions without a matching tab are ignored, as is an empty strip.
            if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
                return;
            }

            tabStrip.setSelectedPosition(position);

            // scroll by the given fraction of half the widths of the current and the next tab
            View selectedTitle = tabStrip.getChildAt(position);
            int selectedWidth = (selectedTitle == null) ? 0 : selectedTitle.getWidth();
            View nextTitle = tabStrip.getChildAt(position + 1);
            // Example: a current tab 200px wide, a next tab 160px wide and positionOffset 0.5 give
            // (200 + 160) * 0.5 * 0.5 = 90px beyond the current tab's centred position; on the
            // last page there is no next tab, so only the current width counts.
            int extraOffset = (int) ((selectedWidth + (nextTitle != null ? nextTitle.getWidth() : 0))
                    * positionOffset * 0.5f);
            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle, onPageScrolled already moves the strip, so this method
            // selects and centres the tab only for a selection made while the pager is idle.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setSelectedPosition(position);
                scrollToTab(position, 0);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    public class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // A single listener serves all tabs and finds the clicked tab by its index in the
            // strip, which equals its page index.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v.equals(tabStrip.getChildAt(i))) {
                    // Only the page is changed here; the pager's change callbacks then move the
                    // strip.
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    /**
     * Scrolls so that the centre of the given tab, shifted by extraOffset pixels, lands at the
     * centre of this view.
     */
    public final void scrollToTab(int tabIndex, int extraOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        if ((tabStripChildCount == 0) || (tabIndex < 0) || (tabIndex >= tabStripChildCount)) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // An unmeasured tab has no position yet, so the scroll is skipped instead of using
            // zero coordinates.
            if (selectedChild.getMeasuredWidth() == 0) {
                return;
            }
            // Example: a tab with left 300 and width 200, a view 600 wide and extraOffset 0 give
            // 300 + 0 - 300 + 100 = 100, which puts the tab's centre (400) at the view's centre
            // (100 + 300).
            int targetScrollX = selectedChild.getLeft() + extraOffset - getWidth() / 2 + selectedChild.getWidth() / 2;
            // Skips a repeat smooth scroll to the target already requested; lastScrollX records
            // requested targets, not scrolls made by the user.
            if (targetScrollX != lastScrollX) {
                smoothScrollTo(targetScrollX, 0);
                lastScrollX = targetScrollX;
            }
        }
    }
}
