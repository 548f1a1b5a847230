/*
 * Hosts the rider onboarding screens: a welcome screen, a registration form, a terms page and a
 * country prefix picker, all placed in one container and found again by tag. onCreate builds an
 * activity-scoped graph to inject the presenter, shows the welcome fragment on first creation and
 * makes sure country data exists, keeping registration blocked until an EventBus
 * CountryCollectionEvent arrives. onStart and onStop pair presenter start and stop with EventBus
 * registration. Back and Up navigation look fragments up by tag to step back through registration,
 * close the terms page, or ask before leaving.
 */
package com.cydaza.rider.ui.activities.register;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.CountryCollection;
import com.cydaza.rider.io.events.CountryCollectionEvent;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.Navigator;
import com.cydaza.rider.ui.dialogs.AlertDialogFragment;
import com.cydaza.rider.ui.fragments.register.RegisterFragment;
import com.cydaza.rider.ui.fragments.register.SelectCountryPrefixFragment;
import com.cydaza.rider.ui.fragments.register.TermsAndConditionsFragment;
import com.cydaza.rider.ui.fragments.register.WelcomeFragment;
import com.cydaza.rider.ui.modules.ActivityModule;
import com.cydaza.rider.ui.modules.register.RegisterModule;
import com.cydaza.rider.ui.presenters.register.RegisterPresenter;

import dagger.ObjectGraph;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Welcome Activity
 */
public class WelcomeActivity extends ActionBarActivity implements
        WelcomeFragment.OnActionSelectedListener,
        FragmentManager.OnBackStackChangedListener,
        RegisterFragment.OnRegisterListener,
        LoadingInteractor, RegisterPresenter.WelcomeView,
        SelectCountryPrefixFragment.SelectPrefixCallback {

    /**
     * Every later lookup in this class goes through these tags, so a fragment added under a
     * different tag would be invisible to the back, Up and callback handling.
     */
    private static final String WELCOME_FRAGMENT_TAG = "tutorial_fragment";
    private static final String REGISTER_FRAGMENT_TAG = "register";
    private static final String SELECT_COUNTRY_PREFIX_TAG = "select_prefix";
    private static final String TERMS_AND_CONDITIONS_FRAGMENT_TAG = "terms_and_conditions";

    /**
     * onActivityResult applies a result only when it carries this request code and RESULT_OK.
     */
    private static final int COUNTRY_NAME_REQUEST_CODE = 8;

    @Inject RegisterPresenter mRegisterPresenter;

    /**
     * Built in injectDependencies from the application's graph plus this activity's modules, and
     * used to inject this activity.
     */
    private ObjectGraph mActivityScopeGraph;
    private CountryCollection mCountryCollection;
    /**
     * True while a country fetch started by initCountryCollection is pending; onEvent clears it,
     * and onResumeFragments reads it to show the welcome progress again. Reads and writes go
     * through synchronized accessors.
     */
    private boolean mIsLoadingCountries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView, so mRegisterPresenter is set before any fragment
        // or onStart can use it.
        injectDependencies();
        setContentView(R.layout.welcome_activity);
        getSupportActionBar().setLogo(R.drawable.ic_action_bar_logo);

        // Keeps the Up button in step with the back stack; shouldDisplayHomeUp runs once here for
        // a back stack restored after a configuration change.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        shouldDisplayHomeUp();

        // Only on first creation: after a restore the fragment manager brings back the previous
        // screens, and replacing the container would throw them away.
        if (savedInstanceState == null) {
            loadTutorialFragment();
        }
        // Runs on every creation, including restores, because mCountryCollection is not kept in
        // the saved instance state.
        initCountryCollection();
    }

    private void injectDependencies() {
        CydazaApplication cydazaApplication = (CydazaApplication) getApplication();
        List<Object> activityScopeModules = getModules();
        // ActivityModule is added after RegisterModule; both modules receive this activity.
        activityScopeModules.add(new ActivityModule(this));
        mActivityScopeGraph = cydazaApplication.plus(activityScopeModules);
        inject();
    }

    /**
     * Check Up button
     */
    private void shouldDisplayHomeUp() {
        //Enable Up button only  if there are entries in the back stack
        boolean canback = getSupportFragmentManager().getBackStackEntryCount() > 0;
        getSupportActionBar().setDisplayHomeAsUpEnabled(canback);
    }

    /**
     * Load the InitScreen.
     */
    private void loadTutorialFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        WelcomeFragment tutorialFragment = WelcomeFragment.newInstance();
        // replace leaves the welcome fragment as the only fragment in the container.
        fragmentTransaction.replace(R.id.welcome_activity_container, tutorialFragment, WELCOME_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    private void initCountryCollection() {
        // Countries passed in the intent under bundle_countries take precedence; otherwise the
        // shared instance is used and fetched if it is still empty.
        if (getIntent().hasExtra("bundle_countries")) {
            mCountryCollection = getIntent().getParcelableExtra("bundle_countries");
        } else {
            mCountryCollection = CountryCollection.getInstance();
            // With no countries, a fetch starts and the register button is disabled with progress
            // shown until onEvent handles the result. The welcome fragment's transaction was only
            // committed, so these lookups may find nothing yet; the flag lets onResumeFragments
            // show the progress later.
            if (mCountryCollection.isEmpty()) {
                mCountryCollection.fetchUserMobileData(null);
                setIsLoadingCountries(true);
                showWelcomeProgress();
                disableRegisterButton();
            }
        }
    }

    private List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new RegisterModule(this));
        return modules;
    }

    private void inject() {
        mActivityScopeGraph.inject(this);
    }

    /**
     * The flag is written from initCountryCollection and onEvent and read in onResumeFragments, so
     * both accessors take the activity's lock.
     */
    private synchronized void setIsLoadingCountries(boolean isLoadingCountries) {
        mIsLoadingCountries = isLoadingCountries;
    }

    private void showWelcomeProgress() {
        WelcomeFragment fragment = (WelcomeFragment) getSupportFragmentManager().findFragmentByTag(WELCOME_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.showLoadingProgress();
        }
    }

    private void disableRegisterButton() {
        WelcomeFragment fragment = (WelcomeFragment) getSupportFragmentManager().findFragmentByTag(WELCOME_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.disableRegisterButton();
        }
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: the presenter stops and onEvent is no longer delivered while the
        // activity is stopped.
        mRegisterPresenter.stop();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Checks run in order: register form, then terms page, then prefix picker; only when none
        // is visible does the exit dialog appear. The terms page hides the register form, so the
        // form is not visible while terms are shown.
        if (isRegisterFragmentVisible()) {
            loadPreviousRegistrationStep();
        } else if (isTermsFragmentVisible()) {
            goToRegistrationSecondStep();
        } else if (isFragmentVisible(getSupportFragmentManager().findFragmentByTag(SELECT_COUNTRY_PREFIX_TAG))) {
            super.onBackPressed();
        } else {
            showExitConfirmationDialog();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        hideSoftKeyBoard();

        //Is there any fragment in the back stack?
        boolean handled;
        // With back stack entries, Up is handled here instead of by the default navigation.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            handleUpClick();
            handled = true;
        } else {

            handled = super.onSupportNavigateUp();
        }
        return handled;
    }

    private void hideSoftKeyBoard() {
        // Nothing is focused, so there is no keyboard to hide.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            // Resets the focused view's input connection after the keyboard is hidden.
            inputMethodManager.restartInput(getCurrentFocus());
        }
    }

    private void handleUpClick() {
        FragmentManager fm = getSupportFragmentManager();
        TermsAndConditionsFragment termsFragment = (TermsAndConditionsFragment) fm.findFragmentByTag(TERMS_AND_CONDITIONS_FRAGMENT_TAG);

        // When the terms page exists, Up closes its web view or the page itself rather than
        // plainly popping the stack.
        if (termsFragment != null) {
            handleTermsFragment(fm, termsFragment);
        } else {
            // Popping reverts the latest transaction, such as the one that showed the register
            // form; the options menu is then rebuilt for the screen now shown.
            getSupportFragmentManager().popBackStack();
            supportInvalidateOptionsMenu();
        }
    }

    private boolean isRegisterFragmentVisible() {
        RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager()
                .findFragmentByTag(REGISTER_FRAGMENT_TAG);
        return isFragmentVisible(fragment);
    }

    private void loadPreviousRegistrationStep() {
        RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager()
                .findFragmentByTag(REGISTER_FRAGMENT_TAG);

        // Without a form, back falls through to the default behaviour.
        if (registerFragment == null) {
            super.onBackPressed();
        } else {
            int step = registerFragment.getRegistrationStep();
            // At step 0 the default back pops the form off the stack; at any other step
            // loadFirstRegistrationStep resets the form and it stays on screen. Example: at step 1
            // one back press shows step 0, and a second one leaves the form.
            if (step == 0) {
                super.onBackPressed();
            } else {
                registerFragment.loadFirstRegistrationStep();
                supportInvalidateOptionsMenu();
            }
        }
    }

    public boolean isTermsFragmentVisible() {
        TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) getSupportFragmentManager()
                .findFragmentByTag(TERMS_AND_CONDITIONS_FRAGMENT_TAG);
        return isFragmentVisible(fragment);
    }

    private void goToRegistrationSecondStep() {
        TermsAndConditionsFragment termsAndConditionsFragment = (TermsAndConditionsFragment) getSupportFragmentManager()
                .findFragmentByTag(TERMS_AND_CONDITIONS_FRAGMENT_TAG);
        if (termsAndConditionsFragment != null) {
            handleTermsFragment(getSupportFragmentManager(), termsAndConditionsFragment);
        }

    }

    private void showExitConfirmationDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.alert_exit_title));
        alertDialogBuilder.setMessage(getString(R.string.alert_exit_text))
                .setPositiveButton(getString(R.string.alert_dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaves through the default back handling; calling the overridden
                                // onBackPressed would find no visible fragment and show this
                                // dialog again.
                                onBackClicked();
                            }
                        })
                .setNegativeButton(getString(R.string.alert_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        })
                .show();
    }

    /**
     * isAdded alone is not enough: a fragment hidden in a transaction, like the register form
     * under the terms page, is still added but not visible.
     */
    private boolean isFragmentVisible(@Nullable final Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }

    private void handleTermsFragment(FragmentManager fragmentManager,
                                     TermsAndConditionsFragment termsAndConditionsFragment) {
        // Two-level back: an open web view inside the terms page closes first. The next press pops
        // the entry that showed the page, removes the fragment in a separate transaction and
        // restores the title.
        if (termsAndConditionsFragment.isWebViewVisible) {
            termsAndConditionsFragment.hideWebView();
        } else {
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().remove(termsAndConditionsFragment).commit();
            setActionBarTitle(getString(R.string.login_start_window_title));
        }
    }

    private void onBackClicked() {
        super.onBackPressed();
    }

    public void setActionBarTitle(final CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, cancelled results and results without data are ignored.
        if (requestCode == COUNTRY_NAME_REQUEST_CODE
                && resultCode == RESULT_OK
                && data != null) {
            setCountryName(data);
        }
    }

    private void setCountryName(@NonNull Intent data) {
        String countryName = data.getStringExtra("name");
        RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(REGISTER_FRAGMENT_TAG);
        // A missing form or a missing name extra leaves the form unchanged.
        if (registerFragment != null && countryName != null) {
            registerFragment.setCountryCode(countryName);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // A fetch that is still running shows its progress again on the welcome fragment, which
        // may only exist now or may have been recreated.
        if (isLoadingCountries()) {
            showWelcomeProgress();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration comes after the presenter starts, so CountryCollectionEvent reaches onEvent
        // only while the activity is started.
        mRegisterPresenter.start();
        EventBus.getDefault().register(this);
    }

    private synchronized boolean isLoadingCountries() {
        return mIsLoadingCountries;
    }

    /* Interactors Callback */

    public void hideProgressDialog(@NonNull final String tag) {
        // commitAllowingStateLoss lets the dialog be removed even after the instance state was
        // saved; that removal may then be missing after a restore.
        AlertDialogFragment prev = (AlertDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(tag);
        if (prev != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(prev).commitAllowingStateLoss();
        }
    }

    public void showProgressDialog(@Nullable final String title, @Nullable final String message,
                                   @NonNull final String tag) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        // A hidden dialog with this tag is shown again, a visible one is left alone, and only when
        // none exists is a new non-cancelable one shown, so repeated calls never stack dialogs.
        if (prev != null && prev.isHidden()) {
            fragmentTransaction.show(prev).commit();
        } else if (prev == null) {
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(title, message, null);
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), tag);
        }
    }
    /* Interactors Callback */

    /* WelcomeFragment.onActionSelectedListener */
    @Override
    public void onLoginClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onRegisterClick() {
        // An empty collection means the fetch failed or has not finished: a new fetch starts and a
        // toast is shown, and the form opens only once countries are present.
        if (mCountryCollection.isEmpty()) {
            //Retry
            mCountryCollection.fetchUserMobileData(null);
            Toast.makeText(this, getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
        } else {
            RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(REGISTER_FRAGMENT_TAG);
            //Check for saved fragment
            if (registerFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(registerFragment).commit();
            }

            registerFragment = RegisterFragment.newInstance(getAccountEmails(), mCountryCollection);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
            transaction.replace(R.id.welcome_activity_container, registerFragment, REGISTER_FRAGMENT_TAG);
            // The back stack entry lets back and Up return to the welcome screen;
            // commitAllowingStateLoss lets the click go through even after the state was saved.
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
            // Shown at once instead of waiting for onBackStackChanged, which runs only after the
            // committed transaction executes.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setActionBarTitle(getString(R.string.login_start_window_title));
        }
    }

    /**
     * Get registered user email from Account Manager
     *
     * @return -> emails
     */
    public ArrayList<String> getAccountEmails() {
        // Keeps only account names that match the email pattern; the HashSet collapses duplicates,
        // so two accounts named with the same address give one entry. The list order is not
        // defined.
        Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
        Set<String> emailSet = new HashSet<>();
        for (Account account : accounts) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                emailSet.add(account.name);
            }
        }

        return new ArrayList<>(emailSet);
    }
    /* WelcomeFragment.onActionSelectedListener */

    /* FragmentManager.onBackStackChangedListener */
    @Override
    public void onBackStackChanged() {
        shouldDisplayHomeUp();
    }

    /* FragmentManager.onBackStackChangedListener */

    /* EventBus callback */
    public void onEvent(CountryCollectionEvent event) {
        // Both outcomes re-enable the register button; a failed fetch also shows a network toast,
        // and onRegisterClick retries if the button is pressed while the collection is still
        // empty. hideLoadingView clears both the form's and the welcome screen's progress.
        hideLoadingView();
        setIsLoadingCountries(false);
        if (event.isFetch()) {
            enableRegisterButton();
        } else {
            enableRegisterButton();
            showNetWorkError();
        }
    }

    private void enableRegisterButton() {
        WelcomeFragment fragment = (WelcomeFragment) getSupportFragmentManager().findFragmentByTag(WELCOME_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.enableRegisterButton();
        }
    }

    private void hideWelcomeProgress() {
        WelcomeFragment fragment = (WelcomeFragment) getSupportFragmentManager().findFragmentByTag(WELCOME_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.hideLoadingProgress();
        }
    }
    /* EventBus callback */

    /* RegisterFragment.OnRegisterListener */
    @Override
    public void onTermsAndConditionsClick() {
        showTermsAndConditionsFragment();
    }

    public void showTermsAndConditionsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        RegisterFragment registerFragment = (RegisterFragment) fragmentManager
                .findFragmentByTag(REGISTER_FRAGMENT_TAG);
        TermsAndConditionsFragment termsAndConditionsFragment = (TermsAndConditionsFragment) fragmentManager
                .findFragmentByTag(TERMS_AND_CONDITIONS_FRAGMENT_TAG);
        if (termsAndConditionsFragment == null) {
            termsAndConditionsFragment = TermsAndConditionsFragment.newInstance();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .remove(termsAndConditionsFragment);
        }

        // The terms page is added on top and the form is only hidden, so the form keeps its input
        // and a back stack pop shows it again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(R.id.welcome_activity_container, termsAndConditionsFragment, TERMS_AND_CONDITIONS_FRAGMENT_TAG);

        // Hiding in the same transaction means one pop both removes the terms page and shows the
        // form again.
        if (registerFragment != null) {
            transaction.hide(registerFragment);
        }
        transaction.addToBackStack(null)
                .commit();
    }

    @Override
    public void onPhoneCountryCodeClick() {
        // The country names reach the picker through its arguments bundle under "countries".
        showPhoneCodesFragment(mCountryCollection.getCountriesNames());
    }

    public void showPhoneCodesFragment(ArrayList<String> countries) {

        SelectCountryPrefixFragment fragment = (SelectCountryPrefixFragment) getSupportFragmentManager()
                .findFragmentByTag(SELECT_COUNTRY_PREFIX_TAG);
        // An existing picker is reused with the arguments it already has.
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("countries", countries);
            fragment = SelectCountryPrefixFragment.newInstance(bundle);
        }

        // Replaces the form in the container; the back stack entry lets back or onPrefixSelected
        // bring the form back.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.welcome_activity_container, fragment, SELECT_COUNTRY_PREFIX_TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void hideKeyBoard() {
        hideSoftKeyBoard();
    }

    @Override
    public void onShowRegisterLoadingView() {
        showLoadingView();
    }

    @Override
    public void onShowErrorDialog(String message) {
        showErrorDialog(message);
    }

    public void showErrorDialog(CharSequence msgText) {
        AlertDialog.Builder wrongCredentialsDialog = new AlertDialog.Builder(this);

        // The dialog is cancelable, and the OK button has no listener, so it only closes the
        // dialog.
        wrongCredentialsDialog.setTitle(getString(R.string.edit_user_profile_change_pwd_error_title))
                .setMessage(msgText).setPositiveButton(getString(R.string.alert_dialog_ok), null)
                .setCancelable(true)
                .show();
    }

    @Override
    public void invalidateMenu() {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showLoadingView() {
        // No form means there is nothing to show, and the call does nothing.
        RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(REGISTER_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.showLoadingView();
        }
    }

    @Override
    public void hideLoadingView() {
        RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(REGISTER_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.hideLoadingView();
        }
        // Also hides the welcome screen's progress, so onEvent clears whichever screen is showing.
        hideWelcomeProgress();
    }

    @Override
    public void navigateToOrder() {
        // Opens the next screen and finishes this activity so back does not return to
        // registration.
        Navigator navigator = new Navigator(getApplicationContext());
        navigator.openJourneyBuilderActivityWithFlags();
        finish();
    }

    @Override
    public void showRegisterError(String error) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle(getString(R.string.alert_title_error));

        // set dialog message
        alertDialogBuilder
                .setMessage(TextUtils.isEmpty(error) ? getString(R.string.register_error_email_used) : error)
                .setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    @Override
    public void showNetWorkError() {
        Toast.makeText(this, getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
    }
    /* RegisterFragment.OnRegisterListener */

    /* SelectCountryPrefixFragment.SelectPrefixCallback */
    @Override
    public void onPrefixSelected(String countryName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        RegisterFragment registerFragment = (RegisterFragment) fragmentManager
                .findFragmentByTag(REGISTER_FRAGMENT_TAG);
        // The form is looked up before popping; the synchronous pop removes the picker and shows
        // the form again before the chosen country code is set on it. A null country name only
        // pops the picker.
        fragmentManager.popBackStackImmediate();
        if (registerFragment != null && countryName != null) {
            registerFragment.setCountryCode(countryName);
        }
    }
    /* SelectCountryPrefixFragment.SelectPrefixCallback */
}
