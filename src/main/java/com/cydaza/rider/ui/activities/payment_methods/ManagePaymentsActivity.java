/*
 * Hosts the rider's payment-method screens in one container by swapping fragments: the methods
 * list sits at the root, and the add-type screen and the add card or PayPal screen are each pushed
 * onto the back stack. Listener callbacks from those fragments fill the currency, gateway and key
 * fields, which the action bar's next item reads to pick the add screen. While resumed, it listens
 * on the default EventBus for a String event carrying a newly selected method id, then unwinds to
 * the list. The list can open a contextual action bar whose delete item leads through a
 * confirmation dialog to the list fragment's delete.
 */
package com.cydaza.rider.ui.activities.payment_methods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ActionMode;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.dialogs.AlertDialogFragment;
import com.cydaza.rider.ui.dialogs.DismissibleAlertDialog;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentAddCreditCardFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentAddPaypalFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentAddTypeFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentChooseFragment;
import com.cydaza.rider.ui.fragments.payment_methods.PaymentMethodsListFragment;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ManagePaymentsActivity extends BaseActivity implements PaymentAddTypeFragment.OnPaymentSelectedListener,
		PaymentChooseFragment.OnPaymentMethodSelectedListener, PaymentResultInteractor, PaymentMethodsListFragment.IPaymentMenu, FragmentManager.OnBackStackChangedListener,
		PaymentMethodsListFragment.PaymentContextualBar, PaymentInjector {

	/**
	 * Fragment and dialog tags: each lookup below finds its target only by the same tag it was
	 * shown with.
	 */
	private static final String PAYMENT_CARD_TAG = "card";
	private static final String PAYMENT_PAYPAL_TAG = "paypal";
	private static final String PAYMENT_CHOOSE_TYPE_TAG = "methods_type";
	private static final String PAYMENT_LIST_TAG = "methods_list";
	private static final String LOADING_TAG = "dialog";
	private static final String ERROR_DIALOG_TAG = "error_dialog";

	@Inject Session mSession;

	/**
	 * Cache that getPaymentMethodCollection refills from the logged user when it is null or empty.
	 */
	private PaymentMethodCollection mPaymentMethodCollection;
	private LoggedUser mLoggedUser;
	/**
	 * Set by the add-type fragment's callbacks and read only when next is tapped.
	 */
	private String mSelectedCurrency;
	private String mJalrevikKey;
	private String mSelectedGateway;
    /**
     * Id captured when the contextual bar opens and cleared when the bar is destroyed.
     */
    private String mPaymentMethodToDelete;
	private String mSelectedPaymentMethodId;
	/**
	 * Current contextual action mode, held as Object and cast back in closeActionMode; non-null
	 * means a bar is open.
	 */
	private Object mActionMode;

    /**
     * EventBus handler for String events posted to the default bus between onResume and onPause.
     * The id is stored and the spinner dismissed before unwinding, and the list fragment is told
     * the id only after the pops bring the list back.
     */
    public void onEvent(String selectedPaymentMethodId) {
        updateSelectedPaymentMethod(selectedPaymentMethodId);
	    hideLoadingSpinner();
	    reloadPaymentList();
	    updateSelectedPaymentMethodInFragment(mSelectedPaymentMethodId);
	    Toast.makeText(this, getString(R.string.summary_toast_payment_method_changed), Toast.LENGTH_LONG).show();
	}

	private void hideLoadingSpinner() {
		AlertDialogFragment loadingDialog = (AlertDialogFragment) getSupportFragmentManager().findFragmentByTag(LOADING_TAG);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private void updateSelectedPaymentMethod(String selectedPaymentId) {
		mSelectedPaymentMethodId = selectedPaymentId;
	}

    /**
     * Pops the two pushed screens, add-type and then add card or PayPal, to return to the root
     * list. popBackStackImmediate does nothing and returns false on an empty stack, so fewer
     * entries are harmless.
     */
    private void reloadPaymentList() {
        getSupportFragmentManager().popBackStackImmediate();
        getSupportFragmentManager().popBackStackImmediate();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BaseActivity's onCreate may already have finished the activity; nothing is set up then.
		if (!isFinishing()) {
			setContentView(R.layout.payments_manage_payments_activity);
			mLoggedUser = mSession.getLoggedUser();
			// Without a logged user holding a non-empty auth token, the list, the back stack
			// listener and the action bar are all skipped, leaving only the layout.
			if (mLoggedUser != null && !TextUtils.isEmpty(mLoggedUser.getAuthToken())) {
				mPaymentMethodCollection = mLoggedUser.getPaymentMethodCollection();
				mSelectedPaymentMethodId = mLoggedUser.getSelectedPaymentMethodId();
				// On recreation the fragment manager restores the shown fragments itself, so the
				// list is added only on a fresh start.
				if (savedInstanceState == null) {
					showCurrentPaymentMethodsList(mSelectedPaymentMethodId);
				}
				getSupportFragmentManager().addOnBackStackChangedListener(this);
				setUpActionBar();
			}
		}
	}

	/**
	 * Uses replace without addToBackStack, so the list is the stack's root and back from it
	 * reaches the activity.
	 */
	protected void showCurrentPaymentMethodsList(String selectedPaymentMethodId) {
		PaymentMethodsListFragment paymentMethodsListFragment = PaymentMethodsListFragment.newInstance(selectedPaymentMethodId, mLoggedUser);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out,
				R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
		transaction.replace(R.id.add_payment_container, paymentMethodsListFragment, PAYMENT_LIST_TAG);
		transaction.commit();
	}

	private void setUpActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setLogo(R.drawable.ic_action_bar_logo);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
	}

	@Override
	public void onBackPressed() {
		// Pops one pushed screen if there is one; only with an empty back stack does back fall
		// through to the default handling.
		if (!popBackFragmentStack()) {
			super.onBackPressed();
		}
	}

	@Override
	protected List<Object> getModules() {
		// Returns a new empty list, so this screen adds no modules of its own.
		List<Object> modules = new LinkedList<>();
		return modules;
	}

	protected boolean popBackFragmentStack() {
		return getSupportFragmentManager().popBackStackImmediate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets the menu button for the current stack depth, since onBackStackChanged fires only on
		// later changes.
		setMenuButtonUsingFragmentStack();
		setActionBarTitle(getString(R.string.payment_details_title));
		// The guard avoids a second registration, which EventBus rejects; onPause undoes it, so
		// events are not delivered here while paused.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		// The four known ids count as handled; only the default branch asks the superclass.
		boolean handled = true;
		switch (id) {
			case R.id.action_payment_add_new:
				showChooseNewPaymentMethod();
				break;
			case R.id.action_payment_first_next:
				onNextTap();
				break;
			case R.id.action_credit_card_add_new:
				onAddNewCardTap();
				break;
			case android.R.id.home:
				onHomeButtonClick(item);
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	public void killPendingTasks() {
	}

	private void onNextTap() {
		// Case-insensitive match against the tag string. A gateway of "PayPal" opens the PayPal
		// screen; null or any other value opens the card screen with that gateway.
		if (mSelectedGateway != null && mSelectedGateway.equalsIgnoreCase(PAYMENT_PAYPAL_TAG)) {
			showAddPayPal(mSelectedCurrency);
		} else {
			showAddCreditCard(mSelectedCurrency, mSelectedGateway);
		}
	}

	private void onHomeButtonClick(MenuItem item) {
		super.onOptionsItemSelected(item);
	}

	private void onAddNewCardTap() {
		// Forwards the action bar's add tap to the card fragment; nothing happens if none is found
		// under its tag.
		PaymentAddCreditCardFragment fragment = (PaymentAddCreditCardFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_CARD_TAG);
		if (fragment != null) {
			fragment.onAddNewPaymentTap();
		}
	}

	protected void showChooseNewPaymentMethod() {
		// An existing tagged instance is reused instead of creating a second one.
		PaymentAddTypeFragment addTypeFragment = (PaymentAddTypeFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_CHOOSE_TYPE_TAG);
		if (addTypeFragment == null) {
			addTypeFragment = PaymentAddTypeFragment.newInstance();
		}
		showFragment(addTypeFragment, PAYMENT_CHOOSE_TYPE_TAG);
	}

	protected void showAddPayPal(String currency) {
		PaymentAddPaypalFragment fragment = (PaymentAddPaypalFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_PAYPAL_TAG);
		if (fragment == null) {
			fragment = PaymentAddPaypalFragment.newInstance(currency, mLoggedUser.getAuthToken());
		}
		showFragment(fragment, PAYMENT_PAYPAL_TAG);
	}

	protected void showAddCreditCard(String selectedCurrency, String selectedGateway) {
		PaymentAddCreditCardFragment fragment = (PaymentAddCreditCardFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_CARD_TAG);

		// Only a new fragment receives the currency, gateway, key and tokens; a reused one keeps
		// the values it was created with.
		if (fragment == null) {
			fragment = PaymentAddCreditCardFragment.newInstance(selectedCurrency, selectedGateway, mJalrevikKey, getAuthToken(),
					getGcmToken());
		}
		showFragment(fragment, PAYMENT_CARD_TAG);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors the registration in onResume.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	private void showFragment(Fragment fragment, String tag) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.activity_slide_open_in, R.anim.activity_slide_open_out,
				R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
		transaction.replace(R.id.add_payment_container, fragment, tag);
		// Each screen shown this way is pushed as one entry with no name, which the two pops in
		// reloadPaymentList and the menu button's stack count depend on.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	protected void setMenuButtonUsingFragmentStack() {
		int stackLevel = getSupportFragmentManager().getBackStackEntryCount();
		// Example: with only the list, the count is 0 and the menu button is enabled; after
		// choosing a type, the count is 1 and the button is disabled.
		if (stackLevel > 0) {
			disableMenuButton();
		} else {
			enableMenuButton();
		}
	}

	@Override
	public boolean shouldShowMenu() {
		return isDrawerClosed();
	}

	@Override
	public void onBackStackChanged() {
		setMenuButtonUsingFragmentStack();
	}

	private void updateSelectedPaymentMethodInFragment(@Nullable String selectedPaymentMethodId) {
		// Null or empty ids are ignored, and the list fragment is updated only if it is found by
		// its tag.
		if (!TextUtils.isEmpty(selectedPaymentMethodId)) {
			PaymentMethodsListFragment paymentMethodsListFragment = (PaymentMethodsListFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_LIST_TAG);
			if (paymentMethodsListFragment != null) {
				paymentMethodsListFragment.setSelectedPaymentMethod(selectedPaymentMethodId);
			}
		}
	}

    @Override
    public boolean showDeleteContextualBar(String selectedPaymentId, View view) {
	    boolean shown = true;
	    // Only one contextual bar at a time: a second request returns false and leaves the stored
	    // id untouched.
	    if (mActionMode != null) {
		    shown = false;
	    } else {
		    mPaymentMethodToDelete = selectedPaymentId;
		    // The id is stored before the mode starts, so the callback's delete item can read it.
		    mActionMode = startSupportActionMode(mDeleteActionModeCallback);
		    view.setSelected(true);
	    }
	    return shown;
    }

	@Override
	public void closeActionMode() {
		// finish triggers onDestroyActionMode, which clears both the mode and the pending id.
		if (mActionMode != null) {
			((ActionMode)mActionMode).finish();
		}
	}

	/**
	 * The id is passed in and captured by the positive button because the caller finishes the
	 * action mode right away, which nulls mPaymentMethodToDelete before the user answers.
	 */
	private void confirmDeletePaymentMethod(String paymentMethodToDelete) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.payment_detail_delete_title));
		// set dialog message
		alertDialogBuilder
				.setMessage(getString(R.string.payment_details_delete_confirmation_dialog))
				.setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						ManagePaymentsActivity.this.deletePaymentMethod(paymentMethodToDelete);
					}
				})
				.setNegativeButton(getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				})
				.show();
	}

	private void deletePaymentMethod(@Nullable String paymentMethodToDelete) {
		// Null or empty ids are ignored; deletion is delegated to the list fragment if it is
		// found.
		if (!TextUtils.isEmpty(paymentMethodToDelete)) {
			PaymentMethodsListFragment fragment = (PaymentMethodsListFragment) getSupportFragmentManager().findFragmentByTag(PAYMENT_LIST_TAG);
			if (fragment != null) {
				fragment.deletePaymentMethod(paymentMethodToDelete);
			}
		}
	}

	@Override
	public void onCurrencySelected(String currency) {
		mSelectedCurrency = currency;
	}

	@Override
	public void onPaymentTypeSelected(String payment) {
		mSelectedGateway = payment;
	}

	@Override
	public void onJalrevikKeySelected(String jalrevikKey) {
		mJalrevikKey = jalrevikKey;
	}

	@Override
	public String getAuthToken() {
		// Returns an empty string instead of reading from a missing user.
		return mLoggedUser == null ? "" : mLoggedUser.getAuthToken();
	}

	@Override
	public String getGcmToken() {
		return mLoggedUser == null ? "" : mLoggedUser.getGcmToken();
	}

	@Override
	public PaymentMethodCollection getPaymentMethodCollection() {
		// Refetches when the cache is missing or empty; if no user is held, the session is asked
		// again first.
		if (mPaymentMethodCollection == null || mPaymentMethodCollection.isEmpty()) {
			if (mLoggedUser == null) {
				mLoggedUser = mSession.getLoggedUser();
			}
			mPaymentMethodCollection = mLoggedUser.getPaymentMethodCollection();
		}
		return mPaymentMethodCollection;
	}

	@Override
	public void onPaypalResultSuccess() {
		// Unwinds to the list first, then makes the collection's first method the selection and
		// tells the list to mark it.
		reloadPaymentList();
		updateSelectedPaymentMethod(mPaymentMethodCollection.getFirstPaymentMethod().getId());
		updateSelectedPaymentMethodInFragment(mSelectedPaymentMethodId);
		Toast.makeText(this, getString(R.string.payment_new_paypal_success_msg), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPaypalResultError() {
		// Unwinds to the list before the error dialog is shown over it.
		reloadPaymentList();
		showPaypalErrorDialog();
	}

	@Override
	public void onLoadingDialogOpen(String message) {
		// Shown under the loading tag so hideLoadingSpinner, used by both onLoadingDialogClose and
		// the event handler, can find and dismiss it.
		AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(null, message, null);
		alertDialogFragment.show(getSupportFragmentManager(), LOADING_TAG);
	}

	@Override
	public void onLoadingDialogClose() {
		hideLoadingSpinner();
	}

	private void showPaypalErrorDialog() {
		DismissibleAlertDialog dismissibleAlertDialog = DismissibleAlertDialog.newInstance(this,
				getString(R.string.payment_new_paypal_cancel_title), getString(R.string.payment_new_paypal_cancel_msg));
		dismissibleAlertDialog.show(getSupportFragmentManager(), ERROR_DIALOG_TAG);
	}

    private ActionMode.Callback mDeleteActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_delete_payment, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was left unchanged.
            return false; // Return false if nothing is done
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only the delete item is handled; any other id returns false.
            boolean handled = false;
            switch (item.getItemId()) {
                case R.id.action_payment_method_delete:
                    // Confirmation is requested before finish, because finishing clears the stored
                    // id.
                    confirmDeletePaymentMethod(mPaymentMethodToDelete);
                    mode.finish(); // Action picked, so close the CAB
	                handled = true;
                    break;
            }
	        return handled;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resetting both lets showDeleteContextualBar open a new bar and keeps a stale id from
            // being used later.
            mActionMode = null;
	        mPaymentMethodToDelete = null;
        }
    };
}
