/*
 * Setup runs onAttach (the host as menu and delete-bar callbacks, then injection), then onCreate
 * (the preselected id from the arguments, and the session's user when newInstance gave none), then
 * onCreateView (the list over that user's collection). Deletion takes two steps:
 * deletePaymentMethod asks the collection to delete on the server, and the outcome comes back as a
 * local broadcast. mDeleteReceiver receives that broadcast only between onResume and onPause.
 * setSelectedPaymentMethod is the single refresh path; it reloads the adapter from the user and
 * re-checks the selection.
 */
package com.cydaza.rider.ui.fragments.payment_methods;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.payment_methods.PaymentMethod;
import com.cydaza.rider.ui.activities.payment_methods.PaymentInjector;
import com.cydaza.rider.util.BroadcastUtils;

import javax.inject.Inject;

/**
 * Root of the payment-details screen (ManagePaymentsActivity): the user's payment methods with the selected
 * one checked. A tap makes a method the user's selected one (kept in the local store); a long press opens the
 * host's delete bar, whose confirmation deletes the method on the server and, once the server confirms, from
 * the list. The "add new" menu item shows while the host says the menu is to be shown.
 */
public class PaymentMethodsListFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the preselected id and onCreate reads it back.
     */
    private static final String SELECTED_PAYMENT_METHOD_ID = "selected_payment_method_id";
    private static final String LOGGED_USER = "logged_user";

    /**
     * Injected in onAttach; onCreate takes the logged user from it when none was given.
     */
    @Inject Session mSession;

    private IPaymentMenu mPaymentMenu;
    /**
     * The host's delete bar: a long press opens it and a tap closes it.
     */
    private PaymentContextualBar mContextualBar;
    private ListView mListView;
    private PaymentChooseFragment.PaymentMethodAdapter mAdapter;
    private String mSelectedPaymentMethodId;
    /**
     * The user whose collection is listed, saved on tap and used for the delete auth token.
     */
    private LoggedUser mLoggedUser;

    /**
     * The filter in onResume has exactly two actions. Anything other than delete success is
     * therefore the forbidden error, which only shows a generic toast.
     */
    private final BroadcastReceiver mDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastUtils.BROADCAST_PAYMENT_COLLECTION_DELETE_SUCCESS.equals(intent.getAction())) {
                // The server-confirmed id arrives under "payment_id"; onPaymentMethodDeleted
                // ignores it when it is empty.
                onPaymentMethodDeleted(intent.getStringExtra("payment_id"));
            } else {
                Toast.makeText(context, getString(R.string.error_generic_message), Toast.LENGTH_LONG).show();
            }
        }
    };

    public static PaymentMethodsListFragment newInstance(String selectedPaymentMethodId, LoggedUser loggedUser) {
        PaymentMethodsListFragment fragment = new PaymentMethodsListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(SELECTED_PAYMENT_METHOD_ID, selectedPaymentMethodId);
        fragment.setArguments(arguments);
        // The user is set on the instance, not in the arguments. A fragment the framework
        // recreates starts with null here, and onCreate fills it from the session.
        fragment.mLoggedUser = loggedUser;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts sit in one try, so a host lacking either interface gets the same message.
            mPaymentMenu = (IPaymentMenu) activity;
            mContextualBar = (PaymentContextualBar) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement IPaymentMenu and PaymentContextualBar");
        }
        ((PaymentInjector) activity).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mSelectedPaymentMethodId = getArguments().getString(SELECTED_PAYMENT_METHOD_ID);
        }
        // mSession is already injected, because onAttach runs before onCreate.
        if (mLoggedUser == null) {
            mLoggedUser = mSession.getLoggedUser();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The collection is null when there is no user; the adapter then shows no rows.
        mAdapter = new PaymentChooseFragment.PaymentMethodAdapter(inflater, getPaymentMethodCollection());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPaymentMethodTap(mAdapter.getItem(position));
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the bar's answer. A true result consumes the press, so the item click
                // does not also fire.
                return mContextualBar.showDeleteContextualBar(mAdapter.getItem(position).getId(), view);
            }
        });
        setSelectedPaymentMethod(mSelectedPaymentMethodId);
        return mListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the success action and the forbidden-error action are received by the same
        // receiver.
        IntentFilter filter = new IntentFilter(BroadcastUtils.BROADCAST_PAYMENT_COLLECTION_DELETE_SUCCESS);
        filter.addAction(BroadcastUtils.BROADCAST_PAYMENT_METHOD_DELETE_ERROR_FORBIDDEN);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mDeleteReceiver, filter);
    }

    @Override
    public void onPause() {
        // Unregistered on pause, so a delete confirmed while the fragment is paused is never
        // applied to the list.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mDeleteReceiver);
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // After onDetach mPaymentMenu is null and no menu is inflated; otherwise the host decides.
        if (mPaymentMenu != null && mPaymentMenu.shouldShowMenu()) {
            inflater.inflate(R.menu.menu_payment_methods_list, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private PaymentMethodCollection getPaymentMethodCollection() {
        // Null when there is no user; callers check for it or pass it to the adapter, which shows
        // nothing.
        return mLoggedUser == null ? null : mLoggedUser.getPaymentMethodCollection();
    }

    private void onPaymentMethodTap(PaymentMethod paymentMethod) {
        // A tap ends any open delete bar before the selection changes.
        mContextualBar.closeActionMode();
        setSelectedPaymentMethod(paymentMethod.getId());
        if (mLoggedUser != null) {
            mLoggedUser.setSelectedPaymentMethodId(paymentMethod.getId());
            // Unlike the chooser, this only saves the choice; the screen stays open.
            new UserLocalDataStoreImpl(getActivity().getApplicationContext(), new UserRealmMapper()).saveLoggedUser(mLoggedUser);
        }
    }

    /** Checks the row of the given payment method (none when it isn't listed). */
    public void setSelectedPaymentMethod(String selectedPaymentMethodId) {
        mSelectedPaymentMethodId = selectedPaymentMethodId;
        if (mListView != null) {
            // The adapter is reloaded from mLoggedUser each time, so changes made in place, such
            // as removeById, show up.
            mAdapter.setCollection(getPaymentMethodCollection());
            mListView.clearChoices();
            int position = mAdapter.getPositionOf(selectedPaymentMethodId);
            if (position >= 0) {
                mListView.setItemChecked(position, true);
            }
        }
    }

    /** Asks the server to delete the payment method; the list drops it when the server confirms. */
    public void deletePaymentMethod(String paymentMethodId) {
        PaymentMethodCollection collection = getPaymentMethodCollection();
        if (collection != null && mLoggedUser != null) {
            // This only starts the request. The list changes later, when mDeleteReceiver gets the
            // success broadcast.
            collection.delete(paymentMethodId, mLoggedUser.getAuthToken());
        }
    }

    private void onPaymentMethodDeleted(String paymentMethodId) {
        PaymentMethodCollection collection = getPaymentMethodCollection();
        if (collection != null && !TextUtils.isEmpty(paymentMethodId)) {
            collection.removeById(paymentMethodId);
            // Example: deleting the selected "a" clears the selection, so no row stays checked.
            // Deleting another method keeps "a" checked at its new position.
            if (paymentMethodId.equals(mSelectedPaymentMethodId)) {
                mSelectedPaymentMethodId = null;
            }
            setSelectedPaymentMethod(mSelectedPaymentMethodId);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPaymentMenu = null;
        mContextualBar = null;
    }

    public interface IPaymentMenu {
        boolean shouldShowMenu();
    }

    public interface PaymentContextualBar {
        boolean showDeleteContextualBar(String selectedPaymentId, View view);

        void closeActionMode();
    }
}
