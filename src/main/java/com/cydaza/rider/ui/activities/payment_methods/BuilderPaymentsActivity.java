/*
 * Hosts the payment-method screens in one container and swaps fragments for the method list, the
 * payment-type choice, and the PayPal or card forms. Fragments report the chosen gateway, currency
 * and Jalrevik key through callbacks that store them in fields. The options-menu next action reads
 * those fields to pick which form to open. The activity injects its Session from an
 * activity-scoped graph before it reads the logged user. Between onStart and onStop it listens on
 * the default EventBus for a selected id or a refreshed collection, then pops the back stack to
 * the list and updates the user's selected method.
 */
package com.cydaza.rider.ui.activities.payment_methods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.MenuItem;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.Navigator;
import com.cydaza.rider.ui.dialogs.AlertDialogFragment;
import com.cydaza.rider.ui.dialogs.DismissibleAlertDialog;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentAddCreditCardFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentAddPaypalFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentAddTypeFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentChooseFragment;
import com.cydaza.rider.ui.modules.ActivityModule;

import dagger.ObjectGraph;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the fragment listener and interactor interfaces so its fragments can call back into
 * it. The list is added without a back-stack entry, so back-stack depth counts only the screens
 * stacked above it.
 */
public class BuilderPaymentsActivity extends ActionBarActivity implements PaymentChooseFragment.OnPaymentMethodSelectedListener, PaymentAddTypeFragment.OnPaymentSelectedListener, PaymentResultInteractor, FragmentManager.OnBackStackChangedListener, PaymentInjector {

    /**
     * Tags under which each screen is committed, used later to find the live fragment again before
     * updating it.
     */
    private static final String PAYMENT_CARD_TAG = "card";
    private static final String PAYMENT_METHODS_LIST_TAG = "methods_list";
    private static final String PAYMENT_PAYPAL_TAG = "paypal";
    private static final String PAYMENT_CHOOSE_TYPE_TAG = "methods_type";
    private static final String LOADING_TAG = "loading";
    private static final String ERROR_DIALOG_TAG = "error_dialog";

    private LoggedUser mLoggedUser;
    private PaymentMethodCollection mPaymentMethodCollection;

    /**
     * Set by fragment callbacks and read by onNexTap; each stays null until its callback runs.
     */
    private String mSelectedGateway;
    private String mSelectedCurrency;
    private String mJalrevikKey;
    private String mSelectedPaymentMethodId;

    private ObjectGraph mActivityScopeGraph;
    /**
     * Filled only by inject(this) in injectDependencies, so it is null before that call.
     */
    @Inject Session mSession;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips all setup if the activity is already finishing when created.
        if (!isFinishing()) {
            setContentView(R.layout.payments_builder_payments_activity);
            // Must run before the session is read below, since mSession is only set by injection.
            injectDependencies();
            setUpActionBar();
            mLoggedUser = mSession.getLoggedUser();
            // A missing user or an empty auth token sends the user to the splash screen and ends
            // this activity, and the payment collection then stays null.
            if (mLoggedUser == null || TextUtils.isEmpty(mLoggedUser.getAuthToken())) {
                Navigator navigator = new Navigator(this);
                navigator.navigateToSplash();
                finish();
            } else {
                mPaymentMethodCollection = mLoggedUser.getPaymentMethodCollection();
                mSelectedPaymentMethodId = getSelectedPaymentMethodId(mPaymentMethodCollection);
                // Runs only on first creation; on recreation the fragment manager restores the
                // existing fragments itself.
                if (savedInstanceState == null) {
                    showAvailablePaymentMethodList(mSelectedPaymentMethodId);
                }

                // Lets onBackStackChanged refresh the checked item when the user returns to the
                // list.
                getSupportFragmentManager().addOnBackStackChangedListener(this);
            }
        }
    }

    private void injectDependencies() {
        CydazaApplication cydazaApplication = (CydazaApplication) getApplication();
        List<Object> activityScopeModules = getModules();
        activityScopeModules.add(new ActivityModule(this));
        // Extends the application graph with these modules and keeps the result, so inject can be
        // called again later for other objects.
        mActivityScopeGraph = cydazaApplication.plus(activityScopeModules);
        inject(this);
    }

    private void setUpActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setLogo(R.drawable.ic_action_bar_logo);
            actionBar.setTitle(getString(R.string.payment_details_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * An empty collection gives an empty id, so nothing is checked in the list; otherwise the id
     * comes from getSelectedPaymentId.
     */
    @NonNull
    private String getSelectedPaymentMethodId(@NonNull PaymentMethodCollection paymentMethodCollection) {
        String selectedId;
        if (paymentMethodCollection.isEmpty()) {
            selectedId = "";
        } else {
            selectedId = getSelectedPaymentId();
        }
        return selectedId;
    }

    @NonNull
    private String getSelectedPaymentId() {
        String selectedId;
        Bundle extras = getIntent().getExtras();
        // An id passed in the launching intent under payment_method_id takes priority over the
        // user's stored selection.
        if (extras != null && extras.containsKey("payment_method_id")) {
            selectedId = extras.getString("payment_method_id");
        } else {
            selectedId = mLoggedUser.getSelectedPaymentMethodId();
        }
        return selectedId;
    }

    /**
     * Uses replace without addToBackStack, so this list is the bottom screen, and a back-stack
     * count of 0 means it is visible.
     */
    private void showAvailablePaymentMethodList(@NonNull String selectedPaymentMethodId) {
        PaymentChooseFragment paymentChooseFragment = PaymentChooseFragment.newInstance(selectedPaymentMethodId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.activity_slide_open_in, R.anim.activity_slide_open_out,
                R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
        transaction.replace(R.id.payments_builder_activity_container, paymentChooseFragment, PAYMENT_METHODS_LIST_TAG);
        transaction.commit();
    }

    /**
     * Returns a fresh mutable list because injectDependencies appends ActivityModule to it.
     */
    public List<Object> getModules() {
        List<Object> modules = new ArrayList<>();

        return modules;
    }

    /**
     * Inject the supplied {@code object} using the activity-specific graph.
     */
    @Override
    public void inject(Object object) {
        // A no-op before injectDependencies runs and after onDestroy, when the graph is null.
        if (mActivityScopeGraph != null) {
            mActivityScopeGraph.inject(object);
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the register call in onStart, so EventBus events reach the onEvent handlers
        // only while the activity is started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed;
        // Menu items not handled here go to the superclass, which decides whether they are
        // consumed.
        switch (item.getItemId()) {
            case R.id.action_credit_card_add_new:
                onAddNewCardTap();
                isConsumed = true;
                break;
            case R.id.action_payment_add_new:
                showChoosePaymentType();
                isConsumed = true;
                break;
            case R.id.action_payment_first_next:
                onNexTap();
                isConsumed = true;
                break;
            case android.R.id.home:
                onHomeButtonClick();
                isConsumed = true;
                break;
            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }

    private void onHomeButtonClick() {
        // With screens stacked above the list, up pops one of them; from the list itself it
        // navigates to this activity's declared parent activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            NavUtils.navigateUpTo(this, NavUtils.getParentActivityIntent(this));
        }
    }

    private void onNexTap() {
        try {
            // Gateway names are compared case-insensitively; a null gateway, meaning no type was
            // chosen, matches neither branch.
            if ("paypal".equalsIgnoreCase(mSelectedGateway)) {
                showPaypalFragment(mSelectedCurrency, mLoggedUser.getAuthToken());
            } else if ("jalrevik".equalsIgnoreCase(mSelectedGateway)) {
                // Unlike PayPal, the card form also needs the gateway, the Jalrevik key and the
                // GCM token.
                showCreditCardFragment(mSelectedCurrency, mSelectedGateway, mJalrevikKey, getAuthToken(), getGcmToken());
            } else {
                // Thrown and caught in the same method, so an unknown or missing gateway only logs
                // an error and the screen stays as it is.
                throw new UnsupportedOperationException("Unknown selected payment method:" + mSelectedGateway);
            }
        } catch (UnsupportedOperationException e) {
            Timber.e(e, "On next tap error");
        }
    }

    private void showChoosePaymentType() {
        // Reuses a fragment with this tag if the manager still holds one, otherwise creates it.
        PaymentAddTypeFragment paymentAddTypeFragment = (PaymentAddTypeFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_CHOOSE_TYPE_TAG);
        if (paymentAddTypeFragment == null) {
            paymentAddTypeFragment = PaymentAddTypeFragment.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.activity_slide_open_in, R.anim.activity_slide_open_out,
                R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
        // Added to the back stack so back or up returns to the list; this is the first of the two
        // entries that reloadPaymentList pops.
        transaction.replace(R.id.payments_builder_activity_container, paymentAddTypeFragment, PAYMENT_CHOOSE_TYPE_TAG)
            .addToBackStack(null);
        transaction.commit();
    }

    private void onAddNewCardTap() {
        // The add action only has an effect while the card form is attached.
        PaymentAddCreditCardFragment paymentAddCreditCardFragment = (PaymentAddCreditCardFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_CARD_TAG);
        if (paymentAddCreditCardFragment != null)
            paymentAddCreditCardFragment.onAddNewPaymentTap();
    }

    private void showPaypalFragment(String selectedCurrency, String token) {
        PaymentAddPaypalFragment paymentAddPaypalFragment = PaymentAddPaypalFragment.newInstance(selectedCurrency, token);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.activity_slide_open_in, R.anim.activity_slide_open_out,
                R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
        // Becomes the second entry above the list: list, then type choice, then this form.
        transaction.replace(R.id.payments_builder_activity_container, paymentAddPaypalFragment, PAYMENT_PAYPAL_TAG)
                .addToBackStack(null);
        transaction.commit();
    }

    private void showCreditCardFragment(String selectedCurrency, @NonNull String gateway, String jalrevikKey, String authToken, String gcmToken) {
        PaymentAddCreditCardFragment paymentAddCreditCardFragment = PaymentAddCreditCardFragment.newInstance(selectedCurrency, gateway, jalrevikKey, authToken, gcmToken);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.activity_slide_open_in, R.anim.activity_slide_open_out,
                R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
        // Same back-stack shape as the PayPal form, so two pops also return from here to the list.
        transaction.replace(R.id.payments_builder_activity_container, paymentAddCreditCardFragment, PAYMENT_CARD_TAG)
                .addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onCurrencySelected(String currency) {
        // Stored for onNexTap, which passes it to whichever form it opens.
        mSelectedCurrency = currency;
    }

    @Override
    public void onPaymentTypeSelected(String payment) {
        mSelectedGateway = payment;
    }

    @Override
    public void onJalrevikKeySelected(String environmentKey) {
        mJalrevikKey = environmentKey;
    }

    @Override
    public String getAuthToken() {
        // Relies on mLoggedUser, which is set only when onCreate found a logged user.
        return mLoggedUser.getAuthToken();
    }

    @Override
    public String getGcmToken() {
        return mLoggedUser.getGcmToken();
    }

    @Override
    public void onPaypalResultSuccess() {
        // The two pops remove the PayPal form and the type choice, leaving the list. A loading
        // dialog is then shown and the collection is refetched. Finally the first method of the
        // current collection is selected and checked in the list.
        reloadPaymentList();
        onLoadingDialogOpen(getString(R.string.loading_spinner_loading_text));
        updatePaymentCollection();
        updateSelectedPaymentMethod(mPaymentMethodCollection.getFirstPaymentMethod().getId());
        updateSelectedItem();
    }

    @Override
    public void onPaypalResultError() {
        // Returns to the list before showing the error, so the dialog appears over the list.
        reloadPaymentList();
        showPaypalErrorDialog();
    }

    private void showPaypalErrorDialog() {
        DismissibleAlertDialog errorDialog = DismissibleAlertDialog.newInstance(this,
                getString(R.string.payment_new_paypal_cancel_title),
                getString(R.string.payment_new_paypal_cancel_msg));
        errorDialog.show(getSupportFragmentManager(), ERROR_DIALOG_TAG);
    }

    @Override
    public void onLoadingDialogOpen(String message) {
        // Shown under LOADING_TAG so hideLoadingSpinner can find and dismiss it later.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(null, message, null);
        alertDialogFragment.show(getSupportFragmentManager(), LOADING_TAG);
    }

    @Override
    public void onLoadingDialogClose() {
        hideLoadingSpinner();
    }

    @Deprecated
    private void hideLoadingSpinner() {
        AlertDialogFragment alertDialogFragment = (AlertDialogFragment) getSupportFragmentManager().findFragmentByTag(LOADING_TAG);
        // Does nothing when no loading dialog is showing.
        if (alertDialogFragment != null) alertDialogFragment.dismiss();
    }

    private void reloadPaymentList() {
        // Each call pops one entry immediately, so with the type choice and a form stacked, two
        // calls reach the list. On a shallower stack an extra pop returns false and changes
        // nothing.
        getSupportFragmentManager().popBackStackImmediate();
        getSupportFragmentManager().popBackStackImmediate();
    }

    private void updatePaymentCollection() {
        // Goes through the getter, so a null collection is first taken from the logged user.
        mPaymentMethodCollection = getPaymentMethodCollection();
        mPaymentMethodCollection.fetch(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
    }

    private void updateSelectedPaymentMethod(String id) {
        mSelectedPaymentMethodId = id;
        // Also writes the id to the user object, so later reads of the user's selected id see it.
        mLoggedUser.setSelectedPaymentMethodId(mSelectedPaymentMethodId);
    }

    private void updateSelectedItem() {
        PaymentChooseFragment paymentChooseFragment = (PaymentChooseFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_METHODS_LIST_TAG);
        // Updates the checked item only when the list fragment is attached.
        if (paymentChooseFragment != null) paymentChooseFragment.setItemChecked(mSelectedPaymentMethodId);
    }

    @Override
    public PaymentMethodCollection getPaymentMethodCollection() {
        // Lazily takes the collection from the user. With no user it sends the user to the splash
        // screen, finishes, and returns null.
        if (mPaymentMethodCollection == null) {
            if (mLoggedUser == null) {
                Navigator navigator = new Navigator(this);
                navigator.navigateToSplash();
                finish();
            } else {
                mPaymentMethodCollection = mLoggedUser.getPaymentMethodCollection();
            }
        }
        return mPaymentMethodCollection;
    }

    ///////////////// EVENTBUS ///////////////////////

    public void onEvent(String paymentId) {
        // EventBus delivers any posted String here while the activity is registered. The id
        // becomes the selection, the spinner closes and the stack returns to the list.
        updateSelectedPaymentMethod(paymentId);
        hideLoadingSpinner();
        reloadPaymentList();
    }

    public void onEvent(PaymentMethodCollection paymentMethodCollection) {
        // The refreshed collection replaces the one on the user and the user's stored selection is
        // reapplied. The user is then saved locally and the list fragment receives the new
        // collection.
        hideLoadingSpinner();
        mPaymentMethodCollection = paymentMethodCollection;
        mLoggedUser.setmPaymentMethodCollection(mPaymentMethodCollection);
        updateSelectedPaymentMethod(getSelectedPaymentMethodId());
        // A new local store is built from the application context for each event.
        UserLocalDataStore localDataStore = new UserLocalDataStoreImpl(getApplicationContext(), new UserRealmMapper());
        localDataStore.saveLoggedUser(mLoggedUser);
        updateList();
    }

    @NonNull
    private String getSelectedPaymentMethodId() {
        return mLoggedUser.getSelectedPaymentMethodId();
    }

    private void updateList() {
        PaymentChooseFragment paymentChooseFragment = (PaymentChooseFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_METHODS_LIST_TAG);
        if (paymentChooseFragment != null) {
            paymentChooseFragment.updateCollection(mPaymentMethodCollection);
        }
    }

    @Override
    public void onBackStackChanged() {
        Timber.d("BackStack entry count: %d", getSupportFragmentManager().getBackStackEntryCount());
        // A count of 0 means only the list remains, so its checked item is brought in line with
        // the current selection.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            updateSelectedItem();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the graph makes later inject calls no-ops after destruction.
        mActivityScopeGraph = null;
    }
}
