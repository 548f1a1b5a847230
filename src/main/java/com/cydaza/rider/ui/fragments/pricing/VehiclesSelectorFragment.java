/*
 * Lets the user pick one vehicle type for the selected city from a single-choice list, and hands
 * that pick to the host activity only when the Done menu item is tapped. The host must implement
 * both SelectVehicleTypeListener and MenuListener. It pushes the city through
 * onUpdateSelectedCity, which refills the adapter, and the current type through
 * onUpdateSelectedVehicleType, which checks that type's row. Row taps only record
 * mSelectedVehicleType, and onOptionsItemSelected reports it.
 */
package com.cydaza.rider.ui.fragments.pricing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Agency;
import com.cydaza.rider.io.City;
import com.cydaza.rider.ui.activities.pricing.PricingInterfaces;
import com.cydaza.rider.ui.views.CheckableLinearLayout;

import timber.log.Timber;

public class VehiclesSelectorFragment extends Fragment implements PricingInterfaces.SelectionListener {


  /**
   * Receives the chosen type when Done is tapped; set in onAttach and cleared in onDetach.
   */
  private PricingInterfaces.SelectVehicleTypeListener mSelectVehicleTypeListener;
  /**
   * Asked in onPrepareOptionsMenu whether the Done item may show; also set in onAttach and cleared
   * in onDetach.
   */
  private PricingInterfaces.MenuListener menuListener;
  private CityVehicleListAdapter mCityVehicleListAdapter;
  private ListView mListView;
  /**
   * Last type picked by a row tap or pushed by the host. It stays null until one of those happens,
   * and it is the value Done reports.
   */
  private City.VehicleType mSelectedVehicleType;


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Both casts must succeed, so a host lacking either interface fails here with a
    // ClassCastException naming PricingInterfaces, not later at first use.
    try {
      mSelectVehicleTypeListener = (PricingInterfaces.SelectVehicleTypeListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() + " must implement " + PricingInterfaces.class.getSimpleName());
    }

    try {
      menuListener = (PricingInterfaces.MenuListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() + " must implement " + PricingInterfaces.class.getSimpleName());
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter is built here, before any view exists, so a city pushed through
    // onUpdateSelectedCity before onCreateView still fills it.
    mCityVehicleListAdapter = new CityVehicleListAdapter(getActivity());
    // Without this call, the options menu callbacks below are not invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mListView = (ListView) inflater.inflate(R.layout.shared_list_view, container, false);
    if (mListView == null) {
      Timber.e("Error inflating layout");
      return null;
    } else {
      LinearLayout listHeaderLayout = (LinearLayout) inflater.inflate(R.layout.shared_subheader, mListView, false);
      if (listHeaderLayout != null) {
        TextView textView = (TextView) listHeaderLayout.findViewById(R.id.textView1);
        textView.setText(R.string.pricing_change_vehicle_list_header);
        // The header is added before setAdapter, as older ListView versions require, and it is not
        // selectable, so taps on it raise no onItemClick. It shifts every row position by one.
        mListView.addHeaderView(listHeaderLayout, null, false);
      } else {
        throw new IllegalStateException("Unable to inflate R.layout.shared_subheader on Vehicle Selection fragment");
      }

      mListView.setAdapter(mCityVehicleListAdapter);
      // Single choice lets the list keep exactly one checked row, which the checkable row layout
      // displays.
      mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // getItemAtPosition goes through the header-wrapping adapter, so the header offset is
          // already removed. With one header, a tap at position 2 yields the adapter's item 1.
          City.VehicleType vehicleType = (City.VehicleType) parent.getItemAtPosition(position);
          onVehicleTypeSelect(vehicleType);
        }
      });
    }
    return mListView;
  }

  /**
   * Only records the pick; the listener hears of it when Done is tapped.
   */
  private void onVehicleTypeSelect(City.VehicleType vehicleType) {
    mSelectedVehicleType = vehicleType;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the fragment no longer holds the activity after detaching; onPrepareOptionsMenu
    // tolerates a null menuListener.
    menuListener = null;

    mSelectVehicleTypeListener = null;
  }


  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Clearing first drops items already added by the activity or other fragments, so only the
    // selector menu shows.
    menu.clear();
    inflater.inflate(R.menu.menu_pricing_selector, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem itemDone = menu.findItem(R.id.menu_pricing_selector_done);
    // Done defaults to visible, including when menuListener is null. It is hidden only while the
    // listener reports that its menu is not closed.
    itemDone.setVisible(true);
    if (menuListener != null && !menuListener.isMenuClosed()) {
      itemDone.setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_pricing_selector_done) {
      // Reports whatever is stored, which may be null if nothing was tapped or pushed yet.
      mSelectVehicleTypeListener.onSelectVehicleType(mSelectedVehicleType);
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

    @Override
    public void onUpdateAgencies(Iterable<Agency> agencies) {

    }

    @Override
    public void onUpdateSelectedCity(City city) {
        updateVehicleTypes(city);
    }

  @Override
  public void onUpdateSelectedVehicleType(City.VehicleType vehicleType){
    // Precondition: onCreateView has run, since mListView is used directly.
    mSelectedVehicleType = vehicleType;
    int vehicleTypePos = mCityVehicleListAdapter.getPosition(vehicleType);
    // Adapter index plus the header count gives the list position; for example, index 2 with one
    // header checks position 3.
    vehicleTypePos += mListView.getHeaderViewsCount();
    mListView.setItemChecked(vehicleTypePos, true);
  }


  private void updateVehicleTypes(City city) {
    // A null city or a null type list leaves the current rows unchanged.
    if (city != null && city.getVehicleTypes() != null) {
      if(mCityVehicleListAdapter != null){
        mCityVehicleListAdapter.update(city.getVehicleTypes());
      }
    }
  }


  /**
   * Caches a row's child views in the row's tag so recycled rows skip findViewById.
   */
  private static class ViewHolder {
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
  }

  private class CityVehicleListAdapter extends ArrayAdapter<City.VehicleType> {

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private final int mLayoutId;

    public CityVehicleListAdapter(Context context) {
      super(context, R.layout.shared_list_item_double_with_drawable_and_checkable);
      mContext = context;
      mLayoutId = R.layout.shared_list_item_double_with_drawable_and_checkable;
      mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Automatic notifying is off so that clear and each add in update do not each refresh the
      // list; update notifies once at the end.
      setNotifyOnChange(false);
    }

    /**
     * Replaces all rows with the given types in iteration order. For example, three types cause
     * one notifyDataSetChanged instead of four.
     */
    public void update(Iterable<City.VehicleType> vehicleTypeArrayList) {
      clear();
      for (City.VehicleType vehicleType : vehicleTypeArrayList) {
        add(vehicleType);
      }

      notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      City.VehicleType vehicleType = (City.VehicleType) getItem(position);
      CheckableLinearLayout layout;
      ViewHolder viewHolder;
      // A fresh row is inflated and its views cached only when there is no recycled view to reuse.
      if (convertView == null) {
        layout = (CheckableLinearLayout) mLayoutInflater.inflate(mLayoutId, parent, false);
        viewHolder = new ViewHolder();
        assert layout != null;
        viewHolder.iconView = (ImageView) layout.findViewById(R.id.imageView1);
        viewHolder.titleText = (TextView) layout.findViewById(R.id.textView1);
        viewHolder.subtitleText = (TextView) layout.findViewById(R.id.textView2);
        layout.setTag(viewHolder);
      } else {
        layout = (CheckableLinearLayout) convertView;
        viewHolder = (ViewHolder) layout.getTag();
      }

      int iconId = vehicleType.getIconBlackId();

      viewHolder.iconView.setImageResource(iconId);
      viewHolder.titleText.setText(vehicleType.getTitle());
      viewHolder.subtitleText.setText(vehicleType.getSubTitle());

      // Visibility is set in both branches because a recycled row may carry the previous item's
      // GONE state. The subtitle must be non-null for isEmpty to run.
      if (vehicleType.getSubTitle().isEmpty()) {
        viewHolder.subtitleText.setVisibility(View.GONE);
      } else {
        viewHolder.subtitleText.setVisibility(View.VISIBLE);
      }

      return layout;
    }
  }
}
