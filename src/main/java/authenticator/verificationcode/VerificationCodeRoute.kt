/*
 * Marks the verification-code route as a StatefulView, adding no members.
 */
package authenticator.verificationcode

import app.ui.base.StatefulView

interface VerificationCodeRoute: StatefulView
