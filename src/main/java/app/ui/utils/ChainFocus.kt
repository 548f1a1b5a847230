package app.ui.utils

import com.cydaza.rider.presentation.customviews.form.FormEditTextField

/**
 * The keyboard's Next moves from each field to the one after it; on the last field Done runs
 * onDone with its text, when given.
 */
fun List<FormEditTextField>.chainFocus(onDone: ((String) -> Unit)? = null) {
    zipWithNext { current, next ->
        current.nextFocus = next
        next.previousFocus = current
    }
    lastOrNull()?.let { last ->
        if (onDone != null) last.editorDoneAction = onDone else last.nextFocus = null
    }
}

@JvmName("chainFocusOn")
fun chainFocus(fields: List<FormEditTextField>, onDone: (String) -> Unit) = fields.chainFocus(onDone)
