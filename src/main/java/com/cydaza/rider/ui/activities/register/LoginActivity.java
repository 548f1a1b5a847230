/*
 * Sign-in screen acting as the view for LoginPresenter. It forwards lifecycle events, submission
 * (login menu item or keyboard Done) and back navigation to the presenter. The presenter calls
 * back to toggle the loading panel, show errors, or navigate according to the resulting state. An
 * activity-scoped Dagger graph is built and injected before the layout is bound, so the presenter
 * and navigator are set for every later callback. Email suggestions come from device accounts, and
 * a first launch reported by AuthToken is saved back through AuthToken.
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
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.activities.Navigator;
import com.cydaza.rider.ui.modules.ActivityModule;
import com.cydaza.rider.ui.modules.register.LoginModule;
import com.cydaza.rider.ui.presenters.register.LoginPresenter;
import com.cydaza.rider.util.AuthToken;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class LoginActivity extends ActionBarActivity implements TextView.OnEditorActionListener, LoginPresenter.LoginView {

    @InjectView(R.id.ac_login_email_address) AutoCompleteTextView mAcEmail;
    @InjectView(R.id.et_login_password) EditText mEtPassword;
    @InjectView(R.id.tv_login_forgot_password) TextView mTvForgotPassword;
    @InjectView(R.id.login_loading) View mLoadingView;
    @InjectView(R.id.tv_loading_view) TextView mTvLoading;
    @Inject LoginPresenter mPresenter;
    @Inject Navigator mNavigator;

    private ObjectGraph mActivityScopeGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife binding and every presenter call below, since mPresenter and
        // mNavigator are only set here.
        injectDependencies();
        setContentView(R.layout.login_activity);
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_action_bar_logo);
        mTvForgotPassword.setPaintFlags(mTvForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mEtPassword.setOnEditorActionListener(this);
        // Hides only the loading panel. Unlike hideLoading, it leaves the input views at their
        // layout visibility.
        mLoadingView.setVisibility(View.GONE);
        mTvLoading.setText(getString(R.string.login_creating_session));

        List<String> emails = getAccountEmails();
        mAcEmail.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, emails));
        // When AuthToken reports a first launch, setFirstRun stores true through
        // AuthToken.saveFirstLaunchToPreferences.
        if(AuthToken.isFirstLaunch(getApplicationContext())){
            setFirstRun();
        }
    }

    private void injectDependencies() {
        CydazaApplication cydazaApplication = (CydazaApplication) getApplication();
        List<Object> activityScopeModules = getModules();
        activityScopeModules.add(new ActivityModule(this));
        // The list from getModules is mutable, so ActivityModule can be appended before the graph
        // is extended and stored.
        mActivityScopeGraph = cydazaApplication.plus(activityScopeModules);
        inject();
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

    @Deprecated
    private void setFirstRun() {
        AuthToken.saveFirstLaunchToPreferences(getApplicationContext(), true);
    }

    public List<Object> getModules() {
        List<Object> modules = new ArrayList<Object>();
        modules.add(new LoginModule(this));
        return modules;
    }

    public void inject() {
        mActivityScopeGraph.inject(this);
    }

    @Override
    protected void onStop() {
        // Here super.onStop runs before the presenter is notified.
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onBackPressed(){
        // The back key first runs the default back handling, then notifies the presenter.
        super.onBackPressed();
        mPresenter.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The login item submits the current email and password and is always reported handled.
        // Home notifies the presenter and still falls through to the superclass, whose result is
        // returned.
        if(item.getItemId() == R.id.menu_login){
            mPresenter.onLoginTap(mAcEmail.getText(), mEtPassword.getText());
            handled = true;
        } else {
            if(item.getItemId() == android.R.id.home){
                mPresenter.onBackPressed();
            }
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showLoading() {
        // Null checks guard against fields that were never bound or were cleared by the view
        // injector's reset. INVISIBLE keeps the inputs' space in the layout, so the form does not
        // reflow.
        if(mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if(mAcEmail != null) {
            mAcEmail.setVisibility(View.INVISIBLE);
        }
        if(mEtPassword != null) {
            mEtPassword.setVisibility(View.INVISIBLE);
        }
        if(mTvForgotPassword != null) {
            mTvForgotPassword.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if(mAcEmail != null) {
            mAcEmail.setVisibility(View.VISIBLE);
        }
        if(mEtPassword != null) {
            mEtPassword.setVisibility(View.VISIBLE);
        }
        if(mTvForgotPassword != null) {
            mTvForgotPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void navigateBack() {
        // Delegates to the navigator, applies the closing slide animation, then finishes this
        // activity.
        mNavigator.navigateBackFromLogin();
        overridePendingTransition(R.anim.activity_slide_close_in, R.anim.activity_slide_close_out);
        finish();
    }

    @Override
    public void navigateToBuilder() {
        mNavigator.openJourneyBuilderActivityWithFlags();
    }

    @Override
    public void showNetworkError() {
        showErrorDialog(getString(R.string.error_network_error));
    }

    @Override
    public void showAuthError(String errorMessage) {
        // A null or empty message falls back to the generic invalid-fields text, because
        // TextUtils.isEmpty treats both the same.
        showErrorDialog(TextUtils.isEmpty(errorMessage) ? getString(R.string.error_invalid_form_fields): errorMessage);
    }

    @Override
    public void showValidationError() {
        showErrorDialog(getString(R.string.error_invalid_form_fields));
    }

    @Override
    public void navigateBasedOnState(State.StateType stateType) {
        mNavigator.navigateFromStateType(stateType);
    }

    /**
     * Shared by all error paths. OK only dismisses the dialog, and it is also cancelable.
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(LoginActivity.this);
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

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
        // Focus returns to the email field on every resume, after the presenter has resumed.
        mAcEmail.requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @OnClick(R.id.tv_login_forgot_password)
    void onForgotPasswordClick(){
        // Starts the reset screen directly, without the presenter or the navigator, then applies
        // the slide-in animation.
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Done from the keyboard submits the same fields as the login menu item. Other actions
        // return false.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            mPresenter.onLoginTap(mAcEmail.getText(), mEtPassword.getText());
            handled = true;
        }
        return handled;
    }
}
