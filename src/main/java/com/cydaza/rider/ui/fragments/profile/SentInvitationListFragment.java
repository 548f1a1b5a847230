/*
 * Shows the list of sent invitations, with a loading spinner raised in onCreate and lowered when
 * setInvitations delivers data. The host must be a RideForFreeActivity that implements
 * InvitationFragmentInteraction. mInvitations is the list handed to the adapter in bindViews, so
 * invitations set before the view exists appear once it is built. Later calls push data through
 * updateData. The bottom button goes back through the activity.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Invitation;
import com.cydaza.rider.ui.activities.profile.RideForFreeActivity;
import com.cydaza.rider.ui.adapters.InvitationAdapter;

import java.util.ArrayList;
import java.util.List;

public class SentInvitationListFragment extends Fragment {

  private InvitationAdapter mAdapter;
  private ArrayList<Invitation> mInvitations;
  private InvitationFragmentInteraction mCallback;
  private RideForFreeActivity mParentActivity;

  public static SentInvitationListFragment newInstance() {
    return new SentInvitationListFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      mCallback = (InvitationFragmentInteraction) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() + " must implement " +
          InvitationFragmentInteraction.class.getSimpleName());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Casting fails with a ClassCastException unless the host is a RideForFreeActivity. The
    // spinner stays up until setInvitations runs.
    mParentActivity = (RideForFreeActivity) getActivity();
    mCallback.showLoadingSpinner();
    mInvitations = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.invitation_fragment, container, false);
    if (rootView != null) {
      // Inflated without a parent, so the header root's layout params are ignored.
      View header = inflater.inflate(R.layout.shared_list_small_separator, null);
      bindViews(rootView, header);
      return rootView;
    } else {
      throw new IllegalStateException("Unable to inflate R.layout.invitation_fragment");
    }
  }

  public void bindViews(@NonNull final View rootView, @NonNull final View header) {
    final ListView invitationsList = (ListView) rootView.findViewById(R.id.invitations_sent_listview);
    // The header is added before setAdapter, which older ListView versions require.
    invitationsList.addHeaderView(header);
    final View emptyListView = rootView.findViewById(R.id.empty_invitations_list);
    mAdapter = new InvitationAdapter(mParentActivity.getApplicationContext(), mInvitations);
    // Hidden up front; setEmptyView then shows it only while the adapter reports no items.
    emptyListView.setVisibility(View.GONE);
    invitationsList.setAdapter(mAdapter);
    invitationsList.setEmptyView(emptyListView);
    Button btnRideForFree = (Button) rootView.findViewById(R.id.btn_ride_for_free);
    btnRideForFree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // Navigates back the same way as the system back key.
        mParentActivity.onBackPressed();
      }
    });
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mCallback = null;
  }

  /**
   * Precondition: called while attached, with a non-null list, since mCallback and addAll are used
   * unguarded. mInvitations is refreshed even when the adapter does not exist yet, so a view built
   * later starts with this data.
   */
  public void setInvitations(final List<Invitation> invitations) {
    if (mInvitations == null) {
      mInvitations = new ArrayList<>();
    } else {
      mInvitations.clear();
    }
    mInvitations.addAll(invitations);
    if (mAdapter != null) {
      // Passes the caller's list, not mInvitations, to the adapter.
      mAdapter.updateData(invitations);
    }
    mCallback.hideLoadingSpinner();
  }
}
