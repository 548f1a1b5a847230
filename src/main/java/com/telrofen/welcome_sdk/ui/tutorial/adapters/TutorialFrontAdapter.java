/*
 * Feeds a ViewPager the front-side tutorial pages as fragments, with an optional age assurance
 * page in front. The constructor fixes both the page count and whether that page is shown. getItem
 * maps each pager position to a newly built fragment, so positions run contiguously from 0 in
 * either mode.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentStatePagerAdapter {
    // Rolling counters for control-flow checks
    private static int lastState;
    private static int state = 1;
    private final boolean withAgeAssurance;
    private final int count;

    public TutorialFrontAdapter(FragmentManager fragmentManager, boolean withAgeAssurance) {
        // The value 1 is the androidx BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT setting, so only the
        // page on screen is moved to the resumed state.
        super(fragmentManager, 1);
        this.withAgeAssurance = withAgeAssurance;
        // Five pages with the age assurance page and four without. getCount() returns this value,
        // so it must match the positions getItem handles.
        this.count = withAgeAssurance ? 5 : 4;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        int i = state = (lastState + 85) % 128;
        int count = this.count;
        lastState = (i + 93) % 128;
        return count;
    }

    /**
     * Builds a new fragment on every call; the base adapter keeps and restores the instances it is
     * given. Example: without age assurance, position 2 is shifted to 3 and yields
     * TutorialFront3Fragment, while with it, position 2 yields TutorialFront2Fragment.
     */
    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int i) {
        int i1 = state;
        lastState = (i1 + 69) % 128;
        if (this.withAgeAssurance) {
            i1 += 45;
            lastState = i1 % 128;
        } else {
            // Without age assurance the first page is skipped
            i++;
        }
        if (i == 0) {
            return TutorialAgeAssuranceFragment.newInstance();
        }
        if (i == 1) {
            return TutorialFront1Fragment.newInstance();
        }
        if (i == 2) {
            TutorialFront2Fragment fragment = TutorialFront2Fragment.newInstance();
            state = (lastState + 123) % 128;
            return fragment;
        } else if (i == 3) {
            return TutorialFront3Fragment.newInstance();
        } else if (i != 4) {
            return null;
        } else {
            TutorialFront4Fragment fragment = TutorialFront4Fragment.newInstance();
            int i2 = state + 1;
            lastState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return fragment;
        }
    }
}
