/*
 * Shows a single-choice list of cities, grouped with one country header per agency followed by
 * that agency's cities. The host activity must implement SelectCityListener and MenuListener; both
 * are checked in onAttach and cleared in onDetach. Agency lists arrive through onUpdateAgencies
 * and rebuild the adapter. Tapping a city only records it in mSelectedCity, and the recorded city
 * reaches the activity only when the done menu item is chosen. onUpdateSelectedCity records a city
 * from outside and checks its row.
 */
package com.cydaza.rider.ui.fragments.pricing;

import android.app.Activity;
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
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Agency;
import com.cydaza.rider.io.City;
import com.cydaza.rider.ui.activities.pricing.PricingInterfaces;
import com.cydaza.rider.ui.adapters.PricingListAdapter;

import timber.log.Timber;

public class CitiesSelectorFragment extends Fragment implements PricingInterfaces.SelectionListener {

    /**
     * Each item's view type id is its constant's ordinal, so COUNTRY is 0 and CITY is 1, and
     * getViewTypeCount returns the number of constants; a new row kind needs a new constant here.
     */
    public enum ViewTypes {
        COUNTRY, CITY
    }

    /**
     * Created in onCreate; updateAgencies and onUpdateSelectedCity check it for null before use.
     */
    @Nullable
    private AgencyCityListAdapter mAgencyCityListAdapter;

    private ListView mListView;
    /**
     * Pending choice, set by row taps and by onUpdateSelectedCity; while it is null the done item
     * falls through to the superclass and nothing is sent.
     */
    private City mSelectedCity;

    private PricingInterfaces.SelectCityListener mSelectCityListener;
    private PricingInterfaces.MenuListener menuListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A failed cast is rethrown naming the activity, so a host missing either interface fails
        // at attach rather than on the first callback.
        try {
            mSelectCityListener = (PricingInterfaces.SelectCityListener)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement PricingInterfaces");
        }
        try {
            menuListener = (PricingInterfaces.MenuListener)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement PricingInterfaces");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, before onCreateView attaches it to the list.
        mAgencyCityListAdapter = new AgencyCityListAdapter(getLayoutInflater(savedInstanceState));
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = (ListView)inflater.inflate(R.layout.shared_list_view, container, false);
        if (mListView == null) {
            Timber.w("Error inflating layout");
            return null;
        }
        // Single choice mode lets setItemChecked in onUpdateSelectedCity keep exactly one city row
        // checked.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(mAgencyCityListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PricingListAdapter.Item item = (PricingListAdapter.Item)parent.getItemAtPosition(position);
                AgencyCityListAdapter.CityItem cityItem = (AgencyCityListAdapter.CityItem)item;
                if (item != null) {
                    City selectedCity = cityItem.getCity();
                    // Only records the tapped city; the activity is told in onOptionsItemSelected.
                    CitiesSelectorFragment.this.onCitySelect(selectedCity);
                }
            }
        });
        return mListView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSelectCityListener = null;
        menuListener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items already in the menu, so only the selector menu's items are shown while
        // this fragment is active.
        menu.clear();
        inflater.inflate(R.menu.menu_pricing_selector, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_pricing_selector_done);
        // Done is shown by default and hidden only when a listener exists and reports that the
        // menu is not closed, so after detach it stays visible.
        item.setVisible(true);
        if ((menuListener != null) && (!menuListener.isMenuClosed()))
            item.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if ((item.getItemId() == R.id.menu_pricing_selector_done) && (mSelectedCity != null)) {
            mSelectCityListener.onSelectCity(mSelectedCity);
            handled = true;
        }
        else
            handled = super.onOptionsItemSelected(item);
        return handled;
    }

    private void onCitySelect(City city) {
        mSelectedCity = city;
    }

    @Override
    public void onUpdateAgencies(Iterable<Agency> agencies) {
        updateAgencies(agencies);
    }

    @Override
    public void onUpdateSelectedCity(City city) {
        mSelectedCity = city;
        if (mAgencyCityListAdapter != null) {
            int cityPos = mAgencyCityListAdapter.getPosition(city);
            // Adapter positions exclude header views while ListView positions include them; with
            // one header, a city at adapter position 3 is checked as list row 4.
            cityPos += mListView.getHeaderViewsCount();
            mListView.setItemChecked(cityPos, true);
        }
    }

    @Override
    public void onUpdateSelectedVehicleType(City.VehicleType vehicleType) {
    }

    private void updateAgencies(Iterable<Agency> agencies) {
        // A null list is ignored and the adapter keeps its previous rows.
        if ((agencies != null) && (mAgencyCityListAdapter != null))
            mAgencyCityListAdapter.update(agencies);
    }

    /**
     * Flattens agencies into rows: for agencies A with cities x, y and B with city z, the rows are
     * A, x, y, B, z.
     */
    private class AgencyCityListAdapter extends PricingListAdapter {

        public AgencyCityListAdapter(LayoutInflater layoutInflater) {
            super(layoutInflater);
        }

        public void update(Iterable<Agency> agencies) {
            // Clearing first keeps repeated updates from duplicating rows; notifyDataSetChanged
            // then redraws the list once after all adds.
            clear();
            for (Agency agency : agencies)
                addAgency(agency);
            notifyDataSetChanged();
        }

        void addAgency(Agency agency) {
            add(new CountryItem(agency));
            for (City city : agency.getCities())
                add(new CityItem(city));
        }

        /**
         * Linear scan for the first CITY row whose city equals the argument, compared with
         * City.equals; with rows A, x, y, B, z, looking up z returns 4, and a city in no row
         * returns -1.
         */
        public int getPosition(City city) {
            int position;
            int cityViewType = ViewTypes.CITY.ordinal();
            int count = getCount();
            for (position=0; position < count; ++position) {
                Item item = getItem(position);
                if ((item.getViewType() == cityViewType) && city.equals(((AgencyCityListAdapter.CityItem)item).getCity()))
                    break;
            }
            return ((position < count) ? position : -1);
        }

        @Override
        public int getViewTypeCount() {
            return ViewTypes.values().length;
        }

        private class CountryItem extends PricingListAdapter.Item<ViewHolder> {

            private final ViewTypes mViewType = ViewTypes.COUNTRY;
            private final Agency mAgency;

            public CountryItem(Agency agency) {
                super(R.layout.shared_list_header);
                mAgency = agency;
            }

            /**
             * Header rows report themselves disabled, unlike city rows.
             */
            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public int getViewType() {
                return mViewType.ordinal();
            }

            @Override
            protected ViewHolder newViewHolder(View convertView) {
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.text = (TextView)convertView.findViewById(R.id.textView1);
                return viewHolder;
            }

            @Override
            protected void updateViewHolder(ViewHolder viewHolder) {
                viewHolder.text.setText(mAgency.getCountryName());
            }
        }

        private class CityItem extends PricingListAdapter.Item<ViewHolder> {

            private final ViewTypes mViewType = ViewTypes.CITY;
            private final City mCity;

            public CityItem(City city) {
                super(R.layout.shared_list_item_single_checkable);
                mCity = city;
            }

            public City getCity() {
                return mCity;
            }

            @Override
            public int getViewType() {
                return mViewType.ordinal();
            }

            @Override
            protected ViewHolder newViewHolder(View convertView) {
                ViewHolder viewHolder = new ViewHolder();
                // The checkable row layout's root is itself the CheckedTextView, stored in the
                // shared holder's TextView field.
                viewHolder.text = (CheckedTextView) convertView;
                return viewHolder;
            }

            @Override
            protected void updateViewHolder(ViewHolder viewHolder) {
                viewHolder.text.setText(mCity.getName());
            }
        }
    }

    /**
     * Shared by both row kinds, each of which needs only one text view.
     */
    private static class ViewHolder {
        public TextView text;
    }
}
