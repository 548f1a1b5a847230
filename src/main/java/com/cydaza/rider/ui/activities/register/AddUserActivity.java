/*
 * Screen for adding an account by email and password, acting as the view for AddUserPresenter. It
 * forwards lifecycle calls and user actions (login menu item, keyboard Done, forgot-password tap,
 * home button) to the presenter. The presenter calls back to show or hide the loading panel, show
 * error dialogs, navigate, or deliver a result. An activity-scoped Dagger graph is built in
 * onCreate before ButterKnife binds the layout, so the presenter and navigator are set before any
 * view callback can reach them. The caller gets the outcome as RESULT_OK with an optional
 * serialized state.
 */
package com.cydaza.rider.ui.activities.register;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.activities.Navigator;
import com.cydaza.rider.ui.modules.ActivityModule;
import com.cydaza.rider.ui.modules.register.AddUserModule;
import com.cydaza.rider.ui.presenters.register.AddUserPresenter;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AddUserActivity extends ActionBarActivity implements TextView.OnEditorActionListener, AddUserPresenter.View {

    @InjectView(R.id.progressBar) ProgressBar mProgressBar;
    @InjectView(R.id.tv_loading_view) TextView mTvLoadingView;
    @InjectView(R.id.ac_login_email_address) AutoCompleteTextView mAcLoginEmailAddress;
    @InjectView(R.id.et_login_password) EditText mEtLoginPassword;
    @InjectView(R.id.tv_login_forgot_password) TextView mTvLoginForgotPassword;
    @InjectView(R.id.login_loading) View mLoadingContainer;

    private ObjectGraph mActivityScopeGraph;
    @Inject AddUserPresenter mPresenter;
    @Inject Navigator mNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView and ButterKnife.inject, so mPresenter is set by the
        // time onStart and the view callbacks use it.
        injectDependencies();
        setContentView(R.layout.login_activity);
        ButterKnife.inject(this);
        // Starts in the form state: the loading container is hidden and the inputs are shown. This
        // needs the views bound on the line above.
        hideLoadingView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_action_bar_logo);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The underline flag is ORed into the existing paint flags, so any other flags the text
        // view had are kept.
        mTvLoginForgotPassword.setPaintFlags(mTvLoginForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mEtLoginPassword.setOnEditorActionListener(this);
        mTvLoadingView.setText(getString(R.string.login_creating_session));
        List<String> emails = getAccountEmails();
        mAcLoginEmailAddress.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, emails));
    }

    private void injectDependencies() {
        CydazaApplication cydazaApplication = (CydazaApplication) getApplication();
        List<Object> activityScopeModules = getModules();
        activityScopeModules.add(new ActivityModule(this));
        mActivityScopeGraph = cydazaApplication.plus(activityScopeModules);
        inject();
    }

    /**
     * Returns a new mutable list, because injectDependencies appends the ActivityModule to it.
     */
    public List<Object> getModules() {
        List<Object> modules = new ArrayList<Object>();
        modules.add(new AddUserModule(this));
        return modules;
    }

    public void inject() {
        mActivityScopeGraph.inject(this);
    }

    public List<String> getAccountEmails() {
        AccountManager accountManager = AccountManager.get(getApplicationContext());
        List<String> result = new ArrayList<>();
        if(accountManager != null) {
            Account[] accounts = accountManager.getAccounts();
            Set<String> emailSet = new HashSet<>();
            for(Account account : accounts) {
                if(Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    emailSet.add(account.name);
                }
            }
            result = new ArrayList<>(emailSet);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void showLoadingView() {
        mAcLoginEmailAddress.setVisibility(View.GONE);
        mEtLoginPassword.setVisibility(View.GONE);
        mTvLoginForgotPassword.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        mLoadingContainer.setVisibility(View.GONE);
        mAcLoginEmailAddress.setVisibility(View.VISIBLE);
        mEtLoginPassword.setVisibility(View.VISIBLE);
        mTvLoginForgotPassword.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes to the presenter instead of the default up handling. The login item submits
        // the current email and password text. Only other items fall through to the superclass.
        boolean handled;
        if(android.R.id.home == item.getItemId()) {
            mPresenter.onBackPressed();
            handled = true;
        } else if(R.id.menu_login == item.getItemId()){
            mPresenter.onLoginTap(mAcLoginEmailAddress.getText(), mEtLoginPassword.getText());
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    protected void onStop() {
        // The presenter is stopped before super.onStop, the reverse of the order in onStart.
        mPresenter.onStop();
        super.onStop();
    }

    @OnClick(R.id.tv_login_forgot_password)
    void onForgotPasswordTap() {
        mPresenter.onForgotPasswordTap();
    }

    @Override
    public void navigateBack() {
        // Runs the inherited back handling, which the presenter reaches through this view method.
        AddUserActivity.super.onBackPressed();
    }

    @Override
    public void showValidationError() {
        showErrorDialog(getString(R.string.error_invalid_form_fields));
    }

    @Override
    public void showValidationError(String errorMsg) {
        showErrorDialog(errorMsg);
    }

    @Override
    public void showAlreadyLoggedAlert() {
        showErrorDialog(getString(R.string.add_account_error_already_logged_in));
    }

    @Override
    public void showNetworkError() {
        showErrorDialog(getString(R.string.error_network_error));
    }

    @Override
    public void deliverLoginResult(State.StateType stateType) {
        // The result is always RESULT_OK. The state extra under key bundle_state is added only
        // when stateType is non-null, so the caller must handle its absence. setResult has to come
        // before finish for the result to reach the caller.
        Intent data = new Intent();
        if(stateType != null) {
            Bundle result = new Bundle();
            result.putSerializable("bundle_state", stateType);
            data.putExtras(result);
        }
        AddUserActivity.this.setResult(RESULT_OK, data);
        AddUserActivity.this.finish();
    }

    @Override
    public void openResetPasswordActivity() {
        mNavigator.navigateToResetPassword();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action submits the form. Other IME actions return false and are left to
        // the system.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            mPresenter.onLoginTap(mAcLoginEmailAddress.getText(), mEtLoginPassword.getText());
            handled = true;
        }
        return handled;
    }

    /**
     * Every error path shares this dialog. OK only dismisses it, and it can also be cancelled with
     * back.
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(AddUserActivity.this);
        errorDialog
                .setTitle(getString(R.string.edit_user_profile_change_pwd_error_title))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

}
