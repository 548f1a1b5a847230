/*
 * Acts as the presenter's view. onAttach takes the host as listener and onViewCreated builds the
 * list adapter. onActivityCreated injects the presenter and registers this fragment with it.
 * onViewStateRestored, which runs after both, feeds it saved journeys and then calls initialize.
 * The presenter then drives the screen through the View callbacks. Journeys and filter criteria
 * outlive the fragment in two ways: in the state bundle, and in the host through saveJourneys and
 * saveCriteria, which onViewStateRestored reads back when no bundle exists.
 */
package com.cydaza.rider.ui.fragments.previous_journeys;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.io.events.DateEvent;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.adapters.MiveRioListAdapter;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.previous_journeys.MiveRioListPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the rider's previous journeys. The host activity must implement MiveRioListener,
 * and the presenter decides what is shown through the View methods below.
 */
public class MiveRioListFragment extends BaseFragment implements MiveRioListPresenter.View {

  /**
   * These are the bundle keys written in onSaveInstanceState and read back in onViewStateRestored.
   */
  private static final String EXTRA_JOURNEY_LIST = "extra_journey_list";
  private static final String EXTRA_FILTER_CRITERIA = "extra_filter_criteria";

  /**
   * This stays null until onActivityCreated injects it, so any lifecycle step that runs before
   * that must not touch it.
   */
  @Inject MiveRioListPresenter presenter;

  /**
   * The views are filled by the view injector's inject and set back to null by its reset.
   */
  @InjectView(R.id.lv_previous_journeys) ListView lvMiveRio;
  @InjectView(R.id.previous_journeys_loading_view) View vLoading;
  @InjectView(R.id.view_empty_previous_journeys) View vEmptyList;
  @InjectView(R.id.v_previous_journeys_list_filter) View vFilterContainer;
  @InjectView(R.id.tv_previous_journeys_filter_text) TextView tvFilterText;
  @InjectView(R.id.v_previous_journeys_data_container) View vDataContainer;

  private MiveRioListAdapter miveRioListAdapter;
  /**
   * This is a reused buffer: each renderMiveRio clears and refills it before handing it to the
   * adapter.
   */
  private List<JourneyModel> journeyList = new ArrayList<>();
  /**
   * It is set in onAttach, and each use below checks it for null first.
   */
  private MiveRioListener listener;

  /**
   * View types that the list can have.
   */
  public enum ViewTypes {
    SEPARATOR,
    JOURNEY
  }

  /**
   * The host keeps the journeys and filter criteria, so a new fragment instance without saved
   * state can restore them.
   */
  public interface MiveRioListener {
    boolean shouldShowMenu();

    void onCreateJourneyClick();

    void onJourneyClick(@NonNull JourneyModel journey);

    Collection<JourneyModel> getMiveRio();

    DateEvent getFilterCriteria();

    void setMiveRio(Collection<JourneyModel> miveRio);

    void setFilterCriteria(DateEvent firstDateInList);
  }

  public static MiveRioListFragment newInstance() {
    return new MiveRioListFragment();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // A host that does not implement the interface fails here, with a message that names its
      // class.
      listener = (MiveRioListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(
          activity.getLocalClassName() + " must implement MiveRioListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for this
    // fragment.
    setHasOptionsMenu(true);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must come before setView, since presenter is null until this line runs.
    injectDependencies();
    presenter.setView(this);
  }

  private void injectDependencies() {
    ((BaseActivity) getActivity()).inject(this);
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // A saved bundle takes precedence, and the host's copy is used only when there is no bundle
    // and the host holds a non-null collection.
    if (savedInstanceState != null) {
      ArrayList<JourneyModel> journeys = savedInstanceState.getParcelableArrayList(EXTRA_JOURNEY_LIST);
      DateEvent criteria = savedInstanceState.getParcelable(EXTRA_FILTER_CRITERIA);
      updatePresenterWithSavedJourneys(journeys, criteria);
    } else if (listener != null && listener.getMiveRio() != null) {
      ArrayList<JourneyModel> data = new ArrayList<>();
      data.addAll(listener.getMiveRio());
      DateEvent criteria = listener.getFilterCriteria();
      // With no criteria from the host, DateEvent(0, 0, true) is passed instead, so this branch
      // never hands null criteria to the presenter.
      if (criteria == null) criteria = new DateEvent(0, 0, true);
      updatePresenterWithSavedJourneys(data, criteria);
    }
    // This runs in every case, after any loadJourneys, so the presenter already holds restored
    // data when it initializes.
    presenter.initialize();
  }

  @Override public void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The presenter's current list is saved, not journeyList, so what is restored is whatever the
    // presenter last held.
    outState.putParcelableArrayList(EXTRA_JOURNEY_LIST, presenter.getCurrentList());
    outState.putParcelable(EXTRA_FILTER_CRITERIA, presenter.getFilterCriteria());
  }

  @Override public void onPause() {
    super.onPause();
    presenter.pause();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clearing first drops any items already in the menu, so only this fragment's menu remains.
    menu.clear();
    inflater.inflate(R.menu.menu_previous_journeys, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    // Visibility is decided again each time the menu is prepared: the item is hidden when there is
    // no listener or when shouldShowMenu returns false.
    MenuItem item = menu.findItem(R.id.action_previous_journeys_filter);
    if (item != null) {
      if (listener != null && listener.shouldShowMenu()) {
        item.setVisible(true);
      } else {
        item.setVisible(false);
      }
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean isClicked = false;
    switch (item.getItemId()) {
      case R.id.action_previous_journeys_filter:
        presenter.onFilterClick();
        isClicked = true;
        break;
      default:
        // Other ids go to the superclass, and its result says whether they were handled.
        isClicked = super.onOptionsItemSelected(item);
        break;
    }
    return isClicked;
  }

  private void updatePresenterWithSavedJourneys(ArrayList<JourneyModel> journeys,
      DateEvent criteria) {
    // A bundle without a list gives null here, and then nothing is loaded. Criteria taken from a
    // bundle may still be null.
    if (journeys != null) {
      presenter.loadJourneys(journeys, criteria);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initializeListView(savedInstanceState);
  }

  @Override protected int getFragmentLayout() {
    return R.layout.previous_journeys_list_fragment;
  }

  private void initializeListView(Bundle savedInstanceState) {
    // The adapter exists before onActivityCreated registers this view, so renderMiveRio always
    // finds it.
    miveRioListAdapter = new MiveRioListAdapter(getLayoutInflater(savedInstanceState));
    // The ListView shows vEmptyList itself whenever the adapter reports no rows.
    lvMiveRio.setEmptyView(vEmptyList);
    lvMiveRio.setAdapter(miveRioListAdapter);
    lvMiveRio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only journey rows open a journey; separators are ignored
        if (miveRioListAdapter.getItem(position) instanceof MiveRioListAdapter.JourneyItem) {
          MiveRioListAdapter.JourneyItem journeyItem =
              ((MiveRioListAdapter.JourneyItem) miveRioListAdapter.getItem(position));
          // This guard matters only if the adapter's item is null at this position. In that case
          // the tap is ignored.
          if (journeyItem != null) {
            JourneyModel journeyModel = journeyItem.getJourney();
            presenter.onJourneyClicked(journeyModel);
          }
        }
      }
    });
  }

  @Override public void showLoading() {
    // The screen is kept on only while loading. hideLoading clears the flag and swaps the loading
    // view back for the data container.
    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    vLoading.setVisibility(View.VISIBLE);
    vDataContainer.setVisibility(View.GONE);
  }

  @Override public void hideLoading() {
    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    vLoading.setVisibility(View.GONE);
    vDataContainer.setVisibility(View.VISIBLE);
  }

  @Override public boolean isReady() {
    // The presenter can call this before touching the UI, since the callbacks below use views and
    // the activity.
    return isAdded();
  }

  @Override public void showEmptyView() {
    vEmptyList.setVisibility(View.VISIBLE);
  }

  @Override public void renderMiveRio(Collection<JourneyModel> journeys) {
    // The list is made visible again in case hideList hid it earlier.
    lvMiveRio.setVisibility(View.VISIBLE);
    journeyList.clear();
    // For example, rendering 3 journeys after 5 leaves journeyList holding exactly those 3.
    journeyList.addAll(journeys);
    miveRioListAdapter.update(journeyList);
    miveRioListAdapter.notifyDataSetChanged();
  }

  @Override public void showErrorMessage() {
    Activity activity = getActivity();
    if (activity != null) {
      Toast.makeText(getActivity(), getString(R.string.error_network_error), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override public void openJourney(JourneyModel journey) {
    if (listener != null) {
      listener.onJourneyClick(journey);
    }
  }

  @Override public void showJourneyFilterSelector(int startYear, int startMonth) {
    Activity activity = getActivity();
    if (activity != null) {
      DialogFragment newFragment =
          CustomDatePickerFragment.newInstance(startYear, startMonth);
      // The picker goes into this fragment's child fragment manager under the tag "timePicker".
      newFragment.show(getChildFragmentManager(), "timePicker");
    }
  }

  @Override public void showCurrentFilterCriteria(String criteria) {
    vFilterContainer.setVisibility(View.VISIBLE);
    tvFilterText.setText(criteria);
  }

  @Override public void hideList() {
    lvMiveRio.setVisibility(View.GONE);
  }

  @Override public boolean isAlreadyLoaded() {
    // This is false before onViewCreated builds the adapter, and also while the adapter has no
    // rows.
    return miveRioListAdapter != null && miveRioListAdapter.getCount() > 0;
  }

  @Override public void saveJourneys(Collection<JourneyModel> list) {
    // The list is handed to the host so that a later instance can read it in onViewStateRestored.
    if (listener != null)  listener.setMiveRio(list);
  }

  @Override public void saveCriteria(DateEvent criteria) {
    // The criteria are stored in the host and read back through getFilterCriteria, which falls
    // back to a default DateEvent when nothing is stored.
    if (listener != null) listener.setFilterCriteria(criteria);
  }

  /**
   * The view injector wires this to the empty-state order button. It forwards to the host only
   * when a listener is set.
   */
  @OnClick(R.id.btn_empty_previous_journeys_order) void onCreateJourneyTap() {
    if (listener != null) {
      listener.onCreateJourneyClick();
    }
  }
}
