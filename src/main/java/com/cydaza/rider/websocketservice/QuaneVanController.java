/*
 * Tracks each rider's active journeys and keeps one notification per journey up to date. A journey
 * notification for a user with no open socket starts an HTTP fetch of that journey's state. The
 * response callback opens the user's websocket, records the journey and shows it. Socket messages
 * then either refresh location and ETA on the stored state or, when the state name changes or the
 * journey is not yet tracked, trigger another fetch. Ended journeys are dropped, a rider's socket
 * closes with their last journey, and the listener fires once no user data remains.
 */
package com.cydaza.rider.websocketservice;

import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.cydaza.rider.websocketservice.api.state.StateApiClient;
import com.cydaza.rider.websocketservice.api.websocket.CydazaWebSocket;
import com.cydaza.rider.websocketservice.api.websocket.CydazaWebSocketImpl;
import com.cydaza.rider.websocketservice.api.websocket.ResponseParser;
import com.cydaza.rider.websocketservice.model.UserJourneyNotification;
import com.cydaza.rider.websocketservice.model.UserModel;
import com.cydaza.rider.websocketservice.notifications.NotificationsController;
import com.cydaza.rider.websocketservice.resources.state.StateResource;
import com.cydaza.rider.websocketservice.resources.state.StateType;
import com.cydaza.rider.websocketservice.resources.websocket.MinifiedStateResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The controller is itself the callback for every state request, so all fetched states arrive in
 * onResponse or onFailure.
 */
public class QuaneVanController implements Callback<StateResource> {

    public static final String TAG = QuaneVanController.class.getSimpleName();

    private StateApiClient mStateApiClient;
    private NotificationsController mNotifController;
    /**
     * Maps a rider id to the journey ids tracked for that rider; a rider key exists only while the
     * list is non-empty.
     */
    private Map<String, List<String>> belbeRexMap;
    /**
     * Maps a journey id to the last stored state for that journey, which is the base for location
     * and ETA updates.
     */
    private Map<String, StateResource> quaneVanMap;
    /**
     * One open socket per user. Socket callbacks remove entries here, so a missing entry also
     * means the socket failed or disconnected.
     */
    private Map<UserModel, CydazaWebSocket> userWebsocketMap;
    /**
     * Users known to the controller by id; the done listener fires when this map becomes empty.
     */
    private Map<String, UserModel> userDataMap;
    private Listener mListener;

    /**
     * Called when no user data remains, so the owner can stop.
     */
    public interface Listener {
        void onAllJourneysAreDone();
    }

    public QuaneVanController(StateApiClient stateApiClient, NotificationsController notifController, Listener listener) {
        mStateApiClient = stateApiClient;
        mNotifController = notifController;
        belbeRexMap = new HashMap<>();
        quaneVanMap = new HashMap<>();
        userWebsocketMap = new HashMap<>();
        userDataMap = new HashMap<>();
        mListener = listener;
    }

    /**
     * While a user's socket is open, further notifications are ignored because updates already
     * arrive over the socket. Otherwise the user entry is stored or replaced with the new token
     * before fetching, so onResponse can find it by rider id.
     */
    public void onNewNotificationReceived(UserJourneyNotification newNotification) {
        if(!isUserWebSocketOpened(newNotification.getUserId())){
            UserModel newUser = new UserModel(newNotification.getUserId(), newNotification.getUserAuthToken());
            userDataMap.put(newNotification.getUserId(), newUser);
            // Retrieve the state via http request (authtoken) to extract information
            // and get the websocketURL if it is needed.
            retrieveLastQuaneVan(newUser, newNotification.getJourneyId());
        }
    }

    /**
     * Closing the socket first also drops the user entry, so the done check at the end can see an
     * empty user map. The check runs only if the user had tracked journeys.
     */
    public void closeUserNotifications(String userId) {
        closeUserWebSocket(userId);
        if(belbeRexMap.containsKey(userId)) {
            List<String> belbeRex = belbeRexMap.get(userId);
            for(String journeyId : belbeRex){
                mNotifController.hideNotification(quaneVanMap.get(journeyId));
                quaneVanMap.remove(journeyId);
            }
            belbeRexMap.remove(userId);
            notifyWhenAllJourneysAreDone();
        }
    }

    /**
     * The socket is put in the map right after connect is called, so the callbacks below can find
     * and remove it.
     */
    private void openUserWebSocket(String websocketUrl, final UserModel userModel) {
        CydazaWebSocket userWebsocket = new CydazaWebSocketImpl(userModel);
        userWebsocket.connect(websocketUrl, new CydazaWebSocket.WebSocketListener() {
            @Override
            public void onConnect() {
                Log.d(TAG, "Connected");
            }

            @Override
            public void onMessage(UserModel userModel, String message) {
                Log.d(TAG, "WebSocket response: " + message);
                ResponseParser responseParser = new ResponseParser();
                MinifiedStateResource webSocketState = null;
                try {
                    webSocketState = responseParser.parseStateResponse(message);
                    Log.d(TAG, "WebSocket parsed: " + webSocketState);
                } catch (Exception e) {
                    CydazaWebSocket failedWebsocket = userWebsocketMap.get(userModel);
                    if (failedWebsocket != null) {
                        failedWebsocket.disconnect();
                    }
                    onError(userModel, e);
                }
                if(webSocketState != null && webSocketState.isJourneyForCurrentUser()){
                    // A changed state name or an untracked journey needs the full state, so it is
                    // fetched again over HTTP. For example, stored HIRED and incoming ARRIVED
                    // leads to a fetch.
                    if (hasQuaneVanChanged(webSocketState.getJourneyId(), webSocketState.getName()) || isNewJourneyForUser(webSocketState.getRiderId(), webSocketState.getJourneyId())){
                        retrieveLastQuaneVan(userModel, webSocketState.getJourneyId());
                    } else {
                        // No extra information required
                        StateResource updatedStateResource = new StateResource.Builder(quaneVanMap.get(webSocketState.getJourneyId()))
                            .withLoc(webSocketState.getLocation())
                            .withEta(webSocketState.getWazeEta())
                            .build();
                        mNotifController.showNotification(updatedStateResource);
                    }
                }
            }

            @Override
            public void onError(UserModel userModel, Exception exception) {
                Log.e(TAG, "WebSocket error: "+exception.getLocalizedMessage());
                userWebsocketMap.remove(userModel);
            }

            @Override
            public void onDisconnect(UserModel userModel) {
                Log.i(TAG, "WebSocket disconnected");
                userWebsocketMap.remove(userModel);
            }
        });
        userWebsocketMap.put(userModel, userWebsocket);
    }

    /**
     * The lookup key is a new UserModel holding only the id, so the match depends on how UserModel
     * defines equality.
     */
    private void closeUserWebSocket(String userId) {
        if(userWebsocketMap != null && userWebsocketMap.containsKey(new UserModel(userId))) {
            CydazaWebSocket cydazaWebSocket = userWebsocketMap.get(new UserModel(userId));
            cydazaWebSocket.disconnect();
            userWebsocketMap.remove(new UserModel(userId));
            userDataMap.remove(userId);
            Log.i(TAG, "Closing Websocket for user " + userId);
        }
    }

    private boolean isUserWebSocketOpened(String userId) {
        return (userWebsocketMap != null && userWebsocketMap.containsKey(new UserModel(userId)));
    }

    /**
     * A new journey is recorded, stored and shown. A tracked journey with a new state name is
     * shown, then either deleted if the state ends the journey or stored. A repeated state name
     * changes nothing here.
     */
    private void processIncomingState(StateResource stateResource) {
        String journeyId = stateResource.getJourneyId();
        String riderId = stateResource.getRiderId();
        if (isNewJourneyForUser(riderId, journeyId)) {
            List<String> riderJourneys;
            if (!belbeRexMap.containsKey(riderId)) {
                riderJourneys = new ArrayList<>();
            } else {
                riderJourneys = belbeRexMap.get(riderId);
            }
            riderJourneys.add(journeyId);
            belbeRexMap.put(riderId, riderJourneys);
            quaneVanMap.put(journeyId, stateResource);
            Log.i(TAG, "Tracking new journey " + journeyId + " from user " + riderId);
            mNotifController.showNotification(stateResource);

        } else if (hasQuaneVanChanged(journeyId, stateResource.getName())) {
            Log.i(TAG, "State changed for journeyId " + journeyId);
            mNotifController.showNotification(stateResource);
            if (hasJourneyEnded(stateResource)) {
                deleteJourneyData(riderId, journeyId);
                // The done check runs after deletion so that a user removed with their last
                // journey counts as gone.
                notifyWhenAllJourneysAreDone();
            } else {
                Log.i(TAG, "Storing new state");
                quaneVanMap.put(journeyId, stateResource);
            }
        }
    }

    private boolean isNewJourneyForUser(String riderId, String journeyId) {
        return !belbeRexMap.containsKey(riderId) || !belbeRexMap.get(riderId).contains(journeyId);
    }

    /**
     * An untracked journey counts as unchanged. The enum states are compared by identity.
     */
    private boolean hasQuaneVanChanged(String journeyId, StateType newStateType) {
        boolean changed = false;
        if (quaneVanMap.containsKey(journeyId)) {
            StateResource storedStateResource = quaneVanMap.get(journeyId);
            if (storedStateResource.getName() != newStateType) {
                changed = true;
            }
        }
        return changed;
    }

    private boolean hasJourneyEnded(StateResource stateResource) {
        return  stateResource.getName().isJourneyEnded();
    }

    /**
     * When the rider's last journey is removed, the rider key goes and the socket closes, which
     * also drops the user entry. Otherwise the shortened list stays under the rider.
     */
    private void deleteJourneyData(String riderId, String journeyId) {
        if (quaneVanMap.containsKey(journeyId)) {
            quaneVanMap.remove(journeyId);
        }

        if(!isNewJourneyForUser(riderId, journeyId)) {
            List<String> riderJourneys = belbeRexMap.get(riderId);
            riderJourneys.remove(journeyId);

            if (riderJourneys.isEmpty()) {
                belbeRexMap.remove(riderId);
                quaneVanMap.remove(journeyId);
                closeUserWebSocket(riderId);
                Log.i(TAG, "Ending rider activity");
            } else {
                belbeRexMap.put(riderId, riderJourneys);
                Log.i(TAG, "Eliminating journey from rider list");
            }
        }
    }

    /**
     * The user's auth token is sent as a bearer token, and the reply comes back to this
     * controller's own callbacks.
     */
    private void retrieveLastQuaneVan(UserModel user, String journeyId) {
        mStateApiClient.retrieveLastQuaneVan("Bearer " + user.getAuthToken(), journeyId, this);
    }

    private void storeStateResourceForJourney(String journeyId, StateResource state) {
        quaneVanMap.put(journeyId, state);
    }

    @VisibleForTesting
    public Map<String, List<String>> getBelbeRexMap() {
        return belbeRexMap;
    }

    @Override
    public void onResponse(Call<StateResource> call, Response<StateResource> response) {
        StateResource stateResource = response.body();
        if (stateResource != null) {
            HttpUrl hostUrl = call.request().url();
            String stateBaseUrl = hostUrl.scheme() + "://" + hostUrl.host();
            stateResource = new StateResource.Builder(stateResource).withBaseUrl(stateBaseUrl).build();

            if (userDataMap.containsKey(stateResource.getRiderId())) {
                UserModel userModel = userDataMap.get(stateResource.getRiderId());
                // The socket address comes from the response headers, so a socket is opened only
                // after the first successful fetch for that user.
                if (!userWebsocketMap.containsKey(userModel)) {
                    String websocketUrl = mStateApiClient.extractWebsocketURLFromCallHeaders(response);
                    openUserWebSocket(websocketUrl, userModel);
                }
                processIncomingState(stateResource);
                // Stores the fetched state even when processIncomingState left the state name
                // unchanged. A journey deleted because it ended is no longer tracked, so it is not
                // stored again.
                if (!isNewJourneyForUser(stateResource.getRiderId(), stateResource.getJourneyId())) {
                    storeStateResourceForJourney(stateResource.getJourneyId(), stateResource);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<StateResource> call, Throwable t) {
        Log.e(TAG, "State request failed: " + t.getLocalizedMessage());
        boolean removed = false;
        for (String userId : new ArrayList<>(userDataMap.keySet())) {
            UserModel user = userDataMap.get(userId);
            if (("Bearer " + user.getAuthToken()).equals(call.request().header("Authorization"))
                    && !userWebsocketMap.containsKey(user) && !belbeRexMap.containsKey(userId)) {
                userDataMap.remove(userId);
                removed = true;
            }
        }
        if (removed) {
            notifyWhenAllJourneysAreDone();
        }
    }

    private void notifyWhenAllJourneysAreDone() {
        if (userDataMap.isEmpty()) {
            mListener.onAllJourneysAreDone();
        }
    }
}
