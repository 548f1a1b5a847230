/*
 * Lists the rider's active reservations as a passive view for ActiveReservationsListPresenter. The
 * hosting activity must act both as listener and as injector: onAttach captures both, and
 * onActivityCreated uses the injector to fill mPresenter. onViewCreated prepares the list and its
 * adapter, and each onResume hands the fragment to the presenter, which then drives the loading,
 * empty, error and render callbacks. Taps on journey rows go to the presenter, which can call
 * openJourney to forward the choice to the activity. The empty-state button goes straight to the
 * activity.
 */
package com.cydaza.rider.ui.fragments.active_reservations;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.adapters.ActiveReservationsListAdapter;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.active_reservations.ActiveReservationsListPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class ActiveReservationsListFragment extends BaseFragment implements
        ActiveReservationsListPresenter.View {

    public static ActiveReservationsListFragment newInstance() {
        return new ActiveReservationsListFragment();
    }

    /**
     * Null until onActivityCreated injects it; onResume and row taps both run after that point.
     */
    @Inject ActiveReservationsListPresenter mPresenter;

    public enum ViewTypes {
        SEPARATOR,
        JOURNEY
    }

    private ActiveReservationsListAdapter mReservationsAdapter;
    private ActiveReservationsListener mListener;
    private ReservationsInjector injector;

    @InjectView(R.id.lv_active_reservations) ListView mLvActiveReservations;
    @InjectView(R.id.active_reservations_loading_view) View mVLoading;
    @InjectView(R.id.view_empty_active_reservations) View mVEmptyList;
    /**
     * Fragment-owned list handed to the adapter; it is created in the constructor, so rendering
     * never meets a null list.
     */
    private List<JourneyModel> mReservations;

    public ActiveReservationsListFragment() {
        this.mReservations = new ArrayList<>();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts are required; an activity missing either interface fails attach with a
        // ClassCastException.
        try {
            mListener = (ActiveReservationsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement inject(object) in order to inject the dependencies");
        }
        try {
            injector = (ReservationsInjector) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must extend BaseActivity in order to inject dependencies");
        }
    }

    private void injectDependencies() {
        ((BaseActivity) getActivity()).inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setView, initialize and resume all run on every resume, so initialization repeats each
        // time the fragment returns to the foreground.
        mPresenter.setView(this);
        mPresenter.initialize();
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeListView(savedInstanceState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here rather than in onAttach, but still before onResume first uses the
        // presenter.
        injector.inject(this);
    }

    private void initializeListView(Bundle savedInstanceState) {
        mReservationsAdapter = new ActiveReservationsListAdapter(getLayoutInflater(savedInstanceState));

        // The empty view appears whenever the adapter has no rows.
        mLvActiveReservations.setEmptyView(mVEmptyList);
        mLvActiveReservations.setAdapter(mReservationsAdapter);
        mLvActiveReservations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter can hold rows of other types; taps on those are ignored and only
                // reservation rows reach the presenter.
                if (mReservationsAdapter.getItem(position) instanceof ActiveReservationsListAdapter.ReservationItem) {
                    ActiveReservationsListAdapter.ReservationItem reservationItem = (ActiveReservationsListAdapter.ReservationItem) mReservationsAdapter.getItem(position);
                    if (reservationItem != null) {
                        JourneyModel journey = reservationItem.getJourney();
                        mPresenter.onJourneyClicked(journey);
                    }
                }
            }
        });

    }

    @Override protected int getFragmentLayout() {
        return R.layout.active_reservations_list_fragment;
    }

    @OnClick(R.id.btn_empty_active_reservations_order)
    void onCreateJourneyTap() {
        // Guarded because mListener is only assigned in onAttach.
        if (mListener != null) {
            mListener.onCreateJourneyClick();
        }
    }

    @Override public void showLoading() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mVLoading.setVisibility(View.VISIBLE);
        // The empty view is hidden while loading so it does not show before data arrives;
        // hideLoading leaves it hidden until showEmptyView or an empty adapter reveals it.
        mVEmptyList.setVisibility(View.GONE);
    }

    @Override public void hideLoading() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mVLoading.setVisibility(View.GONE);
    }

    @Override public boolean isReady() {
        return isAdded();
    }

    @Override public void showEmptyView() {
        mVEmptyList.setVisibility(View.VISIBLE);
    }

    @Override public void renderActiveReservations(Collection<JourneyModel> reservations) {
        mLvActiveReservations.setVisibility(View.VISIBLE);

        // Copies into the owned list, so the adapter never holds the caller's collection; an empty
        // collection empties the list and lets the ListView show its empty view.
        mReservations.clear();
        mReservations.addAll(reservations);

        mReservationsAdapter.update(mReservations);
        mReservationsAdapter.notifyDataSetChanged();
    }

    @Override public void showErrorMessage() {
        Activity activity = getActivity();
        // Errors can arrive after the fragment is detached, when getActivity returns null, so the
        // toast is skipped then.
        if (activity != null) {
            Toast.makeText(getActivity(), getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void openJourney(JourneyModel journey) {
        // Guarded for the same reason as onCreateJourneyTap, since mListener is only set in
        // onAttach.
        if (mListener != null) {
            mListener.onReservationClick(journey);
        }
    }

    /**
     * Implemented by the hosting activity; onActivityCreated calls it to inject this fragment's
     * dependencies.
     */
    public interface ReservationsInjector {
        void inject(Object object);
    }

    public interface ActiveReservationsListener {
        void onCreateJourneyClick();

        void onReservationClick(@NonNull JourneyModel reservation);
    }
}
