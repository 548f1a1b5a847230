/*
 * Shared string and int constants: server addresses, intent extras, bundle keys, JSON field names
 * for requests and responses, and SharedPreferences keys with their defaults. Several values are
 * reused across these groups, so one string can serve as a JSON key, a bundle key and a preference
 * key at once.
 */
package com.cydaza.rider.util;

/**
 * Constant value that are internally used within the app
 */
public class Constants {

    public static final int NOTIFICATION_ID = 0;
    public static final String GCM_SENDER = "YOUR_GCM_SENDER_ID";
    public static final String TERMS_AND_CONDITIONS_URL = "http://www.rides.example/terms_of_use";
    public static final String PRIVACY_POLICY_URL = "http://www.rides.example/privacy_policy";
    public static final String FAQ_URL = "http://www.rides.example/help";
    public static final String SERVER_URL_REST = "https://rides.example";
    public static final String SERVER_DOMAIN = "rides.example";
    /**
     * Built from SERVER_URL_REST at class initialization, so changing the base address moves both
     * derived addresses with it.
     */
    public static final String DEFAULT_MOBILE_URL = SERVER_URL_REST + "/mobile";
    /**
     * Ends with a slash, so appending a journey identifier directly gives a path beneath it.
     */
    public static final String DEFAULT_SHARE_JOURNEY_URL = SERVER_URL_REST + "/j/";

    public static final String STATE_REGISTRATION_STEP = "registration_step";

    public static final String DEFAULT_CONTACT_EMAIL = "info@rides.example";

    /**
     * Date pattern with a quoted literal T between date and time, 24-hour hours and seconds, and
     * no millisecond or time zone field.
     */
    public static final String DEFAULT_FORMATTER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String INTENT_FORCE_REFRESH = "refresh";
    public static final String INTENT_MENU_ITEM = "menu_item";
    public static final String INTENT_MENU_ITEM_ORDER = "order_cydaza";
    public static final String INTENT_MENU_ITEM_ACTIVE_RESERVATIONS = "active_reservations";
    public static final String INTENT_JOURNEY_ID = "journey_id";
    public static final String INTENT_LAUNCH_FROM_MENU = "from_menu";
    /**
     * An intent or broadcast key kept here rather than in BroadcastUtils.
     */
    public static final String BROADCAST_RESERVED_JOURNEY_ID = "reserved_journey_id";

    /**
     * Key for object identifiers in server JSON, with a leading underscore.
     */
    public static final String JSON_ID = "_id";
    public static final String JSON_REGIONID = "region_id";
    public static final String JSON_LOC = "loc";
    public static final String JSON_TAXI = "taxi";
    public static final String JSON_RIDER = "rider";
    public static final String JSON_DRIVER = "driver";
    public static final String JSON_SCORE = "score";


    public static final String JSON_DESCRIPTION = "description";
    public static final String JSON_EMAIL = "email";
    public static final String JSON_EMAILS = "emails";
    public static final String JSON_MOBILE = "mobile";
    public static final String JSON_MOBILE_CC = "mobile_cc";
    public static final String JSON_MOBILE_NUM = "mobile_num";
    public static final String JSON_COUNTRY = "country";
    public static final String JSON_COUNTRY_PREFIX = "prefix";
    public static final String JSON_COUNTRY_CODE = "code";

    public static final String JSON_ACCEPTED_AT = "accepted_at";
    public static final String JSON_INVITATION_CODE = "invitation_code";
    public static final String JSON_INVITATION_VALUE = "invitation_value";

    public static final String JSON_ACCURACY = "accuracy";

    public static final String JSON_AUTH_TOKEN = "auth_token";

    public static final String JSON_RECEIVED_AT = "received_at";
    public static final String JSON_USED_AT = "used_at";
    public static final String JSON_JOURNEY = "journey";

    /**
     * Same string as JSON_SELECTED_PAYMENT_METHOD_ID below, so a bundle and a JSON body share the
     * key.
     */
    public static final String BUNDLE_PAYMENT_METHOD_ID = "payment_method_id";

    public static final String JSON_PAYMENT_METHODS = "payment_methods";
    public static final String JSON_RESERVED_ONLY = "reserved_only";
    public static final String JSON_SELECTED_PAYMENT_METHOD_ID = "payment_method_id";
    /**
     * Same value as INTENT_JOURNEY_ID.
     */
    public static final String JSON_JOURNEYID = "journey_id";

    public static final String BUNDLE_FEEDBACK_COMMENT = "feedback_comment";
    public static final String BUNDLE_DRIVER_MESSAGE = "msg";
    public static final String BUNDLE_STATE_TYPE = "bundle_state";

    public static final String BUNDLE_LOCATION = "location";
    public static final String BUNDLE_PAYMENT_METHOD = "payment";
    public static final String BUNDLE_REFRESH_BUILDER = "bundle_refresh_builder";
    public static final String BUNDLE_CALLING_ACTIVITY = "bundle_parent_activity";
    public static final String BUNDLE_COUNTRY_COLLECTION = "bundle_countries";
    public static final String BUNDLE_START_TYPE = "bundle_start_type";
    public static final String BUNDLE_COUNTRY_NAME = "name";
    public static final String BUNDLE_CLEAR_ADDRESS = "clear_address";
    public static final String BUNDLE_RESERVATION_DATE = "bundle_reservation_date";


    public static final int DEFAULT_ZOOM_LEVEL = 18;

    /**
     * Analytics uses this key for the event name in every payload it posts; BUNDLE_COUNTRY_NAME
     * and PREFS_USER_NAME hold the same string.
     */
    public static final String JSON_NAME = "name";
    public static final String JSON_DISTANCE = "distance";

    public static final String JSON_CURRENT_PASSWORD = "current_password";
    public static final String JSON_NEW_PASSWORD = "password";
    public static final String JSON_PASSWORD_CONFIRM = "password_confirmation";

    public static final String JSON_AVATAR_URL = "avatar_url";
    public static final String JSON_RECIPIENT_AVATAR_URL = "recipient_avatar_url";
    public static final String JSON_RECIPIENT_FULL_NAME = "recipient_full_name";

    public static final String JSON_ICON = "icon";
    public static final String JSON_SURNAME = "surname";

    public static final String JSON_PAYMENT_METHOD_REQUIRED = "payment_method_required";


    /**
     * Changing this value would leave entries already saved under the old key unread.
     */
    public static final String PREFS_GCM = "C2DM";
    public static final String PREFS_GCM_DEFAULT = "";

    /**
     * Default returned when the first-open preference is missing.
     */
    public static final String PREFS_FIRST_OPEN = "firstOpen";
    public static final String PREFS_FIRST_OPEN_DEFAULT = "";

    public static final String PREFS_APP_VERSION = "appVersion";
    public static final String PREFS_FIRST_INVITED = "firstInvited";

    /**
     * User preference keys mostly reuse the JSON key strings for the same field; for example,
     * PREFS_USER_EMAIL and JSON_EMAIL are both "email".
     */
    public static final String PREFS_USER_ID = "id";
    public static final String PREFS_USER_NAME = "name";
    public static final String PREFS_USER_EMAIL = "email";
    public static final String PREFS_USER_PHONE_NUMBER = "phone_number";
    public static final String PREFS_USER_PASSWORD = "password";
    public static final String PREFS_USER_AVATAR_URL = "avatar_url";
    public static final String PREFS_USER_MOBILE_CC = "mobile_cc";
    public static final String PREFS_USER_MOBILE_NUM = "mobile_num";
    public static final String PREFS_USER_COUNTRY = "country";
    public static final String PREFS_INVITATION_CODE = "invitation_code";
    public static final String PREFS_INVITATION_VALUE = "invitation_value";
    public static final String PREFS_USER_SURNAME = "surname";

    /**
     * Same string as JSON_AUTH_TOKEN, which is the key AuthToken actually reads and writes.
     */
    public static final String PREFS_AUTH_TOKEN = "auth_token";
    /**
     * AuthToken.isEmptyAuthToken compares the stored token to this default ignoring case, so a
     * reset token, written as an empty string, counts as absent.
     */
    public static final String PREFS_AUTH_TOKEN_DEFAULT = "";

    /**
     * Latitude and longitude travel as separate bundle entries next to the address name and city.
     */
    public static final String BUNDLE_ADDRESS_NAME = "address_name";
    public static final String BUNDLE_ADDRESS_CITY = "address_city";
    public static final String BUNDLE_ADDRESS_LAT = "address_lat";
    public static final String BUNDLE_ADDRESS_LON = "address_lon";

}
