/*
 * Screen where a rider types a promo code and redeems it. onCreate builds an activity-scoped
 * Dagger graph, injects the presenter, binds the views and asks for the keyboard. Both the
 * keyboard's Done key and the menu action send the typed text to the presenter. The presenter
 * answers through the View methods here, which toggle a loading view, flag the field, show an
 * error dialog or return a result to the caller. Lifecycle callbacks forward start, resume, pause
 * and stop to the presenter.
 */
package com.cydaza.rider.ui.activities.promotions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.ui.modules.ActivityModule;
import com.cydaza.rider.ui.modules.promotions.AddPromoModule;
import com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddPromoActivity extends ActionBarActivity implements AddPromoPresenter.View
{


    /**
     * Made by extending the application's graph with this activity's modules; it is set once, in
     * injectDependencies.
     */
    private ObjectGraph mActivityScopeGraph;

    @InjectView(R.id.et_add_promo_new)
    EditText mEtNewPromo;

    @InjectView(R.id.v_add_promo_loading)
    View mLoadingView;

    @Inject
    AddPromoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs before the views are bound, so mPresenter exists before any view callback
        // can reach onTapAdd.
        injectDependencies();
        setContentView(R.layout.add_promo_activity);
        // Must follow setContentView, because the view injector looks up ids in the inflated
        // layout.
        ButterKnife.inject(this);
        getSupportActionBar().setLogo(R.drawable.ic_action_bar_logo);
        mEtNewPromo.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtNewPromo, InputMethodManager.SHOW_IMPLICIT);
        // Requesting focus, asking for the keyboard implicitly and setting ALWAYS_VISIBLE together
        // aim to open the keyboard on the promo field.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEtNewPromo.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;

                // Only the Done action redeems the code; other actions return false, so default
                // handling still applies to them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onTapAdd();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void injectDependencies()
    {
        CydazaApplication application = (CydazaApplication)getApplication();
        List<Object> activityScopeModules = getModules();
        // getModules returns a new ArrayList each time, so adding ActivityModule here changes no
        // shared list.
        activityScopeModules.add(new ActivityModule(this));
        mActivityScopeGraph = application.plus(activityScopeModules);
        inject();
    }

    public List<Object> getModules()
    {
        List<Object> list = new ArrayList<>();
        list.add(new AddPromoModule(this));
        return list;
    }


    public void inject()
    {
        mActivityScopeGraph.inject(this);
    }

    @Override
    protected void onStop() {
        // The presenter is stopped before the activity's own onStop, the reverse of onStart, where
        // it starts after super.
        mPresenter.stop();
        super.onStop();
    }

    private void onTapAdd()
    {
      // The text goes to the presenter as typed, with no trimming; an empty string is passed on as
      // well.
      mPresenter.redeemVoucher(mEtNewPromo.getText().toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_add_new_promotion, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        // This menu action does the same as pressing Done on the keyboard.
        if (item.getItemId() == R.id.action_promotion_add_new) {
            onTapAdd();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        mPresenter.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
        getSupportActionBar().setTitle(getString(R.string.add_promo_hint));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyVoucherError()
    {
        mEtNewPromo.setError(getString(R.string.error_invalid_form_fields));
    }

    @Override
    public void showErrorDialog(String code, String error)
    {
        // newInstance takes the message first and the title second, so error becomes the dialog
        // body and code its title.
        DialogFragment newFragment = ShowPromoResult.newInstance(error, code);
        newFragment.show(getSupportFragmentManager(), ShowPromoResult.TAG);
    }

    @Override
    public void navigateBackToPromotions(int viewToReload)
    {
        Intent intent = new Intent();
        Bundle bundle= new Bundle();
        // PromotionsActivity.onActivityResult reads this extra under the same key to choose which
        // tab to show.
        bundle.putInt("VOUCHER_BUNDLE", viewToReload);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Dialog with a single OK button that shows a title and message taken from its arguments
     * Bundle, so the texts survive the fragment being recreated.
     */
    public static class ShowPromoResult extends DialogFragment {

        public static final String TAG = "ShowPromoResult";
        private CharSequence mMessage;

        private CharSequence mTitle;

        public ShowPromoResult() {
        }

        /**
         * The first parameter is stored as the message and the second as the title.
         */
        public static ShowPromoResult newInstance(String pattern, String msg) {
            ShowPromoResult showPromoResult = new ShowPromoResult();
            Bundle args = new Bundle();
            args.putString("message", pattern);
            args.putString("title", msg);
            showPromoResult.setArguments(args);
            return showPromoResult;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Bundle args = getArguments();
            // A fragment created through the no-argument constructor has no arguments and shows
            // empty title and message.
            if (args != null) {
                mMessage = args.getString("message");
                mTitle = args.getString("title");
            } else {
                mMessage = "";
                mTitle = "";
            }
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(mMessage)
                    .setTitle(mTitle)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                // OK only dismisses the dialog; nothing is sent back to the activity.
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    dialog.dismiss();
                }
            });
            return builder.create();
        }
    }


}
