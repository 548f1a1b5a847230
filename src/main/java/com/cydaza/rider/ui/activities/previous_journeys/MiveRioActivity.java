/*
 * Hosts a list of past journeys and, when one is chosen, its detail view, both in a single
 * container, and keeps the menu button in step with the fragment back stack. The list fragment
 * calls back through the listener interface, handing over its journey collection and date filter;
 * the activity only stores these so they can be read back later through the matching getters.
 * Choosing a journey pushes a new detail fragment onto the back stack. Back pops that entry before
 * the activity itself closes, and the menu button is turned off while any entry is on the stack.
 */
package com.cydaza.rider.ui.activities.previous_journeys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.cydaza.rider.R;
import com.cydaza.rider.io.events.DateEvent;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.previous_journeys.MiveRioDetailFragment;
import com.cydaza.rider.ui.fragments.previous_journeys.MiveRioListFragment;
import com.cydaza.rider.ui.model.JourneyModel;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MiveRioActivity extends BaseActivity
    implements FragmentManager.OnBackStackChangedListener,
    MiveRioListFragment.MiveRioListener {

  private static final String PREVIOUS_JOURNEYS_LIST_TAG = "journeys_list_tag";
  private static final String PREVIOUS_JOURNEYS_DETAIL_TAG = "journeys_detail_tag";
  private Collection<JourneyModel> mJourneys;

  private DateEvent mCriteria;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the base onCreate has already started finishing the activity, the layout, fragments and
    // listener are all skipped.
    if (!isFinishing()) {
      setContentView(R.layout.previous_journeys_activity);
      // Runs only on first creation, because after recreation the fragment manager restores the
      // list fragment itself and adding it again would stack a duplicate.
      if (savedInstanceState == null) {
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.previous_journeys_container, MiveRioListFragment.newInstance(),
                PREVIOUS_JOURNEYS_LIST_TAG).commit();
      }
      // The listener re-evaluates the menu button on every push and pop, for example when the
      // detail fragment is added or popped.
      getSupportFragmentManager().addOnBackStackChangedListener(this);
      setUpActionBar();
    }
  }

  private void setUpActionBar() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setLogo(R.drawable.ic_action_bar_logo);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }
  }

  @Override public void onBackPressed() {
    // popBackStackImmediate returns true only when it popped an entry, so back closes an open
    // detail first and only an empty stack lets the activity handle back normally.
    if (!popBackFragmentStack()) {
      super.onBackPressed();
    }
  }

  @Override protected List<Object> getModules() {
    List<Object> modules = new LinkedList<Object>();
    return modules;
  }

  @Override public void killPendingTasks() {
  }

  @Override protected void onResume() {
    super.onResume();
    setActionBarTitle(getString(R.string.previous_journeys_window_title));
    setMenuButtonUsingFragmentStack();
  }

  private boolean popBackFragmentStack() {
    return getSupportFragmentManager().popBackStackImmediate();
  }

  @Override
  public void onBackStackChanged() {
    setMenuButtonUsingFragmentStack();
  }

  private void setMenuButtonUsingFragmentStack() {
    // For example, a count of 1 means a detail fragment is showing, so the menu is disabled; a
    // count of 0 means only the list is showing, so it is enabled.
    int stackLevel = getSupportFragmentManager().getBackStackEntryCount();
    if (stackLevel > 0) {
      disableMenuButton();
    } else {
      enableMenuButton();
    }
  }

  @Override public void onCreateJourneyClick() {
    getNavigator().openJourneyBuilderActivity();
  }

  /**
   * Keeps the reference the list fragment passes, so getMiveRio returns that same collection.
   */
  @Override public void setMiveRio(Collection<JourneyModel> journeys) {
    mJourneys = journeys;
  }

  @Override public void setFilterCriteria(DateEvent dateEvent) {
    mCriteria = dateEvent;
  }

  @Override public Collection<JourneyModel> getMiveRio() {
    return mJourneys;
  }

  @Override public void onJourneyClick(@NonNull JourneyModel journey) {
    // Any existing detail fragment is removed in the same transaction before the new one replaces
    // the container, so at most one fragment carries the detail tag.
    MiveRioDetailFragment fragment = (MiveRioDetailFragment) getSupportFragmentManager()
        .findFragmentByTag(PREVIOUS_JOURNEYS_DETAIL_TAG);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (fragment != null) {
      transaction.remove(fragment);
    }
    fragment = MiveRioDetailFragment.newInstance(journey);
    // The first pair animates the push and the second pair animates the pop when back returns to
    // the list.
    transaction.setCustomAnimations(
        R.anim.activity_slide_open_in,
        R.anim.activity_slide_open_out,
        R.anim.activity_slide_close_in,
        R.anim.activity_slide_close_out
    );
    transaction.replace(R.id.previous_journeys_container, fragment, PREVIOUS_JOURNEYS_DETAIL_TAG);
    // The back stack entry is what lets back return to the list, and it fires onBackStackChanged
    // so the menu button updates.
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override public boolean shouldShowMenu() {
    return isDrawerClosed();
  }

  @Override public DateEvent getFilterCriteria() {
    return mCriteria;
  }
}
