/*
 * Shows a screen where the rider enters an email to recover a password, and serves as the view
 * side of a presenter pair. onCreate inflates the layout, binds the email box and loading view,
 * offers the device's email-shaped account names as autocomplete suggestions, and creates the
 * presenter. Both the menu's done item and the keyboard's done action pass the typed text to the
 * presenter, which reports back through the View callbacks: loading on or off, success, or one of
 * the error dialogs. Pause and resume are forwarded so the presenter follows the activity
 * lifecycle.
 */
package com.cydaza.rider.ui.activities.register;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.presenters.register.ResetPasswordPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reset password activity.
 */
public class ResetPasswordActivity extends ActionBarActivity implements TextView.OnEditorActionListener,
        ResetPasswordPresenter.View {

    @InjectView(R.id.ac_recover_password)
    AutoCompleteTextView mAcEmail;

    @InjectView(R.id.v_reset_password_loading)
    View mLoadingView;

    private ResetPasswordPresenter mPresenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reset_password_activity);
        // Injection must follow setContentView because the views are looked up in the inflated
        // layout, and the listener and visibility calls below need the fields to be set.
        ButterKnife.inject(this);
        mAcEmail.setOnEditorActionListener(this);

        // The loading view stays hidden until the presenter calls showLoading.
        mLoadingView.setVisibility(View.GONE);

        List<String> emails = getAccountEmails();
        mAcEmail.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, emails));

        // Created here so it exists before onResume calls mPresenter.resume().
        mPresenter = new ResetPasswordPresenter(this);

        getSupportActionBar().setLogo(R.drawable.ic_action_bar_logo);
    }

    /**
     * Keeps only account names that match the email pattern and removes duplicates through a
     * HashSet, so the order of the returned list is not defined. It returns an empty list when no
     * AccountManager is available. For example, two accounts with the same email name plus one
     * non-email name yield a single entry.
     */
    public List<String> getAccountEmails() {
        AccountManager accountManager = AccountManager.get(getApplicationContext());
        List<String> result = new ArrayList<String>();
        if (accountManager != null) {
            Account[] accounts = accountManager.getAccounts();
            Set<String> emailSet = new HashSet<String>();
            for (Account account : accounts) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    emailSet.add(account.name);
                }
            }
            result = new ArrayList<String>(emailSet);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_password_recover, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = true;

        if (R.id.menu_recover_pass_done == item.getItemId()) {
            onRecoverPasswordClick();
        } else {
            // Other items fall through to the superclass, and its return value is passed back.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * The raw text is sent as typed, and no email check is done here.
     */
    private void onRecoverPasswordClick() {
        mPresenter.onRecoverPasswordTap(mAcEmail.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;

        // Only the IME done action triggers recovery. Returning false for other actions lets the
        // default editor handling run.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            onRecoverPasswordClick();
            handled = true;
        }
        return handled;
    }

    @Override
    public void showInvalidEmailError() {
        showErrorDialog(getString(R.string.error_invalid_form_fields));
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Confirming this dialog also leaves the screen by navigating up to its parent activity in the
     * same task.
     */
    @Override
    public void showSuccessMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //noinspection ConstantConditions
        builder.setTitle(getString(R.string.alert_title_success)).
                setMessage(getString(R.string.recover_password_alert_message)).
                setPositiveButton(R.string.alert_dialog_done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        NavUtils.navigateUpFromSameTask(ResetPasswordActivity.this);
                    }
                }).show();
    }

    @Override
    public void showNetworkError() {
        showErrorDialog(getString(R.string.error_network_error));

    }

    @Override
    public void showInvalidAccountError() {
        showErrorDialog(getString(R.string.recover_password_alert_invalid));
    }

    /**
     * Shared by the error callbacks. The dialog only dismisses itself, so the screen and the typed
     * email stay as they were for another attempt.
     */
    private void showErrorDialog(final String msg) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
        errorDialog.setTitle(getString(R.string.edit_user_profile_change_pwd_error_title)).
                setMessage(msg).
                setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        dialogInterface.dismiss();
                    }
                }).
                setCancelable(true).
                show();
    }

    /**
     * Unlike the other error callbacks, this shows a message supplied by the caller instead of a
     * string resource.
     */
    @Override
    public void showErrorMessage(final String message) {
        showErrorDialog(message);
    }
}
