/*
 * Holds the broadcast action strings for user, taxi, payment method, state, vehicle and journey
 * events, each following the entity:action[:status] pattern described below or a close variant of
 * it. Success and error pairs share an entity and an action and differ only in the last part.
 */
package com.cydaza.rider.util;

/**
 * Broadcast action names used to notify events.
 *
 * Naming conventions:
 * - entity:action[:status]
 * Error statuses used:
 * - error
 * - error:network
 * - error:forbidden
 */
public class BroadcastUtils {

    /**
     * Private so the class is never instantiated; it only carries constants.
     */
    private BroadcastUtils() {
    }

    /**
     * User
     **/
    public static final String BROADCAST_USER_RESET_PASSWORD = "user:resetpassword";

    public static final String BROADCAST_USER_AUTH_ERROR = "user:auth:error";

    public static final String BROADCAST_USER_NETWORK_ERROR = "user:networkerror";

    public static final String BROADCAST_USER_UPDATE_SUCCESS = "user:updateFromJson:success";
    /**
     * Same prefix as the success action above; a receiver that handles both has to register each
     * exact string.
     */
    public static final String BROADCAST_USER_UPDATE_ERROR = "user:updateFromJson:error";

    public static final String BROADCAST_USER_NO_CONNECTION_ERROR = "user:error_no_connection";

    /**
     * Taxi collection
     **/
    public static final String BROADCAST_TAXI_COLLECTION_FETCH_SUCCESS = "taxi_collection:fetch:success";


    /**
     * Payment method collection
     **/
    public static final String BROADCAST_PAYMENT_METHOD_COLLECTION_FETCH_SUCCESS = "payment_method_collection:fetch:success";
    public static final String BROADCAST_PAYMENT_METHOD_COLLECTION_FETCH_ERROR = "payment_method_collection:fetch:error";
    /**
     * Its entity is payment_collection, not payment_method_collection like its neighbours, so the
     * string must be matched exactly as written.
     */
    public static final String BROADCAST_PAYMENT_COLLECTION_DELETE_SUCCESS = "payment_collection:delete:success";
    public static final String BROADCAST_PAYMENT_METHOD_DELETE_ERROR_FORBIDDEN = "payment_method_collection:delete:error:forbidden";

    public static final String BROADCAST_STATE_UPDATE_SUCCESS = "state:updateFromJson:success";
    public static final String BROADCAST_STATE_CHANGE_SUCCESS = "state:change:success";

    /**
     * Puts the error:network status directly after the entity, with no action part.
     */
    public static final String BROADCAST_STATE_NETWORK_ERROR = "state:error:network";
    public static final String BROADCAST_VEHICLE_COLLECTION_NETWORK_ERROR = "vehicle_collection:fetch:error:network";

    public static final String BROADCAST_JOURNEY_UPDATE_SUCCESS = "journey:updateFromJson:success";
    public static final String BROADCAST_JOURNEY_UPDATE_ERROR = "journey:updateFromJson:error";


    public static final String BROADCAST_JOURNEY_SUBMIT_RATING_SUCCESS = "journey:submit_rating:success";
    public static final String BROADCAST_JOURNEY_SUBMIT_RATING_ERROR = "journey:submit_rating:error";

    public static final String BROADCAST_VEHICLE_COLLECTION_UPDATE_SUCCESS = "vehicle_collection:updateFromJson:success";

}
