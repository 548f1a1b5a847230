/*
 * Shows the prices for the current city and vehicle type: two tappable header rows naming the city
 * and the vehicle type, above a list of rates, conditions and example journeys. Taps on either
 * header row are forwarded to the host's OpenSelectorListener, which opens the matching selector.
 * Agency updates are ignored; a selected city changes only the city row's texts, while a selected
 * vehicle type fills its header row and rebuilds the list from that type's data. The update
 * methods write to views found in onCreateView, so they rely on the view having been created
 * first.
 */
package com.cydaza.rider.ui.fragments.pricing;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.io.Agency;
import com.cydaza.rider.io.City;
import com.cydaza.rider.ui.activities.pricing.PricingInterfaces;
import com.cydaza.rider.ui.adapters.PricingListAdapter;

import timber.log.Timber;

public class CityFragment extends Fragment implements PricingInterfaces.SelectionListener {

    /**
     * Each item's view type id is its constant's ordinal, so RATE is 0, CONDITION 1,
     * EXAMPLE_JOURNEY 2 and SEPARATOR 3, and getViewTypeCount returns 4.
     */
    public enum ViewTypes {
        RATE, CONDITION, EXAMPLE_JOURNEY, SEPARATOR
    }

    private PricingInterfaces.OpenSelectorListener mOpenSelectorListener;

    private CityListAdapter mCityListAdapter;
    private TextView mCurrentCityTitle;
    private TextView mCurrentCitySubtitle;
    private ImageView mCurrentVehicleTypeIcon;
    private TextView mCurrentVehicleTypeTitle;
    private TextView mCurrentVehicleTypeSubtitle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Cast without a catch: a host that does not implement OpenSelectorListener throws
        // ClassCastException here.
        mOpenSelectorListener = (PricingInterfaces.OpenSelectorListener)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, before onCreateView attaches it to the list view.
        mCityListAdapter = new CityListAdapter(getLayoutInflater(savedInstanceState));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.pricing_city_layout, container, false);
        if (layout == null) {
            Timber.w("Error inflating layout");
            return null;
        }
        // Both selector rows use the same child ids (imageView1, textView1, textView2), so each
        // lookup is scoped to its own row view rather than to the whole layout.
        View mCurrentCitySelector = layout.findViewById(R.id.pricing_city_city_selector);
        ImageView icon = (ImageView) mCurrentCitySelector.findViewById(R.id.imageView1);
        // The city row's icon is fixed; the vehicle type row's icon is set for each type in
        // updateCurrentVehicleType.
        icon.setImageResource(R.drawable.ic_menu_region);
        mCurrentCityTitle = (TextView) mCurrentCitySelector.findViewById(R.id.textView1);
        mCurrentCitySubtitle = (TextView) mCurrentCitySelector.findViewById(R.id.textView2);
        mCurrentCitySelector.setClickable(true);
        mCurrentCitySelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenSelectorListener.onClickCitySelector();
            }
        });
        View mCurrentVehicleTypeSelector = layout.findViewById(R.id.pricing_city_vehicle_type_selector);
        mCurrentVehicleTypeIcon = (ImageView) mCurrentVehicleTypeSelector.findViewById(R.id.imageView1);
        mCurrentVehicleTypeTitle = (TextView) mCurrentVehicleTypeSelector.findViewById(R.id.textView1);
        mCurrentVehicleTypeSubtitle = (TextView) mCurrentVehicleTypeSelector.findViewById(R.id.textView2);
        mCurrentVehicleTypeSelector.setClickable(true);
        mCurrentVehicleTypeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenSelectorListener.onClickVehicleTypeSelector();
            }
        });
        ListView cityListView = (ListView)layout.findViewById(R.id.pricing_city_list_view);
        cityListView.setAdapter(mCityListAdapter);
        return layout;
    }

    @Override
    public void onUpdateAgencies(Iterable<Agency> agencies) {
    }

    @Override
    public void onUpdateSelectedCity(City city) {
        updateCurrentCity(city);
    }

    @Override
    public void onUpdateSelectedVehicleType(City.VehicleType vehicleType) {
        updateCurrentVehicleType(vehicleType);
    }

    private void updateCurrentCity(City city) {
        // A null city leaves the previous texts in place, and a city without an agency keeps the
        // previous subtitle.
        if (city != null) {
            mCurrentCityTitle.setText(city.getName());
            Agency currentAgency = city.getAgency();
            if (currentAgency != null)
                mCurrentCitySubtitle.setText(currentAgency.getCountryName());
        }
    }

    private void updateCurrentVehicleType(City.VehicleType vehicleType) {
        if (vehicleType != null) {
            int iconId = vehicleType.getIconWhiteId();
            mCurrentVehicleTypeIcon.setImageResource(iconId);
            mCurrentVehicleTypeTitle.setText(vehicleType.getTitle());
            mCurrentVehicleTypeSubtitle.setText(vehicleType.getSubTitle());
            // An empty subtitle hides the line with GONE, so it takes no space; getSubTitle must
            // not return null.
            mCurrentVehicleTypeSubtitle.setVisibility(vehicleType.getSubTitle().isEmpty() ? View.GONE : View.VISIBLE);
            // The list below depends only on the vehicle type, so it is rebuilt here and not in
            // updateCurrentCity.
            mCityListAdapter.update(vehicleType);
        }
    }

    private class CityListAdapter extends PricingListAdapter {

        /**
         * One separator instance is added at several positions in each update; it holds no data
         * and binds nothing, so sharing it does not change what is drawn.
         */
        private SeparatorItem mSeparatorItem = new SeparatorItem();

        public CityListAdapter(LayoutInflater layoutInflater) {
            super(layoutInflater);
        }

        /**
         * Row order is separator, rates, separator, conditions, example journeys, separator; for 2
         * rates, 1 condition and 1 journey that gives 7 rows: sep, rate, rate, sep, condition,
         * journey, sep. With all three lists empty, only the three separators remain.
         */
        public void update(City.VehicleType vehicleType) {
            // Clearing first keeps repeated updates from stacking old rows under new ones;
            // notifyDataSetChanged redraws once at the end.
            clear();
            addSeparator();
            for (City.VehicleType.Rate rate : vehicleType.getRates())
                add(new RateItem(rate));
            addSeparator();
            for (City.VehicleType.Condition condition : vehicleType.getConditions())
                add(new ConditionItem(condition));
            for (City.VehicleType.ExampleJourney journey : vehicleType.getExampleJourneys())
                add(new ExampleJourneyItem(journey));
            addSeparator();
            notifyDataSetChanged();
        }

        private void addSeparator() {
            add(mSeparatorItem);
        }

        @Override
        public int getViewTypeCount() {
            return ViewTypes.values().length;
        }

        private class SeparatorItem extends PricingListAdapter.Item<SeparatorViewHolder> {

            private final ViewTypes mViewType = ViewTypes.SEPARATOR;

            public SeparatorItem() {
                super(R.layout.shared_list_separator);
            }

            @Override
            public int getViewType() {
                return mViewType.ordinal();
            }

            /**
             * A separator has no child views to fill, so the holder keeps only the row's root
             * view.
             */
            @Override
            protected SeparatorViewHolder newViewHolder(View convertView) {
                SeparatorViewHolder viewHolder = new SeparatorViewHolder();
                viewHolder.layout = convertView;
                return viewHolder;
            }

            @Override
            protected void updateViewHolder(SeparatorViewHolder viewHolder) {
            }
        }

        private class RateItem extends PricingListAdapter.Item<RateViewHolder> {

            private final ViewTypes mViewType = ViewTypes.RATE;
            private final City.VehicleType.Rate mRate;

            public RateItem(City.VehicleType.Rate rate) {
                super(R.layout.shared_list_item_double_with_extra_static);
                mRate = rate;
            }

            @Override
            public int getViewType() {
                return mViewType.ordinal();
            }

            @Override
            protected RateViewHolder newViewHolder(View convertView) {
                RateViewHolder viewHolder = new RateViewHolder();
                viewHolder.titleText = (TextView)convertView.findViewById(R.id.textView1);
                viewHolder.subtitleText = (TextView)convertView.findViewById(R.id.textView2);
                viewHolder.priceText = (TextView)convertView.findViewById(R.id.textView3);
                return viewHolder;
            }

            @Override
            protected void updateViewHolder(RateViewHolder viewHolder) {
                viewHolder.titleText.setText(mRate.getTitle());
                viewHolder.subtitleText.setText(mRate.getSubTitle());
                // Same rule as the header subtitle: an empty subtitle collapses the line, and null
                // is not handled.
                viewHolder.subtitleText.setVisibility(mRate.getSubTitle().isEmpty() ? View.GONE : View.VISIBLE);
                // The price text comes preformatted from the rate's price object.
                viewHolder.priceText.setText(mRate.getPrice().getFormatted());
            }
        }

        private class ConditionItem extends PricingListAdapter.Item<ConditionViewHolder> {

            private final ViewTypes mViewType = ViewTypes.CONDITION;
            private final City.VehicleType.Condition mCondition;

            public ConditionItem(City.VehicleType.Condition condition) {
                super(R.layout.shared_list_item_single_with_drawable_static);
                mCondition = condition;
            }

            @Override
            public int getViewType() {
                return mViewType.ordinal();
            }

            @Override
            protected ConditionViewHolder newViewHolder(View convertView) {
                ConditionViewHolder viewHolder = new ConditionViewHolder();
                // The static single-line layout's root is the TextView itself.
                viewHolder.descriptionText = (TextView)convertView;
                // The star drawable is loaded once per holder when the row view is created, then
                // applied again on every bind.
                viewHolder.iconDrawable = CityFragment.this.getResources().getDrawable(R.drawable.ic_star);
                return viewHolder;
            }

            @Override
            protected void updateViewHolder(ConditionViewHolder viewHolder) {
                viewHolder.descriptionText.setText(mCondition.getDescription());
                // Puts the icon on the left of the text at its intrinsic size, leaving the other
                // three sides empty.
                viewHolder.descriptionText.setCompoundDrawablesWithIntrinsicBounds(viewHolder.iconDrawable, null, null, null);
            }
        }

        private class ExampleJourneyItem extends PricingListAdapter.Item<ExampleJourneyViewHolder> {

            private final ViewTypes mViewType = ViewTypes.EXAMPLE_JOURNEY;
            private final City.VehicleType.ExampleJourney mExampleJourney;

            public ExampleJourneyItem(City.VehicleType.ExampleJourney exampleJourney) {
                super(R.layout.pricing_city_example_journey_row_layout);
                mExampleJourney = exampleJourney;
            }

            @Override
            public int getViewType() {
                return mViewType.ordinal();
            }

            @Override
            protected ExampleJourneyViewHolder newViewHolder(View convertView) {
                ExampleJourneyViewHolder viewHolder = new ExampleJourneyViewHolder();
                // The title sits inside the header sub-layout, so it is looked up there; the
                // address and price views are looked up from the row root.
                LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.pricing_city_example_journey_header);
                viewHolder.titleText = (TextView)layout.findViewById(R.id.textView1);
                viewHolder.startAddressText = (TextView)convertView.findViewById(R.id.pricing_city_example_journey_start_address);
                // Pickup, drop-off and price icons are loaded once per holder here, like the
                // condition star, rather than on each bind.
                viewHolder.startAddressIcon = CityFragment.this.getResources().getDrawable(R.drawable.ic_pricing_pickup);
                viewHolder.endAddressText = (TextView)convertView.findViewById(R.id.pricing_city_example_journey_end_address);
                viewHolder.endAddressIcon = CityFragment.this.getResources().getDrawable(R.drawable.ic_pricing_dropoff);
                viewHolder.priceText = (TextView)convertView.findViewById(R.id.pricing_city_example_journey_price);
                viewHolder.priceIcon = CityFragment.this.getResources().getDrawable(R.drawable.ic_estimated_cost);
                return viewHolder;
            }

            @Override
            protected void updateViewHolder(ExampleJourneyViewHolder viewHolder) {
                viewHolder.titleText.setText(mExampleJourney.getTitle());
                viewHolder.startAddressText.setText(mExampleJourney.getStartAddress());
                viewHolder.startAddressText.setCompoundDrawablesWithIntrinsicBounds(viewHolder.startAddressIcon, null, null, null);
                viewHolder.endAddressText.setText(mExampleJourney.getEndAddress());
                viewHolder.endAddressText.setCompoundDrawablesWithIntrinsicBounds(viewHolder.endAddressIcon, null, null, null);
                // Each journey row shows a title, start and end addresses, and a formatted price,
                // each of the last three with its own left icon.
                viewHolder.priceText.setText(mExampleJourney.getPrice().getFormatted());
                viewHolder.priceText.setCompoundDrawablesWithIntrinsicBounds(viewHolder.priceIcon, null, null, null);
            }
        }
    }

    /**
     * Holds only the root view, since separator rows bind no content.
     */
    private static class SeparatorViewHolder {
        public View layout;
    }

    /**
     * Title, subtitle and price views of the rate row layout, found once per row view.
     */
    private static class RateViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public TextView priceText;
    }

    /**
     * Pairs the row's text view with the drawable loaded for it when the holder was created.
     */
    private static class ConditionViewHolder {
        public TextView descriptionText;
        public Drawable iconDrawable;
    }

    /**
     * Views and icons of an example journey row, all found or loaded in newViewHolder so
     * updateViewHolder only sets content.
     */
    private static class ExampleJourneyViewHolder {
        public TextView titleText;
        public TextView startAddressText;
        public Drawable startAddressIcon;
        public TextView endAddressText;
        public Drawable endAddressIcon;
        public TextView priceText;
        public Drawable priceIcon;
    }
}
