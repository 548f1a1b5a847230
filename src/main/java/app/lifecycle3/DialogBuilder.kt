package app.lifecycle3

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * Fluent builder: every setter returns the builder so calls can be chained, and build() ends the
 * chain. Exactly one of useAlertType or useProgressType must be called; calling none or a second
 * one throws IllegalArgumentException. A button needs both its label and its listener; setting
 * only one of them also makes build() throw.
 */
interface DialogBuilder {

    /**
     * Mandatory. Style of the dialog; "white" keeps the default theme.
     */
    fun setStyle(value: String): DialogBuilder

    /**
     * Optional. Name of dialog theme.
     */
    fun setThemeName(value: String): DialogBuilder

    /**
     * Mandatory.
     */
    fun setContext(value: Context): DialogBuilder

    /**
     * Optional. Define whether the dialog is cancelable with BACK key.
     */
    fun setCancelable(value: Boolean): DialogBuilder

    /**
     * Define dialog type as [AlertDialog]. You must set the style.
     */
    fun useAlertType(): DialogBuilder

    /**
     * Define dialog type as [ProgressDialog]. You must set the style.
     */
    fun useProgressType(): DialogBuilder

    /**
     * Optional. Define fallback theme id, used when no theme is set.
     */
    fun setFallbackThemeId(value: Int): DialogBuilder

    /**
     * Optional. Define indeterminate status. Applicable [ProgressDialog].
     */
    fun setIndeterminate(value: Boolean): DialogBuilder

    /**
     * Optional. Define drawable name of indeterminate animation [default none].
     * Applicable [ProgressDialog] with indeterminate status set.
     */
    fun setIndeterminateDrawableName(value: String): DialogBuilder

    /**
     * Optional. Define the listener for optional label of [negative button].
     */
    fun setNegativeButtonListener(value: DialogInterface.OnClickListener): DialogBuilder

    /**
     * Optional. Label of negative button [default none].
     */
    fun setNegativeButtonText(value: String): DialogBuilder

    /**
     * Optional. Text color of positive button.
     */
    fun setPositiveButtonTextColor(value: Int): DialogBuilder

    /**
     * Optional. Define the listener for optional label of [positive button].
     */
    fun setPositiveButtonListener(value: DialogInterface.OnClickListener): DialogBuilder

    /**
     * Optional. Label of positive button [default none].
     */
    fun setPositiveButtonText(value: String): DialogBuilder

    /**
     * Mandatory. Text content of message.
     */
    fun message(value: String): DialogBuilder

    /**
     * Text content of title. Mandatory for [AlertDialog], optional for [ProgressDialog].
     */
    fun setTitle(value: String): DialogBuilder

    /**
     * Build the dialog and add it to the registry.
     */
    fun build(): Dialog

}
