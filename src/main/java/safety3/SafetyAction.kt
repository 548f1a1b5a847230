/*
 * Names the safety actions, from opening the safety section to sharing a journey.
 */
package safety3

enum class SafetyAction {
    SAFETY_SECTION, CONTACT_AUTHORITIES_PHONE, CONTACT_AUTHORITIES_SMS, ADD_TRUSTED_PERSON, SEE_TRUSTED_PERSON, CONNECT_AUTHORITIES, SHARE_JOURNEY
}
