package com.cydaza.rider.ui.fragments.payment_methods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.io.payment_methods.Currency;
import com.cydaza.rider.io.payment_methods.Gateway;
import com.cydaza.rider.io.payment_methods.GatewayFactory;
import com.cydaza.rider.io.payment_methods.GatewayType;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.adapters.PaymentTypeAdapter;
import com.cydaza.rider.ui.fragments.CustomBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Use the {@link PaymentAddTypeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentAddTypeFragment extends CustomBaseFragment implements LoadingInteractor {
    public static final String TAG = "PaymentAddFg";
    private static final String PAYMENT_METHODS_OPTIONS_URL = "https://rider.example/api/payment_method/options";

    private String[] mGatewayScreenNames;
    private boolean mIsFetchingData;
    private View mLoadingView;

    private Gateway mSelectedGateway;
    private Gateway mPaypalGateway;
    private Gateway mJalreVikGateway;

    /**
     * This is the host activity, cast in onAttach. It receives the chosen gateway type, the
     * currency code and the Jalrevik key, and supplies the tokens.
     */
    private OnPaymentSelectedListener mCallback;

    // References to components from the UI
    private ListView mLvGateways;
    private View mSubHeaderView;
    private View mCurrencyContainer;
    private TextView mTvCurrency;
    private Map<String, String> mCurrencies;
    private Map<String, List<String>> mCurrencyByGateway;
    private Currency mSelectedCurrency;
    /**
     * Opens the picker for the currencies of whichever gateway is selected.
     */
    private View.OnClickListener mOnCurrencyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCurrencyPicker();
        }
    };

    public static PaymentAddTypeFragment newInstance() {
        return new PaymentAddTypeFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (OnPaymentSelectedListener) activity;
        } catch (ClassCastException e) {
        throw new ClassCastException(activity.toString()
                + " must implement onPaymentSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // List positions are compared with GatewayType ordinals, so this order must match them.
        // The JALREVIK row selects Jalrevik and every other row selects PayPal.
        mGatewayScreenNames = new String[] { getString(R.string.payment_add_type_credit_card), getString(R.string.payment_add_type_paypal) };
        setHasOptionsMenu(true);
        mCurrencyByGateway = new HashMap<>();
        mCurrencies = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.payments_add_payment_type_fragment, container, false);
        assert rootView != null;

        bindViews(rootView);

        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Initializes all targetView fields from targetView allocated resources.
     * @param view The backing View from where the reference to all Views will be got.
     */
    public void bindViews(@NonNull View view) {
        // A generic door used to display (in normal state) or hide (in loading/error state) important background text
        mSubHeaderView = view.findViewById(R.id.payments_add_payment_type_subheader);
        TextView subHeaderTextView = (TextView) mSubHeaderView.findViewById(R.id.textView1);
        subHeaderTextView.setText(getString(R.string.payment_add_type_body));

        mTvCurrency = (TextView) view.findViewById(R.id.tv_add_payment_type_selected_currency);
        mLvGateways = (ListView) view.findViewById(R.id.add_payment_type_list);
        mCurrencyContainer = view.findViewById(R.id.tv_add_payment_type_currency_container);

        // TO BE COMPLETED AFTER FETCHING GATEWAYS
        mSelectedGateway = mJalreVikGateway;

        // Display Available Gateway Methods
        PaymentTypeAdapter adapter = new PaymentTypeAdapter(getActivity(),
                R.layout.shared_list_item_single_checkable_and_drawable,
                mGatewayScreenNames);

        mLvGateways.setAdapter(adapter);
        // The JALREVIK row starts checked, matching the default gateway set after a successful
        // fetch.
        mLvGateways.setItemChecked(GatewayType.JALREVIK.ordinal(), true);
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == GatewayType.JALREVIK.ordinal()) {
                    mSelectedGateway = mJalreVikGateway;
                    mCallback.onPaymentTypeSelected(GatewayType.JALREVIK.name().toLowerCase());
                } else {
                    mSelectedGateway = mPaypalGateway;
                    mCallback.onPaymentTypeSelected(GatewayType.PAYPAL.name().toLowerCase());
                }
                // A currency from the previous gateway may not belong to the new one, so the
                // selection falls back to the new gateway's default and the host is told.
                resetSelectedCurrency();
            }
        };
        mLvGateways.setOnItemClickListener(itemClickListener);
        mCurrencyContainer.setOnClickListener(mOnCurrencyClick);
        mLoadingView = view.findViewById(R.id.payments_add_payment_type_loading_layout);
        mLoadingView.setVisibility(View.GONE);
    }

    private void resetSelectedCurrency() {
        if (mSelectedGateway == null) {
            return;
        }
        mSelectedCurrency = mSelectedGateway.getDefaultCurrency();
        mTvCurrency.setText(mSelectedCurrency.getText());
        mCallback.onCurrencySelected(mSelectedCurrency.getCode());
        Timber.d("Selected currency=> " + mSelectedCurrency.toString());

    }

    // Whenever the made it to the Activity it already called <code>onCreate</code> method, so we
    // can safely start fetching the data for the Fragment Views.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters here. The menu flag and the loading view are set before the request goes
        // out, so its callbacks always find the screen in the loading state.
        super.onActivityCreated(savedInstanceState);
        disableMenu();
        showLoadingView();
        fetchPaymentMethodsOptions();
    }

    // Just disable the menu to avoid triggering actions over half-loaded components.
    private void disableMenu() {
        // This flag is read by onPrepareOptionsMenu. Invalidating makes the activity rebuild the
        // menu, so the Next item hides.
        mIsFetchingData = true;
        if (getActivity() != null) {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void showLoadingView() {
        // Show loading mLoadingView
        mLoadingView.setVisibility(View.VISIBLE);
        // Hide all others
        mSubHeaderView.setVisibility(View.GONE);
        mLvGateways.setVisibility(View.GONE);
        mCurrencyContainer.setVisibility(View.GONE);
    }

    /**
     * Connects with server API to ask for payment methods available to be added.
     */
    private void fetchPaymentMethodsOptions() {
        String gcmToken = mCallback.getGcmToken();
        String authToken = mCallback.getAuthToken();
        // Without an auth token no request is sent, and the loading view and disabled menu stay as
        // they are.
        if (authToken != null) {
            final CydazaJsonRequest request =
                    new CydazaJsonRequest(Request.Method.GET, PAYMENT_METHODS_OPTIONS_URL, null, onPaymentOptionsFetchSuccess(), onPaymentOptionsFetchError());
            // The push token header is added only when a token exists.
            if (!TextUtils.isEmpty(gcmToken)) {
                request.setHeader("X-Cydaza-Push-Token", "gcm=" + gcmToken);
            }
            request.setHeader("X-Auth-Token", authToken);
            CydazaApplication.getInstance().addToRequestQueue(request);
        } else {
            Timber.w("The user is not registered");
        }
    }

    private Response.Listener<JSONObject> onPaymentOptionsFetchSuccess() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // parseJsonCurrencyResponse builds the gateways, so it must run before
                // setJalrevikAsDefaultGateway reads mJalreVikGateway.
                enableMenu();
                hideLoadingView();
                parseJsonCurrencyResponse(jsonObject);
                setJalrevikAsDefaultGateway();
            }
        };
    }

    private Response.ErrorListener onPaymentOptionsFetchError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showFetchError();
            }
        };
    }

    // Success, so the menu can be enable again
    private void enableMenu() {
        mIsFetchingData = false;
        if (getActivity() != null) {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * Parse the response for Payment Methods Options fetch.
     * @param response A JSONObject containing the <code>currency</code> field.
     */
    private void parseJsonCurrencyResponse(@NonNull JSONObject response) {
        // Each field is parsed in its own try, so a missing field is skipped and a malformed one
        // is logged without stopping the others. Both maps must be filled before buildGateways
        // reads them.
        setJalrevikKey(response);
        setCurrenciesMap(response);
        setCurrencyByGateway(response);
        buildGateways();

    }

    /**
     * Every successful fetch selects Jalrevik and its default currency and reports both to the
     * host, whatever the user picked before.
     */
    private void setJalrevikAsDefaultGateway() {
        mSelectedGateway = mJalreVikGateway;
        if (mSelectedGateway == null) {
            return;
        }
        mSelectedCurrency = mSelectedGateway.getDefaultCurrency();
        Timber.d("Selected currency=> %s", mSelectedCurrency.getText());
        mTvCurrency.setText(mSelectedCurrency.getText());
        mCallback.onCurrencySelected(mSelectedCurrency.getCode());
        mCallback.onPaymentTypeSelected(GatewayType.JALREVIK.name().toLowerCase());
    }

    // Show error to the user.
    private void showFetchError() {
        // After a failed fetch the menu stays disabled, so the Next item remains hidden until a
        // later fetch succeeds.
        disableMenu();
        mLoadingView.setVisibility(View.GONE);
        mLvGateways.setVisibility(View.GONE);
        mTvCurrency.setVisibility(View.GONE);
        mSubHeaderView.setVisibility(View.VISIBLE);
        // Show toast
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parse the JSONObject sent as parameter and looks for the "jalrevik_key" field.
     *
     * @param response The JSONObject containing the <code>jalrevik_key</code> field.
     */
    private void setJalrevikKey(@NonNull JSONObject response) {
        if (response.has("jalrevik_key")) {
            try {
                String jalrevikKey = response.getString("jalrevik_key");
                mCallback.onJalrevikKeySelected(jalrevikKey);
            } catch (JSONException e) {
                Timber.e(e, "Error setting jalrevik");
            }
        }
    }

    /**
     * Set all currencies and their respective currency codes.
     *
     * @param response The JSONObject containing the <code>currencies</code> field.
     */
    private void setCurrenciesMap(@NonNull JSONObject response) {
        if (response.has("currencies")) {
            try {
                JSONObject currencies = response.getJSONObject("currencies");
                fillCurrenciesMap(currencies);
            } catch (JSONException e) {
                Timber.e(e, "Error parsing currencies");
            }
        }
    }

    /**
     * Try to parse the JSONObject sent as parameter and look for the <code>currency_by_gateway</code> key.
     * @param response The JSONObject containing the <code>currency_by_gateway</code> field.
     */
    private void setCurrencyByGateway(@NonNull JSONObject response) {
        if (response.has("currency_by_gateway")) {
            try {
                JSONObject cByGateway = response.getJSONObject("currency_by_gateway");
                fillCurrencyByGatewayList(cByGateway);
            } catch (JSONException e) {
                Timber.e(e, "Error setting currency");
            }
        }
    }

    /**
     * Builds the Jalrevik and PayPal gateways from the parsed currencies.
     */
    private void buildGateways() {
        // jalrevik
        if (mCurrencyByGateway.containsKey("jalrevik")) {
            List<String> keys = mCurrencyByGateway.get("jalrevik");
            String displayName;
            // * * * *  STEP ONE CREATE GATEWAY CURRENCY LIST * * * * *
            List<Currency> jalrevikCurrencies = new ArrayList<>();
            // A currency's position is its index in the server list. For example, ["EUR", "USD"]
            // gives EUR position 0 and USD position 1. The currency picker maps dialog rows back
            // through these positions. indexOf returns the first match, so a repeated code shares
            // the earlier position.
            for (String key : keys) {
                // This is null when the code has no entry under "currencies".
                displayName = mCurrencies.get(key);
                Currency currency = new Currency(key, displayName, keys.indexOf(key));
                jalrevikCurrencies.add(currency);
            }
            // * * * *  STEP 2 BUILD THE GATEWAY USING THE RIGHT FACTORY METHOD * * * *
            mJalreVikGateway = GatewayFactory.buildGateway(GatewayType.JALREVIK, jalrevikCurrencies);
        }

        // paypal
        if (mCurrencyByGateway.containsKey("paypal")) {
            List<String> keys = mCurrencyByGateway.get("paypal");
            String displayName;
            // * * * *  STEP ONE CREATE GATEWAY CURRENCY LIST * * * * *
            List<Currency> jalrevikCurrencies = new ArrayList<>();
            for (String key : keys) {
                displayName = mCurrencies.get(key);
                Currency currency = new Currency(key, displayName, keys.indexOf(key));
                jalrevikCurrencies.add(currency);
            }
            // * * * *  STEP 2 BUILD THE GATEWAY USING THE RIGHT FACTORY METHOD * * * *
            mPaypalGateway = GatewayFactory.buildGateway(GatewayType.PAYPAL, jalrevikCurrencies);
        }

        // Initialize the current gateway with Jalrevik since it's the one used by default
        mSelectedGateway = mJalreVikGateway;

    }

    /**
     * Parse the JSONObject sent as parameter and fill the <code>com.cydaza.rider.ui.fragments.payment_methods.PaymentAddTypeFragment</code> instance.
     * @param currencies A JSONObject containing the <code>currencies</code> field.
     * @throws JSONException Exception thrown when things goes wrong parsing the JSONObject.
     */
    private void fillCurrenciesMap(JSONObject currencies) throws JSONException {
        Iterator<?> keys = currencies.keys();
        // The map is replaced, not merged, on every parse.
        mCurrencies = new HashMap<>();
        while( keys.hasNext() ) {
            String key = (String) keys.next();
            String value = currencies.getString(key);
            mCurrencies.put(key, value);
        }
    }

    /**
     * Parses the JSONObject sent as parameter and fill the <code>com.cydaza.rider.ui.fragments.payment_methods.PaymentAddTypeFragment</code> instance
     * 's field according to the values sent in the param page.
     * @param currencies A JSONObject containing the <code>currency_by_gateway</code> field.
     * @throws JSONException Exception thrown when things go wrong parsing the JSONObject.
     */
    private void fillCurrencyByGatewayList(JSONObject currencies) throws JSONException {
        Iterator<?> keys = currencies.keys();
        // The map is replaced, not merged, on every parse.
        mCurrencyByGateway = new HashMap<>();
        while( keys.hasNext() ) {
            String key = (String) keys.next();
            List<String> curr = new ArrayList<>();
            // Each value must be an array. Anything else throws out of the loop and leaves the map
            // holding only the gateways read before it.
            JSONArray values = currencies.getJSONArray(key);
            for (int i = 0; i < values.length(); i++) {
                curr.add(values.getString(i));
            }
            mCurrencyByGateway.put(key, curr);
        }
    }

    // When everything is done and seems correct, we can hide the loading mLoadingView and set everything visible again.
    @Override
    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE); // Hide LoadingView
        // Show back everything else
        mSubHeaderView.setVisibility(View.VISIBLE);
        mLvGateways.setVisibility(View.VISIBLE);
        mCurrencyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so only the items inflated here remain.
        menu.clear();
        inflater.inflate(R.menu.menu_add_payment_first_step, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_payment_first_next);
        if (item != null) {
            // The Next item is hidden while fetching and after a fetch error, so the user cannot
            // continue with gateways that are not built.
            if (mIsFetchingData) {
                item.setVisible(false);
            } else {
                item.setVisible(true);
            }
        }
    }


    /* *** * * * * * * * * * * * * * **  * * * * * * * *
     * PAYMENT METHODS CURRENCY **** * * * * * * * * * * * * *
     *  * * * **** * **   * * * * * * * * * * * * *  * **** */

    public interface OnPaymentSelectedListener {
        void onJalrevikKeySelected(String key);
        void onPaymentTypeSelected(String type);
        void onCurrencySelected(String code);
        /**
         * A null auth token means no options fetch is made.
         */
        String getAuthToken();
        String getGcmToken();
    }

    public void showCurrencyPicker() {
        if (mSelectedGateway == null) {
            return;
        }
        ArrayList<String> currentAvailableCurrencies = mSelectedGateway.getCurrencyNames();

        // The dialog preselects the row at the current currency's position, so the gateway's name
        // list and its currency positions must share one order.
        SelectCurrencyDialogFragment dialog = new SelectCurrencyDialogFragment(currentAvailableCurrencies, mSelectedCurrency.getPosition());
        dialog.setTargetFragment(this, 0);
        dialog.show(getActivity().getSupportFragmentManager(), "currency");
    }

    /**
     * Dialog used to let the user choose a currency. Its list and row travel in its arguments and
     * the picking fragment is its target, so Android can create it again, e.g. after a rotation.
     */
    @SuppressLint("ValidFragment")
    public static class SelectCurrencyDialogFragment extends DialogFragment {
        private String[] data;
        private int selectedItem;

        public SelectCurrencyDialogFragment() {
        }

        // Constructor
        public SelectCurrencyDialogFragment(ArrayList<String> dataList, int pos) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("data", dataList);
            bundle.putInt("selectedItem", pos);
            setArguments(bundle);
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final PaymentAddTypeFragment parent = (PaymentAddTypeFragment) getTargetFragment();
            ArrayList<String> dataList = getArguments().getStringArrayList("data");
            // The list is copied into an array because the single-choice list takes a String
            // array.
            data = dataList.toArray(new String[dataList.size()]);
            selectedItem = getArguments().getInt("selectedItem");
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.payment_select_currency)
                    .setSingleChoiceItems(data, selectedItem, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog row index goes back to the gateway as a position. On a
                            // null result (or no gateway yet, while a recreated screen fetches
                            // them again) the dialog stays open and the host is not notified.
                            Currency currency = parent.mSelectedGateway == null ? null : parent.mSelectedGateway.getCurrencyByPosition(which);
                            if (currency != null) {
                                parent.mSelectedCurrency = currency;
                                Timber.d("Selected %s", data[which]);
                                parent.mTvCurrency.setText(parent.mSelectedCurrency.getText());
                                parent.mCallback.onCurrencySelected(parent.mSelectedCurrency.getCode());
                                Timber.d("Selected currency=> %s", parent.mSelectedCurrency.toString());
                                dismiss();
                            }
                        }
                    });
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

}
