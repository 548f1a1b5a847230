/*
 * Marker type that the navigator uses as the key for saving the prompt's result.
 */
package idprompt

import app.ui.base.StatefulView

interface IdPromptResultKey : StatefulView
