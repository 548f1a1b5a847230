/*
 * Provides the shared base for the app's screens: it wraps each subclass layout in a common frame
 * with a navigation drawer, account switcher and active-journey list, and acts as the view that
 * BasePresenter drives. onCreate builds an activity-scoped Dagger graph and injects the session,
 * navigator and user collection. It then either creates the presenter or, when no user is logged
 * in, hands off to the splash screen. onStart connects the Google location client, starts the
 * presenter and builds the drawer, whose toggle onPostCreate then syncs. onResume and onPause flip
 * the visibility flag that gates the progress, logout and Play services dialogs, and register the
 * local auth-error receiver. Progress dialogs hidden while off screen are queued and dismissed
 * once fragments resume.
 */
package com.cydaza.rider.ui.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.DrawerMenuCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.io.DrawerMenuItem;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.activities.journey.states.StateActivity;
import com.cydaza.rider.ui.activities.profile.UserProfileActivity;
import com.cydaza.rider.ui.activities.register.WelcomeActivity;
import com.cydaza.rider.ui.adapters.ActiveJourneysAdapter;
import com.cydaza.rider.ui.adapters.DrawerMenuAdapter;
import com.cydaza.rider.ui.dialogs.AlertDialogFragment;
import com.cydaza.rider.ui.modules.ActivityModule;
import com.cydaza.rider.ui.presenters.BasePresenter;
import com.cydaza.rider.ui.renderers.LoggedUser.LoggedUserAdapteeCollection;
import com.cydaza.rider.ui.renderers.LoggedUser.LoggedUserRendererBuilder;
import com.cydaza.rider.ui.renderers.UserRenderer;
import com.cydaza.rider.ui.views.CircleImageView;
import com.cydaza.rider.util.AuthToken;
import com.cydaza.rider.util.PrefUtils;
import com.cydaza.rider.util.VersionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import dagger.ObjectGraph;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public abstract class BaseActivity extends ActionBarActivity
    implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, BasePresenter.View {

  /**
   * Used as the fragment tag when showing the Play services availability error dialog.
   */
  private final static String TAG = "BaseActivity";
  /**
   * Bundle key under which mResolvingError survives recreation; written in onSaveInstanceState and
   * read back in initialize.
   */
  private static final String STATE_RESOLVING_ERROR = "resolving_error";
  private static final String IS_AVATAR_SET = "is_avatar_set";
  /**
   * Argument key that carries the Play services error code into PlayServicesErrorDialogFragment.
   */
  private static final String PLAY_DIALOG_ERROR = "play_dialog_error";
  /**
   * Request code shared by the connection-resolution flow and the Play error dialog;
   * onActivityResult matches on it to clear mResolvingError and retry the connection.
   */
  private static final int REQUEST_RESOLVE_ERROR = 1001;

  /**
   * Intervals are in milliseconds: the initial request asks for updates every 10,000 ms but
   * accepts them as often as every 5,000 ms.
   */
  private static final int ACCURATE_FASTEST_INTERVAL = 5*1000;
  private static final int LOCATION_INTERVAL = 10*1000;
  /**
   * Low-power values applied by decreaseLocationPriority: at fastest every 60,000 ms, and normally
   * every 60*1000*60 = 3,600,000 ms, which is one hour.
   */
  private static final int BALANCED_FASTEST_INTERVAL = 60*1000;
  private static final int BALANCED_LOCATION_INTERVAL = 60*1000*60;

  /**
   * Filled by inject(this) through the generated members adapter; null until injectDependencies
   * runs.
   */
  @Inject Session mSession;
  @Inject Navigator mNavigator;
  @Inject LoggedUserCollection mUserCollection;

  /**
   * Created in initialize, and only when a session is open.
   */
  BasePresenter mBasePresenter;

  private ActionBarDrawerToggle mDrawerToggle;
  /**
   * True between onResume and onPause; dialogs and fragment transactions are only attempted while
   * it is set, and hideProgressDialog queues tags while it is false.
   */
  private boolean mIsVisible;
  /**
   * Tags of progress dialogs whose dismissal was requested while the activity was hidden;
   * onResumeFragments dismisses them. onCreate makes it a CopyOnWriteArraySet so it can be
   * iterated while hideProgressDialog adds to it.
   */
  private Set<String> mDialogsToClose;
  /**
   * Last non-null title passed to setActionBarTitle; reapplied in onResume and when the drawer
   * closes.
   */
  private CharSequence windowTitle;
  private DrawerLayout mDrawerLayout;
  private LinearLayout mDrawerProfileLayout;
  private ListView mLvActiveJourneys;
  protected LinearLayout fullLayout;
  protected FrameLayout content;

  private DrawerMenuAdapter mDrawerMenuAdapter;
  /**
   * Activity-scoped object graph built in injectDependencies; inject() delegates to it, so it must
   * exist before any inject call.
   */
  private ObjectGraph mActivityScopeGraph;

  /**
   * Shared journey state, used by onJourneyTap and navigateFromIntent to compare against the
   * current journey.
   */
  private State mState;

  /**
   * Read and written only inside synchronized(this) blocks, in the setter and the getter.
   */
  private boolean mShouldShowTutorial;
  /**
   * Set while a Play services connection problem is being resolved. It suppresses new resolution
   * attempts and the reconnect in connectLocationClient until onActivityResult or the error
   * dialog's dismissal clears it.
   */
  private boolean mResolvingError;
  private GoogleApiClient mApiClient;
  /**
   * Latest fix from onLocationChanged, or the last known location read in onConnected; null until
   * either arrives.
   */
  private Location mCurrentLocation;
  private LocationRequest mLocationRequest;
  private ActiveJourneysAdapter mActiveJourneysAdapter;
  private DrawerMenuNavigator mDrawerMenuNavigator;

  /**
   * Whether the logged-user list in the drawer is shown; setUpAccountBoxToggle renders it, and
   * closing the drawer resets it.
   */
  private boolean mIsAccountBoxExpanded;
  private View mDrawerItemsListContainer;
  private View mAccountListContainer;
  private ImageView mIvExpandAccountBoxIndicator;
  private TextView mTvAddNewUser;
  private ListView mLvLoggedUsers;

  private RendererAdapter<LoggedUser> mLoggedUsersAdapter;
  private LoggedUserAdapteeCollection mLoggedUserAdapteeCollection;

  /**
   * Tapping the avatar or the indicator flips the account box between shown and hidden.
   */
  private View.OnClickListener mOnChangeUserClick = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        mIsAccountBoxExpanded = !mIsAccountBoxExpanded;
        setUpAccountBoxToggle();
    }
  };

  /**
   * Opens the profile screen and closes the drawer behind it.
   */
  private View.OnClickListener mOnEditProfileClick = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Intent intentActivity = new Intent(BaseActivity.this, UserProfileActivity.class);
        startActivity(intentActivity);
        mDrawerLayout.closeDrawer(mDrawerProfileLayout);
    }
  };

  /**
   * Registered for "user:auth:error" local broadcasts between onResume and onPause; each broadcast
   * received sends the user to the welcome screen.
   */
  private BroadcastReceiver mOnReceiveAuthError = new BroadcastReceiver() {
  @Override
  public void onReceive(Context context, Intent intent) {
      Timber.w("Error 401");
      handleAuthFailureError();
  }
};

  /**
   * Renderer callback for rows of the logged-user list; the presenter decides how to switch to the
   * tapped user.
   */
  private UserRenderer.OnUserClick onLoggedUserClickListener = new UserRenderer.OnUserClick() {
    @Override
    public void onUserClicked(LoggedUser user) {
        mBasePresenter.onChangeUserTap(user);
    }
  };


  /**
   * Skips the alert only when this is a StateActivity and numberOfJourneys is exactly 1. A
   * StateActivity with 2 journeys still shows it, and so does any other activity with 1.
   * Confirming asks the presenter to load the journey.
   */
  @Override
  public void showNewJourneyAlert(int numberOfJourneys) {
    if (!isFinishing()) {
      if (!(this instanceof StateActivity) || numberOfJourneys != 1) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true)
            .setTitle(getString(R.string.new_journey_alert_title))
            .setMessage(getString(R.string.new_journey_alert_message))
            .setNegativeButton(R.string.alert_button_cancel_no, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .setPositiveButton(R.string.alert_button_cancel_yes, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mBasePresenter.onAcceptLoadJourney();
              }
            }).show();
      }
    }
  }

  @Override
  public void populateActiveJourneysInNavDrawer(List<Journey> activeJourneys) {
    // Refreshes both drawer lists: the active-journey list, and the drawer menu, whose collection
    // is rebuilt from the same journeys.
    mActiveJourneysAdapter.addAll(activeJourneys);
    mActiveJourneysAdapter.notifyDataSetChanged();
    if (mLvActiveJourneys != null) {
      mLvActiveJourneys.invalidate();
    }
    mDrawerMenuAdapter.updateMenuCollection(new DrawerMenuCollection(getApplicationContext(), activeJourneys));
    mDrawerMenuAdapter.notifyDataSetChanged();
    // The list is only ever made visible here; hideActiveJourneysList is what hides it again.
    if (!activeJourneys.isEmpty()&&mLvActiveJourneys!=null) {
      mLvActiveJourneys.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void goToJourney(@NonNull Journey selectedJourney) {
    // Opens StateActivity for the chosen journey, flagged as coming from the menu and not needing
    // a refresh; the Journey itself travels as the journey_id extra.
    Intent intent = new Intent(this, StateActivity.class);
    intent.putExtra("refresh", false);
    intent.putExtra("from_menu", true);
    intent.putExtra("journey_id", selectedJourney);
    startActivity(intent);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  /**
   * Binds the drawer header to the user: the header container and the edit icon open the profile,
   * while the avatar and the indicator toggle the account box. It also stores
   * mIvExpandAccountBoxIndicator, which setUpAccountBoxToggle needs.
   */
  @Override
  public void renderUserDataLayout(LoggedUser loggedUser) {
    LinearLayout editUserProfileLayout = (LinearLayout) findViewById(R.id.menu_user_data_container);
    editUserProfileLayout.setOnClickListener(mOnEditProfileClick);

    ImageView ivEdit = (ImageView) findViewById(R.id.iv_edit_profile_icon);
    ivEdit.setOnClickListener(mOnEditProfileClick);

    TextView tvProfileUserName = (TextView) findViewById(R.id.tv_menu_user_name);
    tvProfileUserName.setText(loggedUser.getFullName());

    TextView tvProfileUserEmail = (TextView) findViewById(R.id.tv_menu_user_email);
    tvProfileUserEmail.setText(loggedUser.getEmail());

    TextView tvProfileUserPhone = (TextView) findViewById(R.id.tv_menu_user_phone);
    tvProfileUserPhone.setText(loggedUser.getPhoneNumber());
    final CircleImageView ciDrawerUserAvatar = (CircleImageView) findViewById(R.id.civ_drawer_menu_user_avatar);
    ciDrawerUserAvatar.setOnClickListener(mOnChangeUserClick);

    mIvExpandAccountBoxIndicator = (ImageView) findViewById(R.id.iv_menu_change_user);
    mIvExpandAccountBoxIndicator.setOnClickListener(mOnChangeUserClick);

    // The avatar is fetched only for a non-empty URL, through the app's Volley ImageLoader. The
    // placeholder shows while loading or on error, and the bitmap is capped at the drawer avatar
    // size in both dimensions.
    if (!TextUtils.isEmpty(loggedUser.getAvatarUrl())) {
      CydazaApplication.getInstance().getImageLoader()
              .get(loggedUser.getAvatarUrl(), ImageLoader.getImageListener(ciDrawerUserAvatar, R.drawable.profile_picture_placeholder, R.drawable.profile_picture_placeholder),
                      getResources().getDimensionPixelSize(R.dimen.drawer_menu_avatar_size), getResources().getDimensionPixelSize(R.dimen.drawer_menu_avatar_size));
    }
  }

  @Override
  public void hideActiveUserList() {
    mIsAccountBoxExpanded = false;
    setUpAccountBoxToggle();

  }

  /**
   * Renders mIsAccountBoxExpanded: collapse icon and visible list when expanded, expand icon and
   * GONE list otherwise. Needs mIvExpandAccountBoxIndicator from renderUserDataLayout and
   * mAccountListContainer from setupAccountBox.
   */
  @TargetApi(14)
  private void setUpAccountBoxToggle() {
    mIvExpandAccountBoxIndicator.setImageResource(mIsAccountBoxExpanded?R.drawable.ic_drawer_accounts_collapse:R.drawable.ic_drawer_accounts_expand);
    if(mIsAccountBoxExpanded) {
      mAccountListContainer.setVisibility(View.VISIBLE);
    } else {
      mAccountListContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void closeDrawer() {
    mDrawerLayout.closeDrawer(mDrawerProfileLayout);
  }

  @Override
  public void showLogoutConfirmationDialog() {
    // Shown only while visible and not finishing; OK hands logout to the presenter, while Cancel
    // dismisses and closes the drawer.
    if (!isFinishing() && mIsVisible) {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      alertDialogBuilder.setTitle(getString(R.string.profile_logout_text));
      alertDialogBuilder.setMessage(getString(R.string.alert_text_logout)).setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          mBasePresenter.logoutUser();
        }
      }).setNegativeButton(getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.dismiss();
          closeDrawer();
        }
      }).show();
    }
  }

  @Override
  @SuppressLint("InlinedApi")
  public void navigateToWelcomeActivity() {
    Intent intent = new Intent(this, WelcomeActivity.class);
    // FLAG_ACTIVITY_CLEAR_TASK exists from Honeycomb on and clears the back stack, so the welcome
    // screen becomes the task root; older releases get only NEW_TASK. This activity finishes in
    // either case.
    if (VersionUtils.hasHoneyComb()) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    } else {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    startActivity(intent);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();
  }

  @Override
  public void reloadBuilderActivity() {
    // Both branches ask the drawer navigator to reload the builder; only a non-builder activity
    // also finishes itself.
    if (this instanceof BuilderActivity) {
      mDrawerMenuNavigator.reloadBuilderActivity();
    } else {
      mDrawerMenuNavigator.reloadBuilderActivity();
      finish();
    }
  }

  @Override
  public void hideActiveJourneysList() {
    mLvActiveJourneys.setVisibility(View.GONE);
  }

  @Override
  public void navigateBasedOnState(State.StateType stateType) {
    mNavigator.navigateFromStateType(stateType);
  }

  @Override
  public void showLoadingUserDialog() {
    // Uses the "data" tag, which hideLoadingUserDialog uses to find and close the same dialog.
    showProgressDialog(null, getString(R.string.add_account_loading_data), "data");
  }

  /**
   * Removes any fragment with the same tag in the same transaction that adds the new one, so a tag
   * shows at most one dialog, and the user cannot cancel it. commitAllowingStateLoss lets the
   * commit go through even after state was saved. Nothing happens while hidden or finishing.
   */
  public void showProgressDialog(@Nullable String title, @Nullable String message, @NonNull String tag){
    if (!isFinishing() && mIsVisible) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
      if (prev != null) {
        fragmentTransaction.remove(prev);
      }
      AlertDialogFragment fragment = AlertDialogFragment.newInstance(title, message, tag);
      fragment.setCancelable(false);
      fragmentTransaction.add(fragment, tag);
      fragmentTransaction.commitAllowingStateLoss();
    }
  }

  @Override
  public void hideLoadingUserDialog() {
    hideProgressDialog("data");
  }

  @Override
  public void populateAccountList(Collection<LoggedUser> users) {
    // Clears before adding so the list mirrors exactly the given users, then redraws the account
    // list.
    mLoggedUserAdapteeCollection.clear();
    mLoggedUserAdapteeCollection.addAll(users);
    mLoggedUsersAdapter.notifyDataSetChanged();
  }

  @Override
  public void showNoActiveNetworkError() {
    Toast.makeText(this,R.string.add_account_no_connection_cant_login,Toast.LENGTH_SHORT).show();
  }

  @Override
  public void navigateToSplash() {
    mNavigator.navigateToSplash();
    finish();
  }

  @Override
  public void showLoggedUserAlert(String title, String email) {
    // Title and email go to the action bar; a later setTitle call clears this subtitle.
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(title);
      actionBar.setSubtitle(email);
    }
  }

  /**
   * Triggered by the auth-error broadcast; opens the welcome screen and finishes this activity,
   * without the task-clearing flags that navigateToWelcomeActivity adds.
   */
  protected void handleAuthFailureError() {
    Intent loginIntent = new Intent(this, WelcomeActivity.class);
    startActivity(loginIntent);
    finish();
  }


  /**
   * Every subclass layout is inflated into base_layout's base_container, so the drawer and shared
   * views that onStart looks up exist around it.
   */
  @Override
  @SuppressLint("InflateParams")
  public void setContentView(int layoutResID) {
    fullLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.base_layout, null);
    if (fullLayout == null) {
      Timber.d("Base Layout is null");
    } else {
      content = (FrameLayout) fullLayout.findViewById(R.id.base_container);
      getLayoutInflater().inflate(layoutResID, content, true);
    }
    super.setContentView(fullLayout);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All setup below is skipped if the activity is already finishing.
    if (!isFinishing()) {
      // Injection must come first, because isSessionOpen reads the injected mSession.
      injectDependencies();
      mDialogsToClose = new CopyOnWriteArraySet<>();
      // Starts with 10 s updates, 5 s fastest, at balanced power; decreaseLocationPriority can
      // lower this later.
      mLocationRequest = LocationRequest.create().setInterval(LOCATION_INTERVAL)
          .setFastestInterval(ACCURATE_FASTEST_INTERVAL)
          .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
      setUpLocationClient();
      // With no logged user, the presenter is never created, and the activity hands off to the
      // splash screen and finishes.
      if (isSessionOpen()) {
        initialize(savedInstanceState);
      } else {
        navigateToSplash();
      }
    }
  }

  /**
   * The subclass modules plus an ActivityModule for this activity extend the application graph
   * into an activity scope. getModules must return a modifiable list, because this method adds to
   * it.
   */
  private void injectDependencies(){
    CydazaApplication cydazaApplication = (CydazaApplication) getApplication();
    List<Object> activityScopeModules = getModules();
    activityScopeModules.add(new ActivityModule(this));
    mActivityScopeGraph = cydazaApplication.plus(activityScopeModules);
    inject(this);
  }

  /**
   * Only builds the client: connecting happens in onStart and disconnecting in onStop. This
   * activity receives the connection callbacks, the failures and, later, the location updates.
   */
  private synchronized void setUpLocationClient() {
    mApiClient = new GoogleApiClient.Builder(this)
        .addApi(LocationServices.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();
  }

  /**
   * A session counts as open exactly when it holds a logged user.
   */
  private boolean isSessionOpen() {
    return mSession.getLoggedUser() != null;
  }

  private void initialize(Bundle savedInstanceState) {
    mBasePresenter = new BasePresenter(mSession, mUserCollection, getApplicationContext());
    mBasePresenter.setView(this);
    mLoggedUserAdapteeCollection = new LoggedUserAdapteeCollection(mUserCollection);
    mState = State.getInstance();
    // The resolution flag is restored only from a saved bundle; a fresh start begins with false.
    mResolvingError = savedInstanceState != null && savedInstanceState.getBoolean(
        STATE_RESOLVING_ERROR, false);
    initLoggedUsersAdapter();
    // The tutorial pref is marked the first time any subclass initializes, so the flag becomes
    // true only if that first activity is a BuilderActivity. For example, a first launch into
    // StateActivity stores false, and later activities keep the default false.
    if (!PrefUtils.isTutorialShown(getApplicationContext())) {
      PrefUtils.markTutorialShown(getApplicationContext());

      if (this instanceof BuilderActivity) {
        setShouldShowTutorial(true);
      } else {
        setShouldShowTutorial(false);
      }
    }
  }


  /**
   * Each subclass supplies its own Dagger modules; see injectDependencies for the list
   * requirement.
   */
  protected abstract List<Object> getModules();

  /**
   * Injects any object, such as a fragment, from the activity-scoped graph; valid only after
   * injectDependencies.
   */
  public void inject(Object object) {
    mActivityScopeGraph.inject(object);
  }

  private void initLoggedUsersAdapter() {
    // Rows come from mLoggedUserAdapteeCollection, so initialize must create that collection
    // before this runs.
    RendererBuilder<LoggedUser> rendererBuilder = new LoggedUserRendererBuilder(getBaseContext(),onLoggedUserClickListener);
    mLoggedUsersAdapter = new RendererAdapter<>(getLayoutInflater(),rendererBuilder,mLoggedUserAdapteeCollection);
  }

  protected void setShouldShowTutorial(boolean showTutorial) {
    synchronized(this) {
      mShouldShowTutorial = showTutorial;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (mDrawerToggle != null) {
      mDrawerToggle.onConfigurationChanged(newConfig);
    }
  }

  @Override
  protected void onStop() {
    // Stops the presenter if one exists and drops location updates as the activity leaves the
    // screen.
    if (mBasePresenter != null) {
      mBasePresenter.stop();
    }
    disconnectGoogleApiClient();
    super.onStop();
  }

  private void disconnectGoogleApiClient() {
    // Updates are removed only while connected, and before the disconnect, because the fused
    // location API requires a connected client.
    if (mApiClient!= null && mApiClient.isConnected()) {
      LocationServices.FusedLocationApi.removeLocationUpdates(mApiClient, this);
      mApiClient.disconnect();
    }
  }

  @Override
  public void onBackPressed() {
    // Back always asks for confirmation: OK leaves through onFinishActivity to the home screen,
    // and Cancel keeps the activity.
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder.setTitle(getString(R.string.alert_exit_title));
    alertDialogBuilder.setMessage(getString(R.string.alert_exit_text)).setPositiveButton(
        getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            onFinishActivity();
          }
        }).setNegativeButton(getString(R.string.alert_dialog_cancel),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }

  protected Navigator getNavigator() {
    return mNavigator;
  }

  /**
   * Builds a "mock" provider location from the last saved position if it is valid, else from a
   * default that the user's country code may override, matched case-insensitively. An unknown code
   * logs a warning and keeps the default, and a null code skips the check. The time is set to now.
   */
  protected Location getMockLocation() {
    Timber.d("Forcing to use Mock Location");
    Location location = new Location("mock");
    Point point = AuthToken.getLastPosition(getApplicationContext());
    if (point != null && point.isValid()) {
      location.setLatitude(point.getLatitude());
      location.setLongitude(point.getLongitude());
    } else {
      location.setLatitude(40.4166442d); //Madrid by default
      location.setLongitude(-3.7030701d);
      LoggedUser loggedUser = this.mBasePresenter.getActiveLoggedUser();
      if (loggedUser.getCountry() != null) {
        if (loggedUser.getCountry().equalsIgnoreCase("ES")) {
          location.setLatitude(40.4166442d); //Madrid by default
          location.setLongitude(-3.7030701d);
        } else if (loggedUser.getCountry().equalsIgnoreCase("PE")) {
          //Some location in Lima, Perú
          location.setLatitude(-12.0985631d);
          location.setLongitude(-77.0370822d);
        } else if (loggedUser.getCountry().equalsIgnoreCase("CL")) {
          //Some location in Santiago, Chile
          location.setLatitude(-33.438402d);
          location.setLongitude(-70.650376d);
        } else if (loggedUser.getCountry().equalsIgnoreCase("MX")) {
          //Location in Mexico City
          location.setLatitude(19.4326722d);
          location.setLongitude(-99.1331996d);
        } else {
          Timber.w("Unknown country: %s", loggedUser.getCountry());
        }
      }
    }
    DateTime dateTime = new DateTime();
    location.setTime(dateTime.toInstant().getMillis());
    return location;
  }

  // Not getLoggedUser(): Context.getUser() (API 32) returns the UserHandle, and a LoggedUser can't override it.
  protected LoggedUser getLoggedUser(){
    return mBasePresenter.getActiveLoggedUser();
  }

  @Override
  public void onConnected(Bundle bundle) {
    // Updates start only when Play services are available; they are delivered on the main looper,
    // so onLocationChanged runs on the UI thread. The last known fix seeds mCurrentLocation and
    // may be null.
    if (areServicesConnected()) {
      LocationServices.FusedLocationApi.requestLocationUpdates(mApiClient, mLocationRequest,
          this, getMainLooper());
      mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mApiClient);
    }
  }

  /**
   * Returns whether Play services are available. When they are not and the activity is visible, it
   * shows the platform error dialog, wrapped in BuilderActivity's dialog fragment and tagged TAG;
   * a null dialog shows nothing.
   */
  protected boolean areServicesConnected() {
    boolean isAvailable = false;
    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
    if (resultCode == ConnectionResult.SUCCESS) {
      Timber.d("Google play services are available");
      isAvailable = true;
    } else {
      if (!isFinishing() && mIsVisible) {
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0);
        if (dialog != null) {
          BuilderActivity.ErrorDialogFragment errorDialogFragment =
              new BuilderActivity.ErrorDialogFragment();
          errorDialogFragment.setDialog(dialog);
          errorDialogFragment.show(getSupportFragmentManager(), TAG);
        }
      }
    }
    return isAvailable;
  }

  @Override
  public void onConnectionSuspended(int cause) {
    Timber.d("Connection to Google play services suspended");
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {
    Timber.d("Connection to google play services failed");
    // Guarded by mResolvingError so only one resolution runs at a time. With a resolution, it
    // starts the resolution activity and waits for onActivityResult; if that intent can't be sent,
    // it clears the flag and retries connecting. Without one, it shows the error dialog, whose
    // dismissal clears the flag.
    if (!mResolvingError) {
      if (result.hasResolution()) {
        try {
          mResolvingError = true;
          result.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
        } catch (IntentSender.SendIntentException e) {
          mResolvingError = false;
          mApiClient.connect();
        }
      } else {
        showPlayErrorDialog(result.getErrorCode());
        mResolvingError = true;
      }
    }
  }

  /**
   * The error code travels in the fragment arguments, so the dialog can be rebuilt after
   * recreation.
   */
  private void showPlayErrorDialog(int errorCode) {
    PlayServicesErrorDialogFragment dialogFragment = new PlayServicesErrorDialogFragment();
    Bundle args = new Bundle();
    args.putInt(PLAY_DIALOG_ERROR, errorCode);
    dialogFragment.setArguments(args);
    dialogFragment.show(getSupportFragmentManager(), "errordialog");
  }

  protected void onPlayErrorDialogDismissed() {
    mResolvingError = false;
  }

  @Override
  public abstract void killPendingTasks();

  @Override
  public void onLocationChanged(Location location) {
    mCurrentLocation = location;
  }

  /**
   * Derived from getCurrentLocation, so it is 0.0, 0.0 when that method falls back to its manual
   * location.
   */
  @NonNull
  public Point getCurrentLocationAsPoint() {
    Location currentLocation = getCurrentLocation();
    Double latitude = currentLocation.getLatitude();
    Double longitude = currentLocation.getLongitude();
    return new Point(latitude, longitude);
  }

  /**
   * Prefers the latest update, then the client's last known location when connected, and otherwise
   * a "manually" location at 0.0, 0.0 stamped with the current time.
   */
  @NonNull
  public Location getCurrentLocation() {
    Location location;
    if (mCurrentLocation != null) {
      location = mCurrentLocation;
    } else if (mApiClient.isConnected() && LocationServices.FusedLocationApi.getLastLocation(mApiClient) != null) {
      location = LocationServices.FusedLocationApi.getLastLocation(mApiClient);
    } else {
      location = new Location("manually");
      location.setLongitude(0.0);
      location.setLatitude(0.0);
      DateTime dateTime = new DateTime();
      location.setTime(dateTime.toInstant().getMillis());
    }


    return location;
  }

  /**
   * Hides the drawer indicator and locks the drawer closed; it does nothing before setupNavDrawer
   * has found a drawer layout.
   */
  public void disableMenuButton() {
    if (mDrawerToggle != null && mDrawerLayout != null) {
      mDrawerToggle.setDrawerIndicatorEnabled(false);
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
  }

  public void enableMenuButton() {
    if (mDrawerToggle != null && mDrawerLayout != null) {
      mDrawerToggle.setDrawerIndicatorEnabled(true);
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
  }

  /**
   * Reports the drawer as closed when this layout has no drawer.
   */
  public boolean isDrawerClosed() {
    return mDrawerLayout == null || !mDrawerLayout.isDrawerOpen(Gravity.START);
  }

  protected boolean isActivityVisible() {
    return mIsVisible;
  }

  /**
   * Switches to low power with hourly updates and a 60,000 ms fastest interval; this is the same
   * request object that onConnected passes to requestLocationUpdates.
   */
  protected void decreaseLocationPriority() {
    mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
    mLocationRequest.setFastestInterval(BALANCED_FASTEST_INTERVAL);
    mLocationRequest.setInterval(BALANCED_LOCATION_INTERVAL);
  }

  protected void deleteJourneyFromActiveCollection(Journey journey) {
    mBasePresenter.removeJourney(journey);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // For the resolution request, it clears the flag and reconnects only on RESULT_OK and only
    // when the client is neither connecting nor connected, which avoids a second connect.
    if (requestCode == REQUEST_RESOLVE_ERROR) {
      mResolvingError = false;
      if (resultCode == RESULT_OK && !mApiClient.isConnecting() && !mApiClient.isConnected()) {
        mApiClient.connect();
      }
    } else if (requestCode == 7263){
        if (resultCode == RESULT_OK) {
            State.StateType stateType = null;
            if (data.hasExtra("bundle_state")) {
                stateType = (State.StateType) data.getSerializableExtra("bundle_state");
            }
            mBasePresenter.onUserAccountAdded(stateType);
        }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onPause() {
    // Pauses the presenter and stops listening for auth errors before marking the activity hidden.
    mBasePresenter.pause();
    stopNotificationReceivers();
    mIsVisible = false;
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mBasePresenter.resume();
    // The stored title is sent to the presenter again, along with whether this is the builder
    // screen.
    if (windowTitle != null) {
      mBasePresenter.setCustomActionBar(this instanceof BuilderActivity,windowTitle.toString());

    }
    startNotificationReceivers();
    mIsVisible = true;
  }

  @Override
  protected void onResumeFragments() {
    // Dismisses progress dialogs whose hide was requested while the activity was hidden, then
    // empties the queue.
    super.onResumeFragments();
    if (mDialogsToClose != null && !mDialogsToClose.isEmpty()) {
      closePendingDialogs();
      mDialogsToClose.clear();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(STATE_RESOLVING_ERROR, mResolvingError);
  }

  @Override
  protected void onStart() {
    // The presenter start and the drawer setup happen here, after onCreate; onPostCreate later
    // syncs the toggle that setupNavDrawer creates. The location client connects unless a
    // resolution is pending.
    super.onStart();
    connectLocationClient();
    mBasePresenter.start();
    setupNavDrawer();
    setupAccountBox();
    mBasePresenter.setDrawerMenu();
  }

  private void connectLocationClient() {
    if (mApiClient != null && !mResolvingError) {
      mApiClient.connect();
    }
  }

  private void setupNavDrawer() {
    // Runs on each onStart, so the toggle and adapters are rebuilt each time; both drawer lists
    // are seeded from the presenter's active journeys.
    mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    if (mDrawerLayout != null) {
      mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_navigation_drawer, R.string.drawer_open, R.string.drawer_close) {
        /**
         * Called when a drawer has settled in a completely open state.
         */
        public void onDrawerOpened(View drawerView) {
          // On open, all three drawer lists redraw and the title becomes the drawer menu title.
          mDrawerMenuAdapter.notifyDataSetChanged();
          mActiveJourneysAdapter.notifyDataSetChanged();
            mLoggedUsersAdapter.notifyDataSetChanged();
          setTitle(getString(R.string.menu_drawer_title));
          supportInvalidateOptionsMenu();
        }

        /**
         * Called when a drawer has settled in a completely closed state.
         */
        public void onDrawerClosed(View view) {
          // On close, an account box left open collapses and the saved window title is restored.
          if (mIsAccountBoxExpanded) {
            mIsAccountBoxExpanded = false;
            setUpAccountBoxToggle();
          }
          setActionBarTitle(windowTitle);
          supportInvalidateOptionsMenu();
        }

        @Override
        public void onDrawerStateChanged(int newState) {
          // The options menu is invalidated on every state change, not only when the drawer
          // settles.
          supportInvalidateOptionsMenu();
          super.onDrawerStateChanged(newState);
        }
      };
      mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

      getSupportActionBar().setLogo(R.drawable.ic_action_bar_logo);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      mDrawerLayout.setDrawerListener(mDrawerToggle);
      mDrawerProfileLayout = (LinearLayout) findViewById(R.id.drawer_menu_layout);
      mDrawerItemsListContainer = findViewById(R.id.drawer_menu_items_container);
      ListView drawerList = (ListView) findViewById(R.id.left_drawer);
      mDrawerMenuAdapter = new DrawerMenuAdapter(getApplicationContext(), new DrawerMenuCollection(getApplicationContext(), mBasePresenter.getActiveJourneys()));
      if (drawerList != null) {
        drawerList.setAdapter(mDrawerMenuAdapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
      }

      mLvActiveJourneys = (ListView) findViewById(R.id.drawer_menu_active_journeys);
      // Adds the separator footer only once, since this method reruns on each restart with the
      // same ListView.
      if (mLvActiveJourneys.getFooterViewsCount() == 0) {
        View footer = getLayoutInflater().inflate(R.layout.shared_list_separator, null);
        mLvActiveJourneys.addFooterView(footer);
      }
      mActiveJourneysAdapter = new ActiveJourneysAdapter(getApplicationContext(),mBasePresenter.getActiveJourneys());
      mLvActiveJourneys.setAdapter(mActiveJourneysAdapter);
      mLvActiveJourneys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // The footer sits at the position after the last journey, so with 3 journeys a tap
              // at position 3 hits the footer and is ignored.
              if (position < mActiveJourneysAdapter.getCount()) {
                Journey selectedJourney = mActiveJourneysAdapter.getItem(position);
                onJourneyTap(selectedJourney);
              }
          }
      });

      mLvLoggedUsers = (ListView) findViewById(R.id.lv_drawer_menu_active_users);
      // Uses the adapter built in initialize.
      mLvLoggedUsers.setAdapter(mLoggedUsersAdapter);
    }
  }

  private void setupAccountBox(){
      mAccountListContainer = findViewById(R.id.logged_users_container);
      // The add-user action is wired only in layouts that include the account list container.
      if (mAccountListContainer != null) {
          mTvAddNewUser = (TextView) findViewById(R.id.tv_drawer_menu_add_new_active_user);
          mTvAddNewUser.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  onAddNewUserClick();
              }
          });
      }
  }

  public void setActionBarTitle(CharSequence title) {
    // Null titles are ignored; a non-null one is stored for later reuse and sent to the presenter
    // if it already exists.
    if (title != null) {
      windowTitle = title;
      if (mBasePresenter != null) {
        mBasePresenter.setCustomActionBar(this instanceof BuilderActivity,
            title.toString());
      }
    }
  }

  private void onJourneyTap(Journey selectedJourney) {
    // Inside StateActivity, tapping the journey whose id equals the current state's journey id
    // only closes the drawer; any other tap closes the drawer and opens the journey.
    if (this instanceof StateActivity) {
      if (selectedJourney.getId().equals(mState.getJourneyID())) {
        closeDrawer();
      } else {
        closeDrawer();
        goToJourney(selectedJourney);
      }
    } else {
      closeDrawer();
      goToJourney(selectedJourney);
    }
  }

  private void onAddNewUserClick() {
        mNavigator.navigateToAddUser();
  }

  private void closePendingDialogs() {
    for (String tag : mDialogsToClose) {
      hideProgressDialog(tag);
    }
  }

  public void hideProgressDialog(@NonNull String tag){
    // Visible and not finishing: the tagged dialog is hidden and dismissed if present. Hidden: the
    // tag is queued for onResumeFragments. Visible but finishing: nothing happens.
    if (!isFinishing() && mIsVisible) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      AlertDialogFragment prev = (AlertDialogFragment) getSupportFragmentManager()
          .findFragmentByTag(tag);
      if (prev != null) {
        fragmentTransaction.hide(prev).commitAllowingStateLoss();
        prev.dismiss();
      }
    } else if (!mIsVisible) {
      // mDialogsToClose is still null only when onCreate skipped setup; in that case a HashSet is
      // created here.
      if (mDialogsToClose == null) {
        mDialogsToClose= new HashSet<String>();
      }
      mDialogsToClose.add(tag);
    }
  }

  protected void startNotificationReceivers() {
    // Registered through LocalBroadcastManager, so only broadcasts sent inside this app with the
    // "user:auth:error" action reach it.
    LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mOnReceiveAuthError,new IntentFilter("user:auth:error"));
  }

  protected void stopNotificationReceivers(){
    LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mOnReceiveAuthError);
  }

  /**
   * Static, so the framework can recreate it; it rebuilds the Play error dialog from its arguments
   * and reports dismissal to the hosting BaseActivity.
   */
  public static class PlayServicesErrorDialogFragment extends DialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      int errorCode = getArguments().getInt(PLAY_DIALOG_ERROR);
      // The dialog's resolution activity reports back with REQUEST_RESOLVE_ERROR, which
      // onActivityResult handles.
      return GooglePlayServicesUtil.getErrorDialog(errorCode, this.getActivity(), REQUEST_RESOLVE_ERROR);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // Skips the callback when the fragment is detached; otherwise clears the host's resolution
      // flag.
      if (getActivity() != null) {
        ((BaseActivity) getActivity()).onPlayErrorDialogDismissed();
      }
    }
  }

  @Override
  protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The toggle was created in setupNavDrawer during onStart, which runs before onPostCreate;
    // syncState aligns the indicator with the drawer's restored state.
    mDrawerToggle.syncState();
    mDrawerMenuNavigator = new DrawerMenuNavigator(mDrawerLayout, this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // When the drawer indicator is enabled and the toggle handles the item, the tap is consumed.
    // Otherwise Home shows the exit confirmation from onBackPressed, and other items go to the
    // superclass.
    boolean handled = true;
    if (!mDrawerToggle.isDrawerIndicatorEnabled() || !mDrawerToggle.onOptionsItemSelected(item)) {
      switch (item.getItemId()) {
        case android.R.id.home:
          onBackPressed();
          break;
        default:
          handled = super.onOptionsItemSelected(item);
      }
    }
    return handled;
  }

  @Override
  public void setTitle(CharSequence title) {
    // Also clears any subtitle, such as the email set by showLoggedUserAlert.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(title);
      actionBar.setSubtitle(null);
    }
  }

  /**
   * Matches by item id, not position: the logout id goes to the presenter, and every other id goes
   * to the drawer navigator with the current location.
   */
  private class DrawerItemClickListener implements ListView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (id == DrawerMenuItem.DrawerMenuElement.LOGOUT.getId()) {
        mBasePresenter.onLogoutMenuItemTap();
      } else {
        mDrawerMenuNavigator.onDrawerItemTap(id, getCurrentLocation());
      }
    }
  }


  public void onFinishActivity() {
    // Finishes this activity and then brings up the home screen, which sends the app to the
    // background.
    this.finish();
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addCategory(Intent.CATEGORY_HOME);
    startActivity(intent);
  }

  protected void navigateFromIntent(Intent intent) {
    // Routes the intent through the navigator together with the shared journey state.
    mNavigator.navigateFromIntent(intent, mState);
  }

  protected boolean isActiveJourneyCollectionEmpty() {
    return mBasePresenter.isActiveJourneyCollectionEmpty();
  }

  protected boolean shouldShowTutorial() {
    synchronized(this) {
      return mShouldShowTutorial;
    }
  }
}
