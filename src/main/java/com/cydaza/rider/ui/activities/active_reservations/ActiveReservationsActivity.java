/*
 * Hosts a list-then-detail flow for active reservations in one container. The list fragment is
 * added on first creation, and picking a reservation swaps in a detail fragment that is pushed on
 * the back stack. The back-stack depth decides whether the menu button is enabled; this is checked
 * on resume and on every back-stack change. The detail fragment gets the device's current point,
 * or the location passed in the launching intent under "loc" when the current one is not valid.
 * Cancelling a reservation pops back to the list and shows a toast.
 */
package com.cydaza.rider.ui.activities.active_reservations;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.widget.Toast;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment;
import com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment;
import com.cydaza.rider.ui.model.JourneyModel;

import java.util.LinkedList;
import java.util.List;

public class ActiveReservationsActivity extends BaseActivity implements ActiveReservationsListFragment.ActiveReservationsListener, ActiveReservationsDetailFragment.ActiveReservationsDetailListener, FragmentManager.OnBackStackChangedListener, ActiveReservationsListFragment.ReservationsInjector {
    private static final String ACTIVE_RESERVATIONS_LIST_TAG = "reservations_list_tag";
    private static final String RESERVATION_DETAIL_TAG = "reservations_detail_tag";
    private Point mReceivedLocationAsPoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Setup runs only while the activity is not finishing; otherwise no layout, fragment,
        // listener or action bar is set up.
        if(!isFinishing()) {
            setContentView(R.layout.active_reservations_activity);
            Location currentLocation = getIntent().getParcelableExtra("loc");
            // Kept as the fallback point for getCurrentPoint when the live location is not valid.
            mReceivedLocationAsPoint = new Point(currentLocation);
            FragmentManager fm = getSupportFragmentManager();
            // After recreation the fragment manager restores the list fragment under its tag, so
            // looking it up first avoids stacking a second list over the restored one.
            ActiveReservationsListFragment frag = (ActiveReservationsListFragment) fm.findFragmentByTag(ACTIVE_RESERVATIONS_LIST_TAG);
            if (frag == null) {
                frag = ActiveReservationsListFragment.newInstance();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.active_reservations_container, frag, ACTIVE_RESERVATIONS_LIST_TAG);
                transaction.commit();
            }
            // Registered so the menu button follows pushes and pops while the activity is running,
            // not only at onResume.
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            setUpActionBar();
        }

	}

	private void setUpActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setLogo(R.drawable.ic_action_bar_logo);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
	}
	
	@Override
	public void onBackPressed() {
		// popBackStackImmediate returns false when the back stack is empty, so the default back
		// action runs only when the list is at the root.
		if (!popBackFragmentStack()) {
			super.onBackPressed();		
		}
	}
	
    @Override
    protected List<Object> getModules() {
        List<Object> results = new LinkedList<>();
        return results;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.active_reservations_action_bar_title));
        setMenuButtonUsingFragmentStack();
    }

    @Override
    public void killPendingTasks() {
    }

   protected void setMenuButtonUsingFragmentStack() {
	   // Only onReservationClick adds back-stack entries, so any entry means a detail is showing
	   // and the menu is disabled; at depth 0 the list is at the root and the menu is enabled.
	   int stackLevel = getSupportFragmentManager().getBackStackEntryCount();
		if (stackLevel > 0) {
			disableMenuButton();
		} else {
			enableMenuButton();
		}	   
   }
   
   protected boolean popBackFragmentStack() {
       return getSupportFragmentManager().popBackStackImmediate();
   }

@Override
public void onBackStackChanged() {
	setMenuButtonUsingFragmentStack();
}

   
/*
  ActiveReservationsListFragment.ActiveReservationsListener implementation
 */   
	@Override
	public void onCreateJourneyClick() {
		getNavigator().openJourneyBuilderActivity();
	}

	@Override
	public void onReservationClick(@NonNull JourneyModel journey) {
		// Any existing detail fragment is removed in the same transaction before the replace, so
		// at most one fragment holds the detail tag.
		ActiveReservationsDetailFragment frag = (ActiveReservationsDetailFragment) getSupportFragmentManager().findFragmentByTag(RESERVATION_DETAIL_TAG);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (frag != null) {
			transaction.remove(frag);
		}
		frag = ActiveReservationsDetailFragment.newInstance(journey, getCurrentPoint());
		transaction.setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out, R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
		transaction.replace(R.id.active_reservations_container, frag, RESERVATION_DETAIL_TAG);
		// The back-stack entry lets back return to the list and raises the stack count that
		// disables the menu.
		transaction.addToBackStack(null);
		transaction.commit();
	}
/*
 ActiveReservationsDetailFragment.ActiveReservationsDetailListener implementation
 */
	
	@Override
	public void onReservationCancelled() {
		// Uses the asynchronous pop, unlike the immediate pop used for the back key, to return
		// from the detail to the list.
		getSupportFragmentManager().popBackStack();
		Toast.makeText(this, getString(R.string.active_reservations_cancel_success), Toast.LENGTH_SHORT).show();

	}

    private Point getCurrentPoint(){
        Point p = getCurrentLocationAsPoint();
        // Example: with no live fix the current point is not valid, so the detail gets the point
        // built from the intent's "loc" extra.
        if (!p.isValid()){
            p = mReceivedLocationAsPoint;
        }
        return p;
    }

}
