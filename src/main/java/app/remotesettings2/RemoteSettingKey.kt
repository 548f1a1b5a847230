/*
 * Each constant pairs a remote configuration key with its fallback value, typed as Any.
 * possibleValues looks only at the runtime type of that default. A Boolean default yields the two
 * strings "true" and "false". A Long or String default yields an empty list, so only the Boolean
 * settings offer override choices.
 */
package app.remotesettings2

/**
 * The remote settings the app reads, each with its key in the remote configuration and the value
 * used until one is fetched. Switches may be overridden locally in the admin panel. Sensitive values
 * (keys, tokens) are masked where they are reported.
 */
enum class RemoteSettingKey(val key: String, val default: Any, val sensitive: Boolean = false) {
    /**
     * Every Boolean default here is false, so each switch is off until a fetched value says
     * otherwise.
     */
    ADDING_CASH("adding_cash", false),
    ADMOB_ENABLED("admob_enabled", false),
    ADS("ads", false),
    /**
     * An empty-string default, so possibleValues gives no choices for this setting.
     */
    ALLIES_DISCOUNT_URL("allies_discount_url", ""),
    ALVOTIA_ANALYTICS_ENABLED("alvotia_analytics_enabled", false),
    BLOCKING_BETA("blocking_beta", false),
    /**
     * Written 7L so the boxed default is a Long. An Int here would be a different boxed type under
     * Any and would not equal a Long 7.
     */
    BLOCKING_BETA_DAYS("blocking_beta_days", 7L),
    BUG_BROTHER("bug_brother", false),
    DELIVERY_CONTACT_INFO("delivery_contact_info", false),
    DIRTY_STATE("dirty_state", false),
    /**
     * One of the two constants marked sensitive; every other constant takes the false default.
     */
    EASY_STORAGE_KEY("easy_storage_key", "", sensitive = true),
    FETCH_STATE_WHEN_PUSH("fetch_state_when_push", false),
    HIRE_MINI_GAME_THEME("hire_mini_game_theme", ""),
    HIRE_SHOW_PULSE_ANIMATION("hire_show_pulse_animation", false),
    IAM_POW_ENABLED("iam_pow_enabled", false),
    IAM_POW_TARGET("iam_pow_target", 0L),
    INAPP_VOICE_PERMISSIONS_ENABLED("inapp_voice_permissions_enabled", false),
    INCODE_HOOK_DETECTION_ENABLED("incode_hook_detection_enabled", false),
    LOYALTY_PROGRAM_ENABLED("loyalty_program_enabled", false),
    MAX_ACCURACY_TO_SKIP_CONFIRM_PICKUP("max_accuracy_to_skip_confirm_pickup", 0L),
    METRICS_ENABLED("metrics_enabled", false),
    MIGRATE_EASY_SESSION("migrate_easy_session", false),
    NOTIFICATION_METRIC("notification_metric", false),
    OBSERVABILITY_ENABLED("observability_enabled", false),
    OBSERVABILITY_LOGGING_ENABLED("observability_logging_enabled", false),
    OBSERVABILITY_TARGET("observability_target", ""),
    /**
     * The second sensitive constant, alongside EASY_STORAGE_KEY.
     */
    OBSERVABILITY_TOKEN("observability_token", "", sensitive = true),
    OBSERVABILITY_TRACING_ENABLED("observability_tracing_enabled", false),
    PROMOTIONAL_BADGE_INFO("promotional_badge_info", ""),
    REQUEST_FOR_OTHER("request_for_other", false),
    RETRY_NETWORK_REQUEST_OFFLINE("retry_network_request_offline", false),
    SCA_MULTIPLE_PROVIDER("sca_multiple_provider", false),
    SEE_MORE_RESULTS_BUTTON_ENABLED("see_more_results_button_enabled", false),
    SESSION_BACKUP("session_backup", false),
    SHOW_DRIVER_BLOCK_OPTION("show_driver_block_option", false),
    SIGNUP_INCENTIVE("signup_incentive", false),
    SIGNUP_WELCOME_INCENTIVE("signup_welcome_incentive", false),
    SIGN_IN_AUTOFILL("sign_in_autofill", false),
    SOCIAL_LOGIN_ENABLED("social_login_enabled", false),
    /**
     * A Long default of 5, so this setting is not cycled in the admin panel.
     */
    TOKEN_REFRESH_RETRY_TIME("token_refresh_retry_time", 5L),
    WHATSAPP_OTP("whatsapp_otp", false),
    WHATSAPP_OTP_NUMBER("whatsapp_otp_number", ""),
    /**
     * The semicolon ends the constant list, which Kotlin requires because members follow it.
     */
    WORK_PROFILE("work_profile", false);

    /** The values the admin panel cycles through; only switches can be overridden. */
    fun possibleValues(): List<String> = if (default is Boolean) listOf("true", "false") else emptyList()
}
