/*
 * Builds an activity-scoped object graph, injects the presenter, then connects the search field,
 * the list and the keyboard to it. The presenter answers through the View methods: it renders
 * addresses, moves focus, shows or hides the keyboard, or finishes with a result. renderAddresses
 * stores the full list in mAddresses, and AddressAdapter keeps the matching subset in mShown,
 * refiltered whenever the text or the list changes. The presenter follows the lifecycle:
 * initialize and initMiveRio at the end of onCreate, resume and pause around the visible period.
 */
package com.cydaza.rider.ui.activities.journey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.LaunchType;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.ui.activities.Navigator;
import com.cydaza.rider.ui.modules.ActivityModule;
import com.cydaza.rider.ui.modules.journey.SearchAddressModule;
import com.cydaza.rider.ui.presenters.SearchAddressPresenter;
import com.cydaza.rider.ui.views.AddressSearchView;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Address search of the journey builder: shows the user's previous-journey addresses (the presenter fetches
 * them), filtered by what is typed; a tapped address, or Done on the typed text, goes back to the builder as
 * address_name / address_city / address_lat / address_lon with the "bundle_parent_activity" it was opened for.
 * Done on an empty text from the confirm screen returns "clear_address" instead.
 */
public class SearchAddressActivity extends ActionBarActivity implements SearchAddressPresenter.View {

    /**
     * Set only by injectDependencies in onCreate. Every listener below that calls it is attached
     * after that.
     */
    @Inject SearchAddressPresenter mPresenter;

    /**
     * Kept for the activity's lifetime and dropped in onDestroy.
     */
    private ObjectGraph mActivityScopeGraph;
    private AddressSearchView mAddressSearchView;
    private ListView mAddressList;
    private final AddressAdapter mAdapter = new AddressAdapter();
    /**
     * The full, unfiltered list. It starts empty, so filtering before the first renderAddresses
     * shows no rows.
     */
    private List<CydazaAddress> mAddresses = new ArrayList<>();
    private LaunchType mLaunchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras the text is "" and mLaunchType is null. With extras but no address_name,
        // getString returns null.
        String addressName = extras == null ? "" : extras.getString("address_name");
        // Read before injectDependencies, which passes mLaunchType into SearchAddressModule.
        mLaunchType = extras == null ? null : (LaunchType) extras.getSerializable("bundle_parent_activity");
        injectDependencies(addressName);
        setContentView(R.layout.search_address_activity);
        mAddressSearchView = (AddressSearchView) findViewById(R.id.search_address_view);
        mAddressList = (ListView) findViewById(R.id.search_address_list);
        mAddressList.setAdapter(mAdapter);
        // The text watcher is added after this line, so this initial text is not passed through
        // it.
        mAddressSearchView.setText(addressName);
        mAddressSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. Every change refilters, so
                // typing "ma" after "m" narrows the rows.
                if (s.length() == 0) {
                    mAddressSearchView.hideClearButton();
                } else {
                    mAddressSearchView.showClearButton();
                }
                mAdapter.filter(s.toString());
            }
        });
        mAddressSearchView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the field, which refilters through the watcher, then tells the
                // presenter.
                mAddressSearchView.clearText();
                mPresenter.onDeleteInputTextTap();
            }
        });
        ((TextView) mAddressSearchView.getFocusableView()).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed. Any other action returns false and falls
                // through to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The first shown row goes along with the typed text. It is null when the
                    // filter matches nothing.
                    CydazaAddress current = mAdapter.getCount() > 0 ? mAdapter.getItem(0) : null;
                    mPresenter.onDoneTap(mAddressSearchView.getText(), current, false);
                    handled = true;
                }
                return handled;
            }
        });
        mAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mShown, so the tapped row's filtered address is sent, not
                // an entry of the full list.
                mPresenter.onAddressTap(mAdapter.getItem(position));
            }
        });
        mAddressList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only touch scrolling and idle are reported. The fling state calls nothing.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    mPresenter.onAddressListScroll();
                } else if (scrollState == SCROLL_STATE_IDLE) {
                    mPresenter.onAddressListStopScrolling();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Called last, once the views and listeners exist for the presenter to drive.
        mPresenter.initialize();
        mPresenter.initMiveRio();
    }

    private void injectDependencies(String addressName) {
        CydazaApplication application = (CydazaApplication) getApplication();
        List<Object> activityScopeModules = new ArrayList<>();
        activityScopeModules.add(new SearchAddressModule(this, addressName, mLaunchType));
        activityScopeModules.add(new ActivityModule(this));
        // Builds the activity graph from these two modules; it is then used to fill the @Inject
        // field.
        mActivityScopeGraph = application.plus(activityScopeModules);
        mActivityScopeGraph.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes after the activity and, in onPause, pauses before it.
        mPresenter.resume();
    }

    @Override
    protected void onPause() {
        mPresenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the activity graph so nothing outlives the activity through it.
        mActivityScopeGraph = null;
    }

    @Override
    public void setFocusOnAddressList() {
        mAddressList.requestFocus();
    }

    @Override
    public void showKeyBoard() {
        View field = mAddressSearchView.getFocusableView();
        field.requestFocus();
        mAddressSearchView.setCursorPosition();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, which the system may decline.
        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the field's window token, which works whichever view currently has focus.
        imm.hideSoftInputFromWindow(mAddressSearchView.getFocusableView().getWindowToken(), 0);
    }

    @Override
    public void renderAddresses(List<CydazaAddress> addresses) {
        // Treats null as an empty list, then refilters with the current text so the rows match
        // what is typed.
        mAddresses = addresses == null ? new ArrayList<CydazaAddress>() : addresses;
        mAdapter.filter(mAddressSearchView.getText());
    }

    @Override
    public void showGenericError() {
        Toast.makeText(this, getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void sendAddressSelected(CydazaAddress cydazaAddress, LaunchType callingActivity) {
        Intent result = new Intent();
        result.putExtra("bundle_parent_activity", callingActivity);
        result.putExtra("address_name", cydazaAddress.getAddress());
        result.putExtra("address_city", cydazaAddress.getCity());
        Point point = cydazaAddress.getPoint();
        // Coordinates are added only when the address has a point, so a caller may get a name and
        // city without address_lat or address_lon.
        if (point != null) {
            result.putExtra("address_lat", point.getLatitude());
            result.putExtra("address_lon", point.getLongitude());
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void navigateBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void navigateToSplash() {
        new Navigator(this).navigateToSplash();
        finish();
    }

    @Override
    public void clearDropOffAddress(LaunchType activity) {
        Intent result = new Intent();
        result.putExtra("bundle_parent_activity", activity);
        // Signals a cleared address in place of address fields, so the result carries no name or
        // coordinates.
        result.putExtra("clear_address", true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onStopScrolling() {
        mAddressSearchView.getFocusableView().requestFocus();
    }

    /** The addresses whose full name holds the typed text (all of them for an empty text). */
    private class AddressAdapter extends BaseAdapter {

        private final List<CydazaAddress> mShown = new ArrayList<>();

        void filter(String query) {
            mShown.clear();
            // Trims and lowercases in the default locale. A null or blank query keeps every
            // address, and "  Main " matches a full name containing "main".
            String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
            for (CydazaAddress address : mAddresses) {
                if (needle.isEmpty() || address.getFullName().toLowerCase(Locale.getDefault()).contains(needle)) {
                    mShown.add(address);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mShown.size();
        }

        @Override
        public CydazaAddress getItem(int position) {
            return mShown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows are identified by position in the filtered list, so ids change as the filter
            // changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            CydazaAddress address = getItem(position);
            TextView name = (TextView) convertView.findViewById(android.R.id.text1);
            // Each row shows the street name with its icon on the left and the city below.
            // Matching uses the full name, which is not shown.
            name.setText(address.getStreetName());
            name.setCompoundDrawablesWithIntrinsicBounds(address.getIconResource(), 0, 0, 0);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(address.getCity());
            return convertView;
        }
    }
}
