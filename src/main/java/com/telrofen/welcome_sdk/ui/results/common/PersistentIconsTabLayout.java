/*
 * Shows a page-specific icon on each tab of a TabLayout linked to a ViewPager, with icons from a
 * PageIconProvider. setupWithViewPagerAndIconProvider links the pager, then subscribes to a
 * PublishSubject whose emissions, delivered on the main thread, rebind icons for every adapter
 * page. It emits once at once and again whenever the pager's adapter reports a data set change.
 * The subscription is held in a CompositeDisposable that is cleared when the view leaves its
 * window.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

public class PersistentIconsTabLayout extends TabLayout {

    /**
     * Holds the icon-binding subscription so onDetachedFromWindow can drop it; clear() leaves the
     * container usable, so a later setup call can add a new subscription.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // Counters that only steer branches which are never taken.
    private static int guardSeed;

    private static int guardState = 1;

    /**
     * Any emission, whatever its payload, triggers a full rebind of tab icons; the subject is hot,
     * so only emissions sent after subscribe reach bindIcons.
     */
    PublishSubject<Object> subject = PublishSubject.create();

    public PersistentIconsTabLayout(Context context) {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        guardState = (guardSeed + 69) % 128;
        // Disposes the icon subscription; the adapter observer stays registered, so later data
        // changes still emit but no icons are rebound.
        disposables.clear();
        super.onDetachedFromWindow();
        guardSeed = (guardState + 51) % 128;
    }

    public void setupWithViewPagerAndIconProvider(@Nullable ViewPager viewPager, @Nullable PageIconProvider iconProvider) {
        guardState = (guardSeed + 75) % 128;
        // Lets TabLayout create one tab per adapter page and keep them in step with the adapter; a
        // null pager unlinks any earlier one and nothing more is set up.
        setupWithViewPager(viewPager);
        if (viewPager != null) {
            guardState = (guardSeed + 41) % 128;
            if (iconProvider != null) {
                // Errors from bindIcons are logged through Timber and end this subscription, after
                // which emissions are ignored. A second call adds a second subscription and
                // observer, so each change then binds icons twice.
                disposables.add(subject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> bindIcons(viewPager, iconProvider, ignored), Timber::e));
                // The first emission comes after subscribing so it is not lost, and it puts icons
                // on the tabs just created.
                subject.onNext(new Object());
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    // TabLayout repopulates its tabs when the adapter changes, which drops custom
                    // views, so each change requests a fresh bind.
                    adapter.registerDataSetObserver(new DataSetObserver() {
                        private static int observerState = 1;
                        private static int observerSeed;

                        @Override
                        public void onChanged() {
                            subject.onNext(new Object());
                            observerState = (observerSeed + 37) % 128;
                        }
                    });
                }
            }
        }
        int step = guardState + 61;
        guardSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Walks every adapter page index and gives the matching tab a new icon view from the provider;
     * an index with no tab is skipped, which covers a tab count lower than the page count.
     */
    private void bindIcons(ViewPager viewPager, PageIconProvider iconProvider, Object ignored) throws Exception {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            guardSeed = (guardState + 63) % 128;
            for (int i = 0; i < adapter.getCount(); i++) {
                int step = guardSeed + 67;
                guardState = step % 128;
                if (step % 2 == 0) {
                    getTabAt(i);
                    throw null;
                }
                Tab tabAt = getTabAt(i);
                if (tabAt != null) {
                    int next = guardSeed + 51;
                    guardState = next % 128;
                    if (next % 2 == 0) {
                        tabAt.setCustomView(createIconView(viewPager.getContext(), iconProvider.getPageIcon(i)));
                        int unused = 86 / 0;
                    } else {
                        tabAt.setCustomView(createIconView(viewPager.getContext(), iconProvider.getPageIcon(i)));
                    }
                }
            }
        }
    }

    /**
     * Builds a wrap_content image view showing the given drawable resource, used as the tab's
     * custom view in place of its default layout.
     */
    private static View createIconView(Context context, int iconRes) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(iconRes);
        guardState = (guardSeed + 101) % 128;
        return imageView;
    }
}
