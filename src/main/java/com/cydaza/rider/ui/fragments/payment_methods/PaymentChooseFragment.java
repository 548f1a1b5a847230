/*
 * Setup runs in a fixed order: onAttach takes the host as listener and has it inject mSession,
 * onCreate reads the preselected id from the arguments, and onCreateView builds the list over the
 * host's collection and checks that id. mSelectedPaymentMethodId is the one selection state.
 * setItemChecked records it even before the view exists, and updateCollection re-applies it after
 * swapping the adapter's data. The nested PaymentMethodAdapter is also used by
 * PaymentMethodsListFragment.
 */
package com.cydaza.rider.ui.fragments.payment_methods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.payment_methods.PaymentMethod;
import com.cydaza.rider.ui.activities.payment_methods.PaymentInjector;

import javax.inject.Inject;

/**
 * Payment step of the journey builder (BuilderPaymentsActivity): lists the user's payment methods with the
 * selected one checked. A tap makes the tapped method the user's selected one (kept in the local store) and
 * returns it to the builder as "payment_method_id" with RESULT_OK. The host gives the collection and the
 * injection; its "add new" menu item opens the add flow.
 */
public class PaymentChooseFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the preselected id and onCreate reads it back.
     */
    private static final String SELECTED_PAYMENT_METHOD_ID = "selected_payment_method_id";

    /**
     * Set by the host's PaymentInjector in onAttach, before onCreate; onPaymentMethodTap reads the
     * logged user from it.
     */
    @Inject Session mSession;

    /**
     * The host activity, held from onAttach to onDetach; onCreateView asks it for the collection,
     * so the view can only be built while attached.
     */
    private OnPaymentMethodSelectedListener mListener;
    private ListView mListView;
    private PaymentMethodAdapter mAdapter;
    /**
     * Id of the checked method; it may be null or not in the collection, and then no row is
     * checked.
     */
    private String mSelectedPaymentMethodId;

    /**
     * The id travels in the arguments bundle, so it is still there when the framework recreates
     * the fragment.
     */
    public static PaymentChooseFragment newInstance(String selectedPaymentMethodId) {
        PaymentChooseFragment fragment = new PaymentChooseFragment();
        Bundle arguments = new Bundle();
        arguments.putString(SELECTED_PAYMENT_METHOD_ID, selectedPaymentMethodId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement the listener. The injection after the try also needs it to be a
        // PaymentInjector, which has to happen before onCreate.
        try {
            mListener = (OnPaymentMethodSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement OnPaymentMethodSelectedListener");
        }
        ((PaymentInjector) activity).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the "add new" item never
        // appears.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mSelectedPaymentMethodId = getArguments().getString(SELECTED_PAYMENT_METHOD_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code, with no layout. CHOICE_MODE_SINGLE keeps at most one row
        // checked, and the activated row layout shows which one.
        mListView = new ListView(getActivity());
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The host's collection may be null; the adapter then reports no rows.
        mAdapter = new PaymentMethodAdapter(inflater, mListener.getPaymentMethodCollection());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPaymentMethodTap(mAdapter.getItem(position));
            }
        });
        // onCreate only stored the id, because no list existed yet; this is where the row actually
        // gets checked.
        setItemChecked(mSelectedPaymentMethodId);
        return mListView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_payment_methods_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void onPaymentMethodTap(PaymentMethod paymentMethod) {
        // The row is checked and saved before the activity finishes, so the choice is kept even if
        // nothing reads the result.
        setItemChecked(paymentMethod.getId());
        LoggedUser user = mSession.getLoggedUser();
        // With no logged user nothing is saved, but the id is still returned to the builder.
        if (user != null) {
            user.setSelectedPaymentMethodId(paymentMethod.getId());
            new UserLocalDataStoreImpl(getActivity().getApplicationContext(), new UserRealmMapper()).saveLoggedUser(user);
        }
        Intent result = new Intent();
        // The builder reads the chosen id under this exact key.
        result.putExtra("payment_method_id", paymentMethod.getId());
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    /** Checks the row of the given payment method (none when it isn't listed). */
    public void setItemChecked(String paymentMethodId) {
        mSelectedPaymentMethodId = paymentMethodId;
        if (mListView != null) {
            // Choices are cleared first, so the old row is unchecked even when the new id has no
            // row (position -1).
            mListView.clearChoices();
            int position = mAdapter.getPositionOf(paymentMethodId);
            if (position >= 0) {
                mListView.setItemChecked(position, true);
            }
            // Visible rows redraw, so their activated look follows the new choice.
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the given collection, keeping the current selection checked. */
    public void updateCollection(PaymentMethodCollection paymentMethodCollection) {
        // Before onCreateView the adapter is null, and the given collection is ignored.
        // onCreateView then takes the collection from the listener instead.
        if (mAdapter != null) {
            mAdapter.setCollection(paymentMethodCollection);
            setItemChecked(mSelectedPaymentMethodId);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnPaymentMethodSelectedListener {
        PaymentMethodCollection getPaymentMethodCollection();
    }

    /** Rows of a payment-method collection: name (with its expiry, when it has one) and description. */
    static class PaymentMethodAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;
        private PaymentMethodCollection mCollection;

        PaymentMethodAdapter(LayoutInflater inflater, PaymentMethodCollection collection) {
            mInflater = inflater;
            mCollection = collection;
        }

        void setCollection(PaymentMethodCollection collection) {
            mCollection = collection;
            notifyDataSetChanged();
        }

        /**
         * Returns -1 without asking the collection when it is null or empty, or when the id is
         * null or "". For example, getPositionOf(null) gives -1.
         */
        int getPositionOf(String paymentMethodId) {
            return (mCollection == null || mCollection.isEmpty() || TextUtils.isEmpty(paymentMethodId))
                    ? -1 : mCollection.getIndexById(paymentMethodId);
        }

        @Override
        public int getCount() {
            // A null collection counts as empty, so the list shows no rows and getItem is never
            // called.
            return (mCollection == null || mCollection.isEmpty()) ? 0 : mCollection.size();
        }

        @Override
        public PaymentMethod getItem(int position) {
            return mCollection.getMethodByPosition(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is; only a new one is inflated. Both text fields
                // are rewritten below either way.
                convertView = mInflater.inflate(android.R.layout.simple_list_item_activated_2, parent, false);
            }
            PaymentMethod paymentMethod = getItem(position);
            // When the expiry is null or empty, text1 is the name alone; otherwise it is the name,
            // a space, then the expiry. A null name becomes "".
            String expiry = paymentMethod.getFormattedExpiryDate();
            String name = paymentMethod.getName() == null ? "" : paymentMethod.getName();
            ((TextView) convertView.findViewById(android.R.id.text1))
                    .setText(TextUtils.isEmpty(expiry) ? name : name + " " + expiry);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(paymentMethod.getDescription());
            return convertView;
        }
    }
}
