/*
 * Startup screen that checks Google Play Services and location availability and then follows
 * SplashPresenter's callbacks to the welcome, builder or state screens. Dependencies come from an
 * activity-scope graph built in onCreate, and the views are bound after the layout is set. The
 * presenter is set up in onStart and initialized in onResume only when both checks pass. It is
 * paused in onPause and stopped in onStop. Each navigation callback finishes the splash so it
 * leaves the back stack.
 */
package com.cydaza.rider.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.CountryCollection;
import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.modules.ActivityModule;
import com.cydaza.rider.ui.modules.SplashModule;
import com.cydaza.rider.ui.presenters.SplashPresenter;
import com.cydaza.rider.util.Installation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends FragmentActivity implements SplashPresenter.SplashView {

    private final static String TAG = "SplashActivity";

    /**
     * Request code passed to the Play Services error dialog so its result comes back tagged with
     * it.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    //Use ButterKnife to bind the progress bar
    @InjectView(R.id.pb_splash)
    ProgressBar mProgressBar;

    //Use ButterKnife to bind the error message
    @InjectView(R.id.tv_splash_error)
    TextView mTvError;

    @Inject
    Navigator mNavigator;

    @Inject
    SplashPresenter mSplashPresenter;

    private ObjectGraph mActivityScopeGraph;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else in onCreate, because mSplashPresenter is used
        // further down.
        injectDependencies();
        setContentView(R.layout.splash_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must follow setContentView, since the bound ids only exist once the layout is inflated.
        ButterKnife.inject(this);

        // Only when Play Services is ready does the installation id get logged and the advertising
        // id fetch start. Otherwise the check in onResume shows a dialog or alert.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext())
                == ConnectionResult.SUCCESS) {
            final String uuid = Installation.id(getApplicationContext());
            Timber.d("Installation uuid: %s", uuid);

            mSplashPresenter.fetchAdvertisingIdIfNeeded(getApplicationContext());
            setScreenOn();
        }
    }

    /**
     * Lets the screen sleep again by removing the keep-on flag added in onCreate.
     */
    @Override
    public void freeScreenResources() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stacks SplashModule plus ActivityModule on the application graph and keeps the result for
     * inject(), which then fills this activity's fields.
     */
    private void injectDependencies() {
        final CydazaApplication app = (CydazaApplication) getApplication();
        final List<Object> activityScopeModules = getModules();
        activityScopeModules.add(new ActivityModule(this));
        mActivityScopeGraph = app.plus(activityScopeModules);
        inject();
    }

    /** SplashView interface Methods **/

    @Override
    public void navigateBasedOnState(final State.StateType currenState) {
        // Navigator maps the state to a screen, and finishing afterward keeps the splash out of
        // the back stack.
        mNavigator.navigateFromStateType(currenState);
        finish();
    }

    /**
     * Returns true only on SUCCESS. A user-recoverable status shows the Play Services error
     * dialog, and any other status logs and shows the store alert. Either way, false stops
     * onResume from initializing the presenter.
     */
    private boolean checkGooglePlayServices() {
        boolean hasPlayServices = false;
        final int playServicesStatus = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());
        if (playServicesStatus != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(playServicesStatus)) {
                GooglePlayServicesUtil.getErrorDialog(playServicesStatus, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Timber.d("This device does not support Google play services");
                showGooglePlayAlert();
            }
        } else {
            hasPlayServices = true;
        }
        return hasPlayServices;
    }

    private void setScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns a new mutable list so that injectDependencies can append ActivityModule to it.
     */
    public List<Object> getModules() {
        final List<Object> modules = new ArrayList<>();
        modules.add(new SplashModule(this));
        return modules;
    }

    /**
     * Needs mActivityScopeGraph, so it only works after injectDependencies has built the graph.
     */
    public void inject() {
        mActivityScopeGraph.inject(this);
    }

    /**
     * The alert is not cancelable, so its button is the only way out. The button opens the Play
     * Services store page and finishes the splash.
     */
    private void showGooglePlayAlert() {
        AlertDialog.Builder gpsBuilder = new AlertDialog.Builder(this);
        gpsBuilder.setMessage(getString(R.string.splash_alert_google_play_services))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.splash_button_google_play_services),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                final Intent i = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.google.android.gms"));
                                startActivity(i);
                                finish();
                            }
                        }).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Gives the presenter this view in onStart, which runs before onResume calls initialize.
        mSplashPresenter.setUp(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // && short-circuits, so when Play Services is missing the location check and its settings
        // redirect do not run. Both checks repeat on every resume, so coming back from settings or
        // the Play Services dialog retries them.
        if (checkGooglePlayServices() && checkLocationService()) {
            mSplashPresenter.initialize();
        }
    }

    @Override
    public void onPause() {
        mSplashPresenter.pause();
        super.onPause();
    }

    /**
     * When both location providers are off, this opens the system location settings, shows a toast
     * and returns false. The splash stays open and checks again on the next resume.
     */
    private boolean checkLocationService() {
        boolean isLocationServiceEnable = false;
        if (isLocationEnabled()) {
            isLocationServiceEnable = true;
        } else {
            final Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            Toast.makeText(this, getString(R.string.splash_alert_location_services),
                    Toast.LENGTH_SHORT).show();
        }
        return isLocationServiceEnable;
    }

    private boolean isLocationEnabled() {
        final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Either provider is enough: GPS only, network only or both all give true.
        return isGpsEnabled(locationManager) || isWiFiLocationEnabled(locationManager);
    }

    private boolean isGpsEnabled(@NonNull final LocationManager locationManager) {
        boolean isGpsEnabled = false;
        // Any exception from the provider query counts as disabled instead of ending the check.
        try {
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            // Silently ignored
        }
        return isGpsEnabled;
    }

    private boolean isWiFiLocationEnabled(@NonNull final LocationManager locationManager) {
        boolean isWiFiEnabled = false;
        try {
            isWiFiEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            // Silently ignored
        }
        return isWiFiEnabled;
    }

    @Override
    protected void onStop() {
        mSplashPresenter.stop();
        super.onStop();
        // Finishing here ends the splash when it stops with both checks passing, so it does not
        // stay in the back stack; otherwise it stays to re-check on resume.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext())
                == ConnectionResult.SUCCESS && isLocationEnabled()) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConnectionErrorMessage() {
        // Swaps the spinner for the error text. hideConnectionErrorMessage reverses this and shows
        // the spinner again.
        hideLoading();
        mTvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConnectionErrorMessage() {
        showLoading();
        mTvError.setVisibility(View.GONE);
    }

    @Override
    public void navigateToLogin(CountryCollection countries) {
        // The countries reach the welcome screen inside its intent bundle. Finishing the splash
        // keeps it out of the back stack.
        mNavigator.openWelcomeActivity(countries);
        finish();
    }

    @Override
    public void navigateToBuilder() {
        mNavigator.openJourneyBuilderActivity();
        finish();
    }
}
