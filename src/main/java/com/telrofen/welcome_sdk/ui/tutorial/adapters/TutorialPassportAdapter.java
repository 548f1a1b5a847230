/*
 * Feeds a ViewPager the passport tutorial pages as fragments, optionally headed by the age
 * assurance page. It uses the same position scheme as the front-side adapter: the constructor
 * fixes the count and the mode, and getItem turns a pager position into a newly built page
 * fragment.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentStatePagerAdapter {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;
    private final int count;
    private final boolean withAgeAssurance;

    public TutorialPassportAdapter(FragmentManager fragmentManager, boolean withAgeAssurance) {
        // The value 1 selects the androidx BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT mode, so pages
        // that are off screen are not resumed.
        super(fragmentManager, 1);
        this.withAgeAssurance = withAgeAssurance;
        // Five with the age assurance page and four without. Must agree with the highest position
        // getItem maps, which is 4 after the shift.
        this.count = withAgeAssurance ? 5 : 4;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // this.count is read on both branches, so the value returned does not depend on the
        // counter.
        int i = lastState + 125;
        int i1 = i % 128;
        state = i1;
        int count;
        if (i % 2 == 0) {
            count = this.count;
            int i2 = 18 / 0;
        } else {
            count = this.count;
        }
        i1 += 79;
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return count;
    }

    /**
     * Without age assurance, every position is moved up by one so that position 0 shows
     * TutorialPassport1Fragment. For example, position 3 becomes 4 and yields
     * TutorialPassport4Fragment, the last page.
     */
    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int i) {
        int i1 = state;
        int i2 = i1 + 77;
        lastState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (!this.withAgeAssurance) {
            // Without age assurance the first page is skipped
            i++;
        }
        if (i == 0) {
            return TutorialAgeAssuranceFragment.newInstance();
        }
        if (i == 1) {
            return TutorialPassport1Fragment.newInstance();
        } else if (i == 2) {
            return TutorialPassport2Fragment.newInstance();
        } else if (i == 3) {
            return TutorialPassport3Fragment.newInstance();
        } else if (i != 4) {
            i1 += 125;
            lastState = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return null;
        }
        return TutorialPassport4Fragment.newInstance();
    }
}
