/*
 * A form view contract that adds nothing to StatefulView.
 */
package authenticator.form

import app.ui.base.StatefulView

internal interface FormState : StatefulView
