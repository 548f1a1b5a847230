/*
 * Promotions screen with a two-tab pager for available credit and active discounts, plus a menu
 * action that opens AddPromoActivity for a result. On a successful result it switches to the tab
 * given in the VOUCHER_BUNDLE extra, posts an UpdateVoucherEvent with that value on the default
 * EventBus, and shows a success toast. The tab pages come from the inner FragmentPagerAdapter.
 */
package com.cydaza.rider.ui.activities.promotions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.cydaza.rider.R;
import com.cydaza.rider.io.events.UpdateVoucherEvent;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.promotions.AvailableCreditFragment;
import com.cydaza.rider.ui.fragments.promotions.VouchersFragment;
import com.viewpagerindicator.TabPageIndicator;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

public class PromotionsActivity extends BaseActivity {

    /**
     * The number of tabs shown in the pager.
     */
    static final int NUM_TABS = 2;
    /**
     * Tab indices, which are also the values carried in the VOUCHER_BUNDLE extra.
     */
    static final int AVAILABLE_CREDIT = 0;
    static final int ACTIVE_DISCOUNTS = 1;
    /**
     * onActivityResult matches this code against the AddPromoActivity result; any other code goes
     * to the superclass.
     */
    private static final int ADD_NEW_PROMOTION_REQUEST_CODE = 88;

    PromotionsPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.promotions_activity);
        bindViews();

    }

    private void bindViews() {
        mViewPager = (ViewPager) findViewById(R.id.promotions_pager);
        mPagerAdapter = new PromotionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.promotions_indicator);
        indicator.setViewPager(mViewPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page sets the pager to that same index; the scroll callbacks do
                // nothing.
                mViewPager.setCurrentItem(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity without calling super.onBackPressed.
        finish();
    }

    @Override
    protected List<Object> getModules() {
        // Returns an empty list, because this screen adds no modules of its own.
        List<Object> list = new LinkedList<>();
        return list;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The title is set in onPostCreate, after the base class's onPostCreate has run.
        super.setActionBarTitle(getString(R.string.menu_title_promotions));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == R.id.action_promotion_add) {
            Intent intent = new Intent(PromotionsActivity.this, AddPromoActivity.class);
            startActivityForResult(intent, ADD_NEW_PROMOTION_REQUEST_CODE);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void killPendingTasks() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADD_NEW_PROMOTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // An OK result without the extra skips the tab switch and the event, but still shows
            // the toast.
            if ( data.hasExtra("VOUCHER_BUNDLE")) {
                int fragmentToLoad = data.getIntExtra("VOUCHER_BUNDLE", AVAILABLE_CREDIT);
                // Only 0 selects the credit tab and every other value selects discounts. For
                // example, 1 and 5 both show tab 1, while the event still carries the raw value, 5
                // in that case.
                if (fragmentToLoad == AVAILABLE_CREDIT) {
                    mViewPager.setCurrentItem(AVAILABLE_CREDIT);
                } else {
                    mViewPager.setCurrentItem(ACTIVE_DISCOUNTS);
                }
                EventBus.getDefault().post(new UpdateVoucherEvent(fragmentToLoad));
            }
            Toast.makeText(this, R.string.promotions_toast_add_success, Toast.LENGTH_LONG).show();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        // The promotion menu is inflated only while the drawer is closed; otherwise the menu stays
        // empty after clear.
        if (isDrawerClosed()) {
            getMenuInflater().inflate(R.menu.menu_promotion, menu);
        }
        return true;
    }


    /**
     * Pager adapter holding the available credit and active discounts tabs.
     */
    class PromotionsPagerAdapter extends FragmentPagerAdapter {
        public PromotionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_TABS;
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Position 0 is titled available credit; any other position gets the active discounts
            // title.
            return pos == AVAILABLE_CREDIT ? getString(R.string.voucher_claims_list_available_credit) : getString(R.string.voucher_claims_list_active_discounts);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result;
            // Builds a new fragment, one type for position 0 and the other for any other position.
            // The adapter calls this only when it has no fragment stored for that position.
            if (position == AVAILABLE_CREDIT) {
                result = AvailableCreditFragment.newInstance();
            } else {
                result = VouchersFragment.newInstance();
            }
            return result;
        }
    }
}
