/*
 * Collects 38 resource ids that override the default styling of the SDK's views, in a read-only
 * object built through the nested Builder. The builder starts every entry at -1. Each setter
 * overwrites one entry and returns the builder, and build() copies all the entries into a new
 * instance. Callers read the public final fields directly, since there are no getters, and should
 * treat -1 as "not set". No value is range-checked: any int, including 0, is stored as given.
 */
package com.telrofen.welcome_sdk;

/**
 * Style resources the SDK views apply in place of their XML defaults (see ThemeConfiguration.kt
 * for the JSON form). Every value is a resource id; -1 means the theme does not set it.
 */
public final class ThemeConfiguration {
    /**
     * This is -1 when the builder never set it. The same holds for every field below.
     */
    public final int customTheme;
    /**
     * The four headline styles are independent of each other, so setting headline1Style leaves
     * headline2Style through headline4Style at -1.
     */
    public final int headline1Style;
    public final int headline2Style;
    public final int headline3Style;
    public final int headline4Style;
    /**
     * The body text styles are separate entries. A theme that sets only bodyBigStyle still reports
     * -1 for the lead, quote and long-text styles.
     */
    public final int bodyBigStyle;
    public final int bodyLeadStyle;
    public final int bodyQuoteStyle;
    public final int bodyLongTextStyle;
    public final int labelBigStyle;
    public final int labelSmallStyle;
    public final int bottomSheetItemStyle;
    /**
     * The big and small scan feedback styles are set separately. Neither one falls back to the
     * other.
     */
    public final int scanFeedbackTextBigStyle;
    public final int scanFeedbackTextSmallStyle;
    public final int manualCaptureInstructionsTextStyle;
    public final int inputSpecialStyle;
    public final int inputBigStyle;
    public final int inputSmallStyle;
    /**
     * The error style is its own entry. Setting inputEditTextStyle does not fill
     * inputEditTextErrorStyle, which stays at -1 until it is set.
     */
    public final int inputEditTextStyle;
    public final int inputEditTextErrorStyle;
    /**
     * inputSpinnerStyle and spinnerStyle are two distinct fields with two distinct setters.
     */
    public final int inputSpinnerStyle;
    public final int spinnerStyle;
    /**
     * Each button variant (primary, secondary, text) and each size has its own entry. The Alt
     * variant exists only for the primary big button.
     */
    public final int buttonPrimaryBigStyle;
    public final int buttonPrimaryBigAltStyle;
    public final int buttonPrimaryMediumStyle;
    public final int buttonPrimarySmallStyle;
    public final int buttonSecondaryBigStyle;
    public final int buttonSecondaryMediumStyle;
    public final int buttonSecondarySmallStyle;
    public final int buttonTextBigStyle;
    public final int buttonTextMediumStyle;
    public final int buttonTextSmallStyle;
    public final int buttonNeedHelpStyle;
    public final int buttonNeedHelpManualCaptureStyle;
    public final int dividerStyle;
    public final int countdownAnimationBackgroundStyle;
    public final int countdownAnimationTextStyle;
    /**
     * Like the style entries, logo is an int resource id that defaults to -1.
     */
    public final int logo;

    /**
     * Only Builder.build() can call this private constructor. Every final field must be assigned
     * here, or the class does not compile. A new entry therefore needs a field here, an assignment
     * here, and a builder field with its -1 default.
     */
    private ThemeConfiguration(Builder builder) {
        this.customTheme = builder.customTheme;
        this.headline1Style = builder.headline1Style;
        this.headline2Style = builder.headline2Style;
        this.headline3Style = builder.headline3Style;
        this.headline4Style = builder.headline4Style;
        this.bodyBigStyle = builder.bodyBigStyle;
        this.bodyLeadStyle = builder.bodyLeadStyle;
        this.bodyQuoteStyle = builder.bodyQuoteStyle;
        this.bodyLongTextStyle = builder.bodyLongTextStyle;
        this.labelBigStyle = builder.labelBigStyle;
        this.labelSmallStyle = builder.labelSmallStyle;
        this.bottomSheetItemStyle = builder.bottomSheetItemStyle;
        this.scanFeedbackTextBigStyle = builder.scanFeedbackTextBigStyle;
        this.scanFeedbackTextSmallStyle = builder.scanFeedbackTextSmallStyle;
        this.manualCaptureInstructionsTextStyle = builder.manualCaptureInstructionsTextStyle;
        this.inputSpecialStyle = builder.inputSpecialStyle;
        this.inputBigStyle = builder.inputBigStyle;
        this.inputSmallStyle = builder.inputSmallStyle;
        this.inputEditTextStyle = builder.inputEditTextStyle;
        this.inputEditTextErrorStyle = builder.inputEditTextErrorStyle;
        this.inputSpinnerStyle = builder.inputSpinnerStyle;
        this.spinnerStyle = builder.spinnerStyle;
        this.buttonPrimaryBigStyle = builder.buttonPrimaryBigStyle;
        this.buttonPrimaryBigAltStyle = builder.buttonPrimaryBigAltStyle;
        this.buttonPrimaryMediumStyle = builder.buttonPrimaryMediumStyle;
        this.buttonPrimarySmallStyle = builder.buttonPrimarySmallStyle;
        this.buttonSecondaryBigStyle = builder.buttonSecondaryBigStyle;
        this.buttonSecondaryMediumStyle = builder.buttonSecondaryMediumStyle;
        this.buttonSecondarySmallStyle = builder.buttonSecondarySmallStyle;
        this.buttonTextBigStyle = builder.buttonTextBigStyle;
        this.buttonTextMediumStyle = builder.buttonTextMediumStyle;
        this.buttonTextSmallStyle = builder.buttonTextSmallStyle;
        this.buttonNeedHelpStyle = builder.buttonNeedHelpStyle;
        this.buttonNeedHelpManualCaptureStyle = builder.buttonNeedHelpManualCaptureStyle;
        this.dividerStyle = builder.dividerStyle;
        this.countdownAnimationBackgroundStyle = builder.countdownAnimationBackgroundStyle;
        this.countdownAnimationTextStyle = builder.countdownAnimationTextStyle;
        this.logo = builder.logo;
    }

    public static final class Builder {
        /**
         * The -1 defaults let readers tell an unset entry apart from a set one. A builder field
         * declared without "= -1" would start at 0 instead.
         */
        private int customTheme = -1;
        private int headline1Style = -1;
        private int headline2Style = -1;
        private int headline3Style = -1;
        private int headline4Style = -1;
        private int bodyBigStyle = -1;
        private int bodyLeadStyle = -1;
        private int bodyQuoteStyle = -1;
        private int bodyLongTextStyle = -1;
        private int labelBigStyle = -1;
        private int labelSmallStyle = -1;
        private int bottomSheetItemStyle = -1;
        private int scanFeedbackTextBigStyle = -1;
        private int scanFeedbackTextSmallStyle = -1;
        private int manualCaptureInstructionsTextStyle = -1;
        private int inputSpecialStyle = -1;
        private int inputBigStyle = -1;
        private int inputSmallStyle = -1;
        private int inputEditTextStyle = -1;
        private int inputEditTextErrorStyle = -1;
        private int inputSpinnerStyle = -1;
        private int spinnerStyle = -1;
        private int buttonPrimaryBigStyle = -1;
        private int buttonPrimaryBigAltStyle = -1;
        private int buttonPrimaryMediumStyle = -1;
        private int buttonPrimarySmallStyle = -1;
        private int buttonSecondaryBigStyle = -1;
        private int buttonSecondaryMediumStyle = -1;
        private int buttonSecondarySmallStyle = -1;
        private int buttonTextBigStyle = -1;
        private int buttonTextMediumStyle = -1;
        private int buttonTextSmallStyle = -1;
        private int buttonNeedHelpStyle = -1;
        private int buttonNeedHelpManualCaptureStyle = -1;
        private int dividerStyle = -1;
        private int countdownAnimationBackgroundStyle = -1;
        private int countdownAnimationTextStyle = -1;
        private int logo = -1;

        /**
         * The value is stored unchecked. Passing -1 marks the entry as unset again.
         */
        public Builder setCustomTheme(int customTheme) {
            this.customTheme = customTheme;
            return this;
        }

        /**
         * Each setter writes one field and returns this, so calls can be chained in any order.
         * When a field is set twice, the last call wins.
         */
        public Builder setHeadline1Style(int headline1Style) {
            this.headline1Style = headline1Style;
            return this;
        }

        public Builder setHeadline2Style(int headline2Style) {
            this.headline2Style = headline2Style;
            return this;
        }

        public Builder setHeadline3Style(int headline3Style) {
            this.headline3Style = headline3Style;
            return this;
        }

        public Builder setHeadline4Style(int headline4Style) {
            this.headline4Style = headline4Style;
            return this;
        }

        public Builder setBodyBigStyle(int bodyBigStyle) {
            this.bodyBigStyle = bodyBigStyle;
            return this;
        }

        public Builder setBodyLeadStyle(int bodyLeadStyle) {
            this.bodyLeadStyle = bodyLeadStyle;
            return this;
        }

        public Builder setBodyQuoteStyle(int bodyQuoteStyle) {
            this.bodyQuoteStyle = bodyQuoteStyle;
            return this;
        }

        public Builder setBodyLongTextStyle(int bodyLongTextStyle) {
            this.bodyLongTextStyle = bodyLongTextStyle;
            return this;
        }

        public Builder setLabelBigStyle(int labelBigStyle) {
            this.labelBigStyle = labelBigStyle;
            return this;
        }

        public Builder setLabelSmallStyle(int labelSmallStyle) {
            this.labelSmallStyle = labelSmallStyle;
            return this;
        }

        public Builder setBottomSheetItemStyle(int bottomSheetItemStyle) {
            this.bottomSheetItemStyle = bottomSheetItemStyle;
            return this;
        }

        public Builder setScanFeedbackTextBigStyle(int scanFeedbackTextBigStyle) {
            this.scanFeedbackTextBigStyle = scanFeedbackTextBigStyle;
            return this;
        }

        public Builder setScanFeedbackTextSmallStyle(int scanFeedbackTextSmallStyle) {
            this.scanFeedbackTextSmallStyle = scanFeedbackTextSmallStyle;
            return this;
        }

        /**
         * This sets only the manual-capture instruction text. The manual-capture need-help button
         * has its own setter further down.
         */
        public Builder setManualCaptureInstructionsTextStyle(int manualCaptureInstructionsTextStyle) {
            this.manualCaptureInstructionsTextStyle = manualCaptureInstructionsTextStyle;
            return this;
        }

        public Builder setInputSpecialStyle(int inputSpecialStyle) {
            this.inputSpecialStyle = inputSpecialStyle;
            return this;
        }

        public Builder setInputBigStyle(int inputBigStyle) {
            this.inputBigStyle = inputBigStyle;
            return this;
        }

        public Builder setInputSmallStyle(int inputSmallStyle) {
            this.inputSmallStyle = inputSmallStyle;
            return this;
        }

        public Builder setInputEditTextStyle(int inputEditTextStyle) {
            this.inputEditTextStyle = inputEditTextStyle;
            return this;
        }

        /**
         * This does not touch inputEditTextStyle. The two edit-text entries must be set
         * separately.
         */
        public Builder setInputEditTextErrorStyle(int inputEditTextErrorStyle) {
            this.inputEditTextErrorStyle = inputEditTextErrorStyle;
            return this;
        }

        public Builder setInputSpinnerStyle(int inputSpinnerStyle) {
            this.inputSpinnerStyle = inputSpinnerStyle;
            return this;
        }

        public Builder setSpinnerStyle(int spinnerStyle) {
            this.spinnerStyle = spinnerStyle;
            return this;
        }

        public Builder setButtonPrimaryBigStyle(int buttonPrimaryBigStyle) {
            this.buttonPrimaryBigStyle = buttonPrimaryBigStyle;
            return this;
        }

        /**
         * This is independent of setButtonPrimaryBigStyle. Setting one leaves the other unchanged.
         */
        public Builder setButtonPrimaryBigAltStyle(int buttonPrimaryBigAltStyle) {
            this.buttonPrimaryBigAltStyle = buttonPrimaryBigAltStyle;
            return this;
        }

        public Builder setButtonPrimaryMediumStyle(int buttonPrimaryMediumStyle) {
            this.buttonPrimaryMediumStyle = buttonPrimaryMediumStyle;
            return this;
        }

        public Builder setButtonPrimarySmallStyle(int buttonPrimarySmallStyle) {
            this.buttonPrimarySmallStyle = buttonPrimarySmallStyle;
            return this;
        }

        public Builder setButtonSecondaryBigStyle(int buttonSecondaryBigStyle) {
            this.buttonSecondaryBigStyle = buttonSecondaryBigStyle;
            return this;
        }

        public Builder setButtonSecondaryMediumStyle(int buttonSecondaryMediumStyle) {
            this.buttonSecondaryMediumStyle = buttonSecondaryMediumStyle;
            return this;
        }

        public Builder setButtonSecondarySmallStyle(int buttonSecondarySmallStyle) {
            this.buttonSecondarySmallStyle = buttonSecondarySmallStyle;
            return this;
        }

        public Builder setButtonTextBigStyle(int buttonTextBigStyle) {
            this.buttonTextBigStyle = buttonTextBigStyle;
            return this;
        }

        public Builder setButtonTextMediumStyle(int buttonTextMediumStyle) {
            this.buttonTextMediumStyle = buttonTextMediumStyle;
            return this;
        }

        public Builder setButtonTextSmallStyle(int buttonTextSmallStyle) {
            this.buttonTextSmallStyle = buttonTextSmallStyle;
            return this;
        }

        public Builder setButtonNeedHelpStyle(int buttonNeedHelpStyle) {
            this.buttonNeedHelpStyle = buttonNeedHelpStyle;
            return this;
        }

        /**
         * This is separate from setButtonNeedHelpStyle. A theme that sets only the general
         * need-help style leaves this entry at -1.
         */
        public Builder setButtonNeedHelpManualCaptureStyle(int buttonNeedHelpManualCaptureStyle) {
            this.buttonNeedHelpManualCaptureStyle = buttonNeedHelpManualCaptureStyle;
            return this;
        }

        public Builder setDividerStyle(int dividerStyle) {
            this.dividerStyle = dividerStyle;
            return this;
        }

        public Builder setCountdownAnimationBackgroundStyle(int countdownAnimationBackgroundStyle) {
            this.countdownAnimationBackgroundStyle = countdownAnimationBackgroundStyle;
            return this;
        }

        public Builder setCountdownAnimationTextStyle(int countdownAnimationTextStyle) {
            this.countdownAnimationTextStyle = countdownAnimationTextStyle;
            return this;
        }

        /**
         * Like the style setters, this stores a resource id, here for the logo, and accepts -1 to
         * clear it.
         */
        public Builder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Each call returns a new instance with a snapshot of the current int values. The builder
         * can be changed and built again without affecting instances built earlier.
         */
        public ThemeConfiguration build() {
            return new ThemeConfiguration(this);
        }
    }
}
