/*
 * Shows the vehicle types from the shared VehicleTypeCollection as a single-choice list and
 * returns the chosen type's id to the calling activity. The id passed in as "selected_car" is
 * looked up to find which row to check first. The inner adapter reads the same collection for its
 * rows, count and ids, so list position and collection index match. Row taps only record the id,
 * and the search menu action sends it back as "selected_vehicle" and finishes.
 */
package com.cydaza.rider.ui.activities.journey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.VehicleTypeCollection;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.VehicleType;

public class SelectVehicleTypeActivity extends ActionBarActivity {

    private Journey mJourney;

    private ChangeVehicleTypeAdapter mVehicleAdapter;
    private VehicleTypeCollection mVehicleTypeCollection;
    /**
     * String id of the vehicle type to return; it is set from the incoming extra, then by each row
     * tap.
     */
    private String mSelectedVehicleId;
    /**
     * Row checked on open; it stays 0 when no "selected_car" extra is given.
     */
    private int mPosition;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_vehicle_activity);
        mVehicleTypeCollection = VehicleTypeCollection.getInstance();
        if (getIntent().hasExtra("selected_car")) {
            mSelectedVehicleId = getIntent().getStringExtra("selected_car");

            // The position is found through the VehicleType object that the id resolves to.
            VehicleType vehicle = mVehicleTypeCollection.getVehicleById(mSelectedVehicleId);
            mPosition = mVehicleTypeCollection.getPos(vehicle);
        }
        bindViews();
        setUpActionBar();
    }

    private void bindViews() {
        final View view = findViewById(R.id.change_vehicle_subheader);
        TextView subHeaderText = (TextView) view.findViewById(R.id.textView1);
        subHeaderText.setText(getString(R.string.change_vehicle_type_body));

        ListView vehicleList = (ListView) findViewById(R.id.change_vehicle_list);
        mVehicleAdapter = new ChangeVehicleTypeAdapter(getApplicationContext());
        vehicleList.setAdapter(mVehicleAdapter);
        vehicleList.setClickable(true);
        vehicleList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        vehicleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the collection's string id, not the adapter's long row id.
                mSelectedVehicleId = mVehicleAdapter.getItemIdByPosition(position);
            }
        });

        // A negative position falls back to the first row. setItemChecked only marks the row and
        // does not fire the click listener, so mSelectedVehicleId is not changed here.
        vehicleList.setItemChecked(mPosition >= 0 ? mPosition : 0, true);
    }

    private void setUpActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.change_vehicle_type_title);
        actionBar.setLogo(R.drawable.ic_action_bar_logo);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mJourney == null) {
            mJourney = Journey.getInstance();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_change_vehicle, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.action_change_vehicle_search) {
            // The id sent is the last tapped row's, or else the one passed in as "selected_car",
            // or else the first row's, which is the one shown as checked.
            if (mSelectedVehicleId == null && mVehicleAdapter.getCount() > 0) {
                mSelectedVehicleId = mVehicleAdapter.getItemIdByPosition(0);
            }
            onSearchTap(mSelectedVehicleId);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Returns the id under "selected_vehicle" with RESULT_OK and closes the activity.
     */
    private void onSearchTap(@NonNull String selectedVehicleId) {
        final Intent data = new Intent();
        data.putExtra("selected_vehicle", selectedVehicleId);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * A non-static inner class, so it reads the activity's mVehicleTypeCollection directly; each
     * row index is a collection index.
     */
    class ChangeVehicleTypeAdapter extends BaseAdapter {

        private final LayoutInflater mLayoutInflater;

        ChangeVehicleTypeAdapter(final Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mVehicleTypeCollection.size();
        }

        @Override
        public Object getItem(final int position) {
            // Returns the name, while each row displays getScreenName.
            return mVehicleTypeCollection.get(position).getName();
        }

        @Override
        public long getItemId(final int position) {
            // The row position doubles as the long id; the vehicle's own string id comes from
            // getItemIdByPosition.
            return position;
        }

        @Nullable
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            final VehicleType vt = mVehicleTypeCollection.get(position);

            final ViewHolder holder;
            // A recycled row reuses the ViewHolder stored as its tag, which skips the findViewById
            // lookups.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.shared_list_item_double_with_netdrawable_and_checkable, parent, false);
                holder = new ViewHolder();
                assert convertView != null;
                holder.vehicleName = (TextView) convertView.findViewById(R.id.textView1);
                holder.vehicleType = (TextView) convertView.findViewById(R.id.textView2);
                holder.vehicleImage = (NetworkImageView) convertView.findViewById(R.id.netImageView1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.vehicleName.setText(vt.getScreenName());
            holder.vehicleType.setText(vt.getDescription());
            // The name view carries the vehicle id as its tag.
            holder.vehicleName.setTag(vt.getId());

            // The image is loaded from getBlackUrl through the application's shared image loader.
            holder.vehicleImage.setImageUrl(vt.getBlackUrl(), CydazaApplication.getInstance().getImageLoader());
            return convertView;
        }

        /**
         * Maps a row to the collection's string id, which is what the activity returns.
         */
        public String getItemIdByPosition(final int position) {
            return mVehicleTypeCollection.get(position).getId();
        }

        class ViewHolder {
            public TextView vehicleName;
            public TextView vehicleType;
            public NetworkImageView vehicleImage;
        }
    }
}
