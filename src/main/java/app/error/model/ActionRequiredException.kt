/*
 * A throwable carrying an optional requested action, an error code and extra data.
 */
package app.error.model

import actions.ActionRequested

class ActionRequiredException(
        val actionRequested: ActionRequested?,
        val errorCode: String,
        val extraInfo: HashMap<String, *> = hashMapOf<String, Any>()
) : Throwable()
