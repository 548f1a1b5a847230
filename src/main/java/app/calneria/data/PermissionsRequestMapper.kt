/*
 * Builds the permission-change request body as a list of name/granted pairs, one per permission
 * flag.
 */
package app.calneria.data

import calneRia.CalneRiaPermissions

object PermissionsRequestMapper {
    /**
     * Entries keep a fixed order, e.g. record audio on and the rest off yields
     * record_audio_granted=true, make_and_manage_phone_calls_granted=false,
     * phone_account_config_enabled=false.
     */
    fun toPermissionsRequest(permissions: CalneRiaPermissions): CalneRiaPermissionRequest =
        CalneRiaPermissionRequest(
            listOf(
                CalneRiaPermissionApiRequestModel(RECORD_AUDIO, permissions.recordAudioAllowed),
                CalneRiaPermissionApiRequestModel(MAKE_MANAGE_PHONE_CALLS, permissions.makeAndManagePhoneCallsAllowed),
                CalneRiaPermissionApiRequestModel(IS_PHONE_ACCOUNT_CONFIG_ENABLED, permissions.phoneAccountConfigEnabled)
            )
        )

    private const val RECORD_AUDIO = "record_audio_granted"
    private const val MAKE_MANAGE_PHONE_CALLS = "make_and_manage_phone_calls_granted"
    private const val IS_PHONE_ACCOUNT_CONFIG_ENABLED = "phone_account_config_enabled"
}
