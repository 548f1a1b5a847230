/*
 * Maps the many text style names that screens ask for onto the few styles of the typography scale:
 * h1 to h6, body, caption, button, badge and overline. Each property is a getter that reads the
 * scale on every call, so the class holds only the scale and every name stays in step with it.
 * Many names share one style; bold, bodyStrong, subtitle and sectionTitle, for example, all give
 * h5. The functions return the same styles for screens that read them as calls.
 */
package theme3

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import app.theme3.Typography

/**
 * The text styles of the app theme, each one of the typography scale under the name of its use.
 */
@Immutable
class CydazaTypography(private val scale: Typography) {
    /**
     * Every button-like name in this class, such as action, buttonText or tertiaryButton, resolves
     * to this one button style.
     */
    val action: TextStyle get() = scale.button
    val actionLabel: TextStyle get() = scale.button
    /**
     * Badge and tag names all take the badge style, as does xxSmallMedium.
     */
    val badgeStyle: TextStyle get() = scale.badge
    val badgeText: TextStyle get() = scale.badge
    /**
     * Plain text names (body, input, value, primary, listItem and others) all resolve to body.
     */
    val baseTextStyle: TextStyle get() = scale.body
    val body: TextStyle get() = scale.body
    /**
     * Emphasised body names skip body and take h5, the same style as subtitle and headerStyle.
     */
    val bodyBold: TextStyle get() = scale.h5
    val bodyHighlight: TextStyle get() = scale.h5
    val bodyMedium: TextStyle get() = scale.body
    val bodyRegular: TextStyle get() = scale.body
    /**
     * bodySmall takes caption rather than a smaller body style, like hint, footnote and secondary.
     */
    val bodySmall: TextStyle get() = scale.caption
    val bodyStrong: TextStyle get() = scale.h5
    val bodyStyle: TextStyle get() = scale.body
    val bodyText: TextStyle get() = scale.body
    val bodyTextStyle: TextStyle get() = scale.body
    val bold: TextStyle get() = scale.h5
    val button: TextStyle get() = scale.button
    val buttonLabel: TextStyle get() = scale.button
    val buttonMedium: TextStyle get() = scale.button
    val buttonStyle: TextStyle get() = scale.button
    val buttonText: TextStyle get() = scale.button
    val caption: TextStyle get() = scale.caption
    val captionStyle: TextStyle get() = scale.caption
    /**
     * Title-like names such as title, price, toolbarTitle and collapsedTitle share h4.
     */
    val collapsedTitle: TextStyle get() = scale.h4
    val descriptionStyle: TextStyle get() = scale.body
    val detailStyle: TextStyle get() = scale.caption
    val dialogMessage: TextStyle get() = scale.body
    val disclaimerTextStyle: TextStyle get() = scale.caption
    /**
     * display and displayTitle are the only names on h1.
     */
    val display: TextStyle get() = scale.h1
    val displayTitle: TextStyle get() = scale.h1
    val footer: TextStyle get() = scale.caption
    val footnote: TextStyle get() = scale.caption
    val h6: TextStyle get() = scale.h6
    val headerStyle: TextStyle get() = scale.h5
    val headerTitle: TextStyle get() = scale.h4
    /**
     * heading and headline are the only names on h3.
     */
    val heading: TextStyle get() = scale.h3
    val headline: TextStyle get() = scale.h3
    val helper: TextStyle get() = scale.caption
    val highlightStyle: TextStyle get() = scale.h5
    val hint: TextStyle get() = scale.caption
    val input: TextStyle get() = scale.body
    val invertedSecondaryButtonText: TextStyle get() = scale.button
    val itemText: TextStyle get() = scale.body
    /**
     * Label sizes do not step one level each: labelLarge is h5, label and labelMedium are h6, and
     * labelSmall is overline.
     */
    val label: TextStyle get() = scale.h6
    val labelLarge: TextStyle get() = scale.h5
    val labelMedium: TextStyle get() = scale.h6
    val labelSmall: TextStyle get() = scale.overline
    val labelStyle: TextStyle get() = scale.h6
    val listItem: TextStyle get() = scale.body
    val mParagraph: TextStyle get() = scale.body
    val messageStyle: TextStyle get() = scale.body
    val price: TextStyle get() = scale.h4
    val primary: TextStyle get() = scale.body
    val primaryTextStyle: TextStyle get() = scale.body
    val secondary: TextStyle get() = scale.caption
    val secondaryTextStyle: TextStyle get() = scale.caption
    val sectionTitle: TextStyle get() = scale.h5
    val small: TextStyle get() = scale.caption
    val snackbarText: TextStyle get() = scale.caption
    val stopLabel: TextStyle get() = scale.h6
    val subhead: TextStyle get() = scale.h5
    val subtitle: TextStyle get() = scale.h5
    val subtitleStyle: TextStyle get() = scale.h5
    val tag: TextStyle get() = scale.badge
    val tagStyle: TextStyle get() = scale.badge
    val tertiaryButtonText: TextStyle get() = scale.button
    val textStyle: TextStyle get() = scale.body
    val title: TextStyle get() = scale.h4
    /**
     * titleLarge is the only name on h2, while titleMedium is the same h4 as title.
     */
    val titleLarge: TextStyle get() = scale.h2
    val titleMedium: TextStyle get() = scale.h4
    val titleSmall: TextStyle get() = scale.h6
    val titleStyle: TextStyle get() = scale.h4
    val toolbar: TextStyle get() = scale.h4
    val toolbarSubtitle: TextStyle get() = scale.caption
    val toolbarTitle: TextStyle get() = scale.h4
    val value: TextStyle get() = scale.body
    val xxSmallMedium: TextStyle get() = scale.badge

    @JvmName("titleOf")
    fun getTitle(): TextStyle = title

    @JvmName("bodyOf")
    fun getBody(): TextStyle = body

    // Some screens read each value as a call.
    fun actionLabel(): TextStyle = actionLabel
    /**
     * Each function returns its property, so changing a property's mapping changes the function's
     * result too.
     */
    fun badgeText(): TextStyle = badgeText
    fun baseTextStyle(): TextStyle = baseTextStyle
    fun body(): TextStyle = body
    fun bodyRegular(): TextStyle = bodyRegular
    fun bodyStrong(): TextStyle = bodyStrong
    fun bodyStyle(): TextStyle = bodyStyle
    fun bodyTextStyle(): TextStyle = bodyTextStyle
    fun button(): TextStyle = button
    fun buttonLabel(): TextStyle = buttonLabel
    fun buttonText(): TextStyle = buttonText
    fun caption(): TextStyle = caption
    fun captionStyle(): TextStyle = captionStyle
    fun dialogMessage(): TextStyle = dialogMessage
    fun disclaimerTextStyle(): TextStyle = disclaimerTextStyle
    fun displayTitle(): TextStyle = displayTitle
    fun headerTitle(): TextStyle = headerTitle
    fun heading(): TextStyle = heading
    fun headline(): TextStyle = headline
    fun helper(): TextStyle = helper
    fun hint(): TextStyle = hint
    fun input(): TextStyle = input
    fun invertedSecondaryButtonText(): TextStyle = invertedSecondaryButtonText
    fun itemText(): TextStyle = itemText
    fun label(): TextStyle = label
    fun labelStyle(): TextStyle = labelStyle
    fun messageStyle(): TextStyle = messageStyle
    fun primaryTextStyle(): TextStyle = primaryTextStyle
    fun secondaryTextStyle(): TextStyle = secondaryTextStyle
    fun sectionTitle(): TextStyle = sectionTitle
    fun snackbarText(): TextStyle = snackbarText
    fun stopLabel(): TextStyle = stopLabel
    fun subtitle(): TextStyle = subtitle
    fun subtitleStyle(): TextStyle = subtitleStyle
    fun tertiaryButtonText(): TextStyle = tertiaryButtonText
    fun textStyle(): TextStyle = textStyle
    fun title(): TextStyle = title
    fun titleStyle(): TextStyle = titleStyle
    fun toolbarSubtitle(): TextStyle = toolbarSubtitle
    fun toolbarTitle(): TextStyle = toolbarTitle

    // Further uses some screens name.
    val alertLabel: TextStyle get() = scale.caption
    /**
     * Like the names above, these resolve by kind: button names to button, alert, footer and terms
     * names to caption, and badge and overline to their own styles.
     */
    val badge: TextStyle get() = scale.badge
    val enabledLabel: TextStyle get() = scale.button
    val idleLabel: TextStyle get() = scale.button
    val footerStyle: TextStyle get() = scale.caption
    val footerText: TextStyle get() = scale.caption
    val overline: TextStyle get() = scale.overline
    val primaryButton: TextStyle get() = scale.button
    val tertiaryButton: TextStyle get() = scale.button
    val terms: TextStyle get() = scale.caption

    // Further styles read as a call.
    fun footerStyle(): TextStyle = footerStyle
    /**
     * As with the first group of functions, each returns its property's style.
     */
    fun footerText(): TextStyle = footerText
    fun overline(): TextStyle = overline
    fun primaryButton(): TextStyle = primaryButton
    fun tertiaryButton(): TextStyle = tertiaryButton

    /** The avatar badge glyph's style. */
    fun f(): TextStyle = scale.badge
}
