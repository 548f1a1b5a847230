/*
 * Android service that turns start intents carrying a user id, journey id and state name into
 * journey notifications for the controller. The user's auth token comes from the local user store,
 * and users without stored data are skipped. The service stops itself when the controller reports
 * that no users remain. A logout broadcast closes tracking for that user. Binding returns a binder
 * that exposes the running service instance to local callers.
 */
package com.cydaza.rider.websocketservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import com.cydaza.rider.websocketservice.api.state.StateApiClient;
import com.cydaza.rider.websocketservice.datastore.UserDataStore;
import com.cydaza.rider.websocketservice.model.UserJourneyNotification;
import com.cydaza.rider.websocketservice.notifications.NotificationsController;
import com.cydaza.rider.websocketservice.resources.state.StateType;

public class QuaneVanService extends Service {

        public static final String USER_ID = "user_id";
        public static final String JOURNEY_ID = "journey_id";
        public static final String STATE_TYPE = "state_type";

        /**
         * Builds the start intent whose extras handleIntent reads back under the same keys.
         */
        public static Intent createIntent(Context context, String userId, String journeyId, String stateType) {
            Intent intent = new Intent(context, QuaneVanService.class);
            intent.putExtra(USER_ID, userId);
            intent.putExtra(JOURNEY_ID, journeyId);
            intent.putExtra(STATE_TYPE, stateType);
            return intent;
        }

        /**
         * Lets a component bound in the same process call the service directly.
         */
        public class LocalBinder extends Binder {
            public QuaneVanService getService() {
                return QuaneVanService.this;
            }
        }

        private final IBinder binder = new LocalBinder();
        private QuaneVanController quaneVanController;

        private UserDataStore userDataStore;

        @Override
        public IBinder onBind(Intent intent) {
            return binder;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            handleIntent(intent);
            // If the process is killed, the system restarts the service and redelivers the last
            // intent, so tracking can resume.
            return START_REDELIVER_INTENT;
        }

        /**
         * The API client, controller and user store are built once here. The logout receiver is
         * registered here and unregistered in onDestroy, so each registration is paired.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            StateApiClient stateApiClient = new StateApiClient(getBaseUrl());
            NotificationsController notificationsController = new NotificationsController(this);
            quaneVanController = new QuaneVanController(stateApiClient, notificationsController,
                new QuaneVanController.Listener() {
                    @Override
                    public void onAllJourneysAreDone() {
                        // Stopping here ends the service once the controller has no user data
                        // left.
                        stopSelf();
                    }
                });

            userDataStore = new UserDataStore(getApplicationContext());

            //Log out broadcast receiver
            IntentFilter filter = new IntentFilter("Cydaza.Rider.Logout");
            registerReceiver(mCydazaUserLogoutReceiver, filter);
        }

        /**
         * A missing or empty apiBaseURL preference falls back to a fixed host chosen by package
         * name.
         */
        private String getBaseUrl() {
            final String PREF_API_BASE_URL = "apiBaseURL";
            SharedPreferences sharedPreferences = getSharedPreferences("com.adobe.phonegap.push", Context.MODE_PRIVATE);
            String apiBaseUrl = sharedPreferences.getString(PREF_API_BASE_URL, "");
            if(apiBaseUrl.equals("")) {
                apiBaseUrl =  getDefaultApiBaseUrl();
            }
            return apiBaseUrl;
        }

        /**
         * Each of the two known package names has its own host, and any other package gets an
         * empty base URL.
         */
        private String getDefaultApiBaseUrl() {
            String actualPackage = getPackageName();
            if (actualPackage.equals("com.cydaza.rider.sta")) {
                return "https://test.rideservice.example";
            } else if (actualPackage.equals("com.cydaza.rider")) {
                return "https://rideservice.example";
            } else {
                return "";
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            unregisterReceiver(mCydazaUserLogoutReceiver);
        }

        private void handleIntent(Intent intent) {
            String userId = intent.getStringExtra(USER_ID);
            String journeyId = intent.getStringExtra(JOURNEY_ID);
            String stateType = intent.getStringExtra(STATE_TYPE);
            openWebSocket(userId, journeyId, stateType);

        }

        /**
         * No request is made for a user the store has no data for; otherwise the stored token goes
         * into the notification passed to the controller.
         */
        private void openWebSocket(String userId, String journeyId, String stateType) {
            if(userDataStore.hasDataForUser(userId)) {
                String authToken = userDataStore.getStoredUser(userId).getAuth_token();
                UserJourneyNotification notification = new UserJourneyNotification(userId, authToken, journeyId, StateType.fromString(stateType));
                quaneVanController.onNewNotificationReceived(notification);
            }
        }

        /**
         * Reads the user id under the extra key USER_ID and closes that user's socket and
         * notifications, but only if the store has data for that user.
         */
        BroadcastReceiver mCydazaUserLogoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String userId = intent.getStringExtra("USER_ID");
                if(userDataStore.hasDataForUser(userId)) {
                    quaneVanController.closeUserNotifications(userId);
                }
            }
        };

}
