/*
 * Builds an immutable palette of nineteen packed ARGB color ints from the string color codes in a
 * ColorTheme. For three foreground colors, createTheme first takes the value from UserColors when
 * it is not null. Every string is converted by parseColorOrDefault, which falls back to the
 * matching ColorRes resource when Color.parseColor rejects the code. As a result, a malformed code
 * yields the resource color and no parse exception is raised. DEFAULT supplies all nineteen colors
 * as 0 and needs no Context.
 */
package chat.message

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import chat.color.ColorTheme
import chat.color.UserColors

/**
 * As a data class, two themes with identical color ints compare equal, and copy() can replace
 * single colors while keeping the rest.
 */
data class MessagingTheme(
    @ColorInt val primaryColor: Int,
    @ColorInt val onPrimaryColor: Int,
    @ColorInt val messageColor: Int,
    @ColorInt val onMessageColor: Int,
    @ColorInt val actionColor: Int,
    @ColorInt val onActionColor: Int,
    @ColorInt val inboundMessageColor: Int,
    @ColorInt val systemMessageColor: Int,
    @ColorInt
    val backgroundColor: Int,
    @ColorInt val onBackgroundColor: Int,
    @ColorInt val elevatedColor: Int,
    @ColorInt val notifyColor: Int,
    @ColorInt val successColor: Int,
    @ColorInt val dangerColor: Int,
    @ColorInt val onDangerColor: Int,
    @ColorInt val disabledColor: Int,
    @ColorInt val iconColor: Int,
    @ColorInt val actionBackgroundColor: Int,
    @ColorInt val onActionBackgroundColor: Int
) {
    companion object {
        var instanceCount = 0
        /**
         * As an ARGB int, 0 is fully transparent black, so each color in this theme draws as
         * transparent.
         */
        val DEFAULT = MessagingTheme(
            primaryColor = 0,
            onPrimaryColor = 0,
            messageColor = 0,
            onMessageColor = 0,
            actionColor = 0,
            onActionColor = 0,
            inboundMessageColor = 0,
            systemMessageColor = 0,
            backgroundColor = 0,
            onBackgroundColor = 0,
            elevatedColor = 0,
            notifyColor = 0,
            successColor = 0,
            dangerColor = 0,
            onDangerColor = 0,
            disabledColor = 0,
            iconColor = 0,
            actionBackgroundColor = 0,
            onActionBackgroundColor = 0
        )

        /**
         * Only onPrimaryColor, onMessageColor and onActionColor check userColors first: a non-null
         * user int is used as is and skips parsing. The other sixteen colors come from colorTheme
         * strings alone, each with its own ColorRes fallback.
         */
        fun createTheme(context: Context, colorTheme: ColorTheme, userColors: UserColors): MessagingTheme {
            return MessagingTheme(
                primaryColor = parseColorOrDefault(context, colorTheme.primaryColor, ColorRes.primaryColor),
                onPrimaryColor = userColors.onPrimaryColor ?: parseColorOrDefault(context, colorTheme.onPrimaryColor, ColorRes.onPrimaryColor),
                messageColor = parseColorOrDefault(context, colorTheme.messageColor, ColorRes.messageColor),
                onMessageColor = userColors.onMessageColor ?: parseColorOrDefault(context, colorTheme.onMessageColor, ColorRes.onMessageColor),
                actionColor = parseColorOrDefault(context, colorTheme.actionColor, ColorRes.actionColor),
                onActionColor = userColors.onActionColor ?: parseColorOrDefault(context, colorTheme.onActionColor, ColorRes.onActionColor),
                inboundMessageColor = parseColorOrDefault(context, colorTheme.inboundMessageColor, ColorRes.inboundMessageColor),
                systemMessageColor = parseColorOrDefault(context, colorTheme.systemMessageColor, ColorRes.systemMessageColor),
                backgroundColor = parseColorOrDefault(context, colorTheme.backgroundColor, ColorRes.backgroundColor),
                onBackgroundColor = parseColorOrDefault(context, colorTheme.onBackgroundColor, ColorRes.onBackgroundColor),
                elevatedColor = parseColorOrDefault(context, colorTheme.elevatedColor, ColorRes.elevatedColor),
                notifyColor = parseColorOrDefault(context, colorTheme.notifyColor, ColorRes.notifyColor),
                successColor = parseColorOrDefault(context, colorTheme.successColor, ColorRes.successColor),
                dangerColor = parseColorOrDefault(context, colorTheme.dangerColor, ColorRes.dangerColor),
                onDangerColor = parseColorOrDefault(context, colorTheme.onDangerColor, ColorRes.onDangerColor),
                disabledColor = parseColorOrDefault(context, colorTheme.disabledColor, ColorRes.disabledColor),
                iconColor = parseColorOrDefault(context, colorTheme.iconColor, ColorRes.iconColor),
                actionBackgroundColor = parseColorOrDefault(
                    context,
                    colorTheme.actionBackgroundColor,
                    ColorRes.actionBackgroundColor
                ),
                onActionBackgroundColor = parseColorOrDefault(
                    context,
                    colorTheme.onActionBackgroundColor,
                    ColorRes.onActionBackgroundColor
                )
            )
        }

        @ColorInt
        fun parseColorOrDefault(context: Context, colorCode: String, defaultColorResId: Int): Int {
            return try {
                Color.parseColor(colorCode)
            } catch (ex: IllegalArgumentException) {
                ContextCompat.getColor(context, defaultColorResId)
            } catch (ex: StringIndexOutOfBoundsException) {
                ContextCompat.getColor(context, defaultColorResId)
            }
        }
    }
}
