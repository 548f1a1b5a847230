/*
 * Collects dialog settings through chained setters, then build turns them into either an AppCompat
 * AlertDialog or a platform ProgressDialog and hands the result to the DialogRegistry it was
 * created with. All state lives in mutable fields, so setters may be called in any order, but
 * exactly one of useAlertType or useProgressType must run before build. Both creation paths share
 * resolveStyleId to pick a theme resource id and share the rules for message, cancelability and
 * the two buttons. Only the progress path treats the title as optional and applies indeterminate
 * settings.
 */
package app.lifecycle3

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import java.util.Locale
import logging.Logger2

/**
 * Implementation of DialogBuilder.
 */
class DialogBuilderImpl(
    private var cancelable: Boolean? = null,
    private var context: Context? = null,
    private var fallbackThemeName: String = "undefined",
    private var fallbackThemeId: Int = 0,
    private var indeterminate: Boolean? = null,
    private var indeterminateDrawableName: String? = null,
    private var message: String? = null,
    private var negativeButtonClickButtonListener: DialogInterface.OnClickListener? = null,
    private var negativeButtonText: String? = null,
    private var negativeButtonTextColor: Int? = null,
    private var positiveButtonClickButtonListener: DialogInterface.OnClickListener? = null,
    private var positiveButtonText: String? = null,
    private var positiveButtonTextColor: Int? = null,
    private val registry: DialogRegistry,
    private var style: String = "undefined",
    private var themeName: String = "undefined",
    private var themeId: Int = 0,
    private var title: String? = null
) : DialogBuilder {

    /**
     * Stays null until useAlertType or useProgressType sets it; both require it to be null, so
     * choosing a type twice, even the same one, throws IllegalArgumentException.
     */
    private var type: DialogType? = null

    override fun setStyle(value: String): DialogBuilderImpl {
        style = value
        return this
    }

    override fun setThemeName(value: String): DialogBuilderImpl {
        themeName = value
        return this
    }

    override fun setContext(value: Context): DialogBuilderImpl {
        context = value
        return this
    }

    override fun setCancelable(value: Boolean): DialogBuilderImpl {
        cancelable = value
        return this
    }

    override fun useAlertType(): DialogBuilderImpl {
        require(type == null)
        type = DialogType.ALERT
        return this
    }

    override fun useProgressType(): DialogBuilderImpl {
        require(type == null)
        type = DialogType.PROGRESS
        return this
    }

    override fun setFallbackThemeId(value: Int): DialogBuilderImpl {
        fallbackThemeId = value
        return this
    }

    override fun setIndeterminate(value: Boolean): DialogBuilderImpl {
        indeterminate = value
        return this
    }

    override fun setIndeterminateDrawableName(value: String): DialogBuilderImpl {
        indeterminateDrawableName = value
        return this
    }

    override fun setNegativeButtonListener(value: DialogInterface.OnClickListener): DialogBuilderImpl {
        negativeButtonClickButtonListener = value
        return this
    }

    override fun setNegativeButtonText(value: String): DialogBuilderImpl {
        negativeButtonText = value
        return this
    }

    override fun setPositiveButtonTextColor(value: Int): DialogBuilderImpl {
        positiveButtonTextColor = value
        return this
    }

    override fun setPositiveButtonListener(value: DialogInterface.OnClickListener): DialogBuilderImpl {
        positiveButtonClickButtonListener = value
        return this
    }

    override fun setPositiveButtonText(value: String): DialogBuilderImpl {
        positiveButtonText = value
        return this
    }

    override fun message(value: String): DialogBuilderImpl {
        message = value
        return this
    }

    override fun setTitle(value: String): DialogBuilderImpl {
        title = value
        return this
    }

    /**
     * Each call creates a new dialog from the current fields and registers it, so calling build
     * twice yields two registered dialogs. Registration happens only after creation succeeds; any
     * failed requirement in the create methods throws before the registry is touched.
     */
    override fun build(): Dialog {
        val type = requireNotNull(type) { "A dialog type must be selected." }

        // Build dialog.
        val dialog = when (type) {
            DialogType.ALERT -> createAlertDialog()
            DialogType.PROGRESS -> createProgressDialog()
        }

        // Add dialog to group.
        registry.addDialog(dialog)

        return dialog
    }

    /**
     * Returns 0 to mean no explicit theme. An explicit themeName or non-zero themeId wins;
     * otherwise style "white" in any case gives 0, then fallbackThemeName is looked up, then
     * fallbackThemeId is used. Example: themeName "undefined", themeId 0, style "Dark",
     * fallbackThemeName "undefined" and fallbackThemeId 0 return 0, so the caller uses the builder
     * without a theme.
     */
    private fun resolveStyleId(context: Context, resources: Resources, style: String): Int {
        if (themeName.lowercase(Locale.ROOT) == "undefined" && themeId == 0) {
            return when {
                style.lowercase(Locale.ROOT) == "white" -> {
                    // No explicit theme.
                    0
                }
                fallbackThemeName.lowercase(Locale.ROOT) != "undefined" -> resources.getIdentifier(
                    fallbackThemeName, "style", context.packageName
                )
                else -> fallbackThemeId
            }
        }

        // Reached when a theme name or id was given; when both are set, the name takes precedence.
        // getIdentifier returns 0 for an unknown style name, which callers treat as no theme.
        return if (themeName != "undefined") {
            // Get the id from name.
            resources.getIdentifier(themeName, "style", context.packageName)
        } else themeId
    }

    private fun createAlertDialog(): Dialog {
        val context = requireNotNull(context)
        val resources = context.resources

        // A style must be set.
        require(style != "undefined")

        // Determine the theme style ID.
        val styleId = resolveStyleId(context, resources, style)
        // A styleId of 0 selects the one-argument constructor, so an unresolved theme name falls
        // back to the context's own theme rather than passing 0 as a theme id.
        val sourceDialog = when (styleId == 0) {
            // Use alert dialog builder without an explicit theme.
            true -> AlertDialog.Builder(context)
            false -> AlertDialog.Builder(context, styleId)
        }

        // Message and title are parsed as legacy-mode HTML, so tags are rendered and a literal "<"
        // in the text must be written as &lt;.
        sourceDialog.setMessage(HtmlCompat.fromHtml(requireNotNull(message), HtmlCompat.FROM_HTML_MODE_LEGACY))
        // The title is mandatory here: requireNotNull throws IllegalArgumentException if setTitle
        // was never called, unlike the progress path.
        sourceDialog.setTitle(HtmlCompat.fromHtml(requireNotNull(title), HtmlCompat.FROM_HTML_MODE_LEGACY))

        // Cancelability is applied only when set, leaving the builder's own default otherwise.
        cancelable?.also { sourceDialog.setCancelable(it) }

        // Setting either the text or the listener commits to the button, and then both are
        // required; for example, setNegativeButtonText("Cancel") without a listener makes
        // requireNotNull throw.
        if (negativeButtonText != null || negativeButtonClickButtonListener != null) {
            sourceDialog.setNegativeButton(
                requireNotNull(negativeButtonText),
                requireNotNull(negativeButtonClickButtonListener)
            )
        }

        if (positiveButtonText != null || positiveButtonClickButtonListener != null) {
            sourceDialog.setPositiveButton(
                requireNotNull(positiveButtonText),
                requireNotNull(positiveButtonClickButtonListener)
            )
        }

        return sourceDialog.create().apply {
            if (style != "white") {
                setOnShowListener { _ -> }
            }
        }
    }

    /**
     * Mirrors createAlertDialog for style, theme, message, cancelability and buttons, but builds
     * the platform ProgressDialog, treats the title as optional and applies the indeterminate
     * settings.
     */
    private fun createProgressDialog(): Dialog {
        val context = requireNotNull(context)
        val resources = context.resources

        // A style must be set.
        require(style != "undefined")

        // Determine the theme style ID.
        val styleId = resolveStyleId(context, resources, style)
        val sourceDialog = when (styleId == 0) {
            // Use progress dialog without an explicit theme.
            true -> ProgressDialog(context)
            false -> ProgressDialog(context, styleId)
        }

        sourceDialog.setMessage(HtmlCompat.fromHtml(requireNotNull(message), HtmlCompat.FROM_HTML_MODE_LEGACY))

        title?.also { sourceDialog.setTitle(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)) }
        cancelable?.also { sourceDialog.setCancelable(it) }

        // The drawable name is considered only when indeterminate was set, whether true or false;
        // a drawable name without setIndeterminate has no effect.
        indeterminate?.also {
            sourceDialog.isIndeterminate = it

            indeterminateDrawableName?.also { name ->
                val indeterminateId = resources.getIdentifier(name, "drawable", context.packageName)
                // getIdentifier returns 0 for an unknown name, so a missing drawable is skipped
                // without logging; only a lookup failure on a found id reaches the catch and is
                // logged.
                if (indeterminateId != 0) {
                    try {
                        sourceDialog.setIndeterminateDrawable(resources.getDrawable(indeterminateId))
                    } catch (exception: Resources.NotFoundException) {
                        Logger2.error(
                            DialogBuilderImpl::class.java.simpleName,
                            "Resource not found: $indeterminateId",
                            exception
                        )
                    }
                }
            }
        }

        // Buttons use setButton with the BUTTON_NEGATIVE and BUTTON_POSITIVE constants and follow
        // the same rule as the alert path: giving the text or the listener makes both mandatory.
        if (negativeButtonText != null || negativeButtonClickButtonListener != null) {
            sourceDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, requireNotNull(negativeButtonText),
                requireNotNull(negativeButtonClickButtonListener)
            )
        }

        if (positiveButtonText != null || positiveButtonClickButtonListener != null) {
            sourceDialog.setButton(
                DialogInterface.BUTTON_POSITIVE, requireNotNull(positiveButtonText),
                requireNotNull(positiveButtonClickButtonListener)
            )
        }

        return sourceDialog.also {
            if (style != "white") {
                it.setOnShowListener { _ -> }
            }
        }
    }

}
