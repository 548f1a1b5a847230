package com.telrofen.welcome_sdk;

public final class R {
    public static final class string {
        private string() {}
    }

    public static final class style {

        /* Base */
        public static final int onboard_sdk_BaseHeadline1 = 2132018874;
        public static final int onboard_sdk_BaseHeadline2 = 2132018875;
        public static final int onboard_sdk_BaseHeadline3 = 2132018876;
        public static final int onboard_sdk_BaseHeadline4 = 2132018877;
        public static final int onboard_sdk_BaseBodyBig = 2132018848;
        public static final int onboard_sdk_BaseBodyLead = 2132018849;
        public static final int onboard_sdk_BaseBodyQuote = 2132018851;
        public static final int onboard_sdk_BaseBodyLongText = 2132018850;
        public static final int onboard_sdk_BaseLabelBig = 2132018884;
        public static final int onboard_sdk_BaseLabelSmall = 2132018885;
        public static final int onboard_sdk_BaseButtonPrimary = 2132018855;
        public static final int onboard_sdk_BaseButtonPrimaryBig = 2132018856;
        public static final int onboard_sdk_BaseButtonPrimaryBigAlt = 2132018857;
        public static final int onboard_sdk_BaseButtonPrimaryMedium = 2132018858;
        public static final int onboard_sdk_BaseButtonPrimarySmall = 2132018859;
        public static final int onboard_sdk_BaseButtonSecondary = 2132018860;
        public static final int onboard_sdk_BaseButtonSecondaryBig = 2132018861;
        public static final int onboard_sdk_BaseButtonSecondaryMedium = 2132018862;
        public static final int onboard_sdk_BaseButtonSecondarySmall = 2132018863;
        public static final int onboard_sdk_BaseButtonText = 2132018864;
        public static final int onboard_sdk_BaseButtonTextBig = 2132018865;
        public static final int onboard_sdk_BaseButtonTextMedium = 2132018866;
        public static final int onboard_sdk_BaseButtonTextSmall = 2132018867;
        public static final int onboard_sdk_BaseButtonNeedHelp = 2132018853;
        public static final int onboard_sdk_BaseButtonNeedHelpManualCapture = 2132018854;
        public static final int onboard_sdk_BaseInputEditText = 2132018879;
        public static final int onboard_sdk_BaseInputEditTextError = 2132018880;
        public static final int onboard_sdk_BaseInputSmall = 2132018881;
        public static final int onboard_sdk_BaseInputBig = 2132018878;
        public static final int onboard_sdk_BaseInputSpecial = 2132018882;
        public static final int onboard_sdk_BaseInputSpinner = 2132018883;
        public static final int onboard_sdk_BaseBottomSheetItem = 2132018852;
        public static final int onboard_sdk_BaseProgressBarIndeterminate = 2132018888;
        public static final int onboard_sdk_BaseProgressBar = 2132018887;
        public static final int onboard_sdk_BaseDivider = 2132018870;
        public static final int onboard_sdk_BaseScanFeedbackTextBig = 2132018889;
        public static final int onboard_sdk_BaseScanFeedbackTextSmall = 2132018890;
        public static final int onboard_sdk_BaseCountdownAnimationText = 2132018869;
        public static final int onboard_sdk_BaseCountdownAnimationBackground = 2132018868;
        public static final int onboard_sdk_BaseManualCaptureInstructionsText = 2132018886;
        public static final int onboard_sdk_BaseExitDialog = 2132018871;
        public static final int onboard_sdk_BaseExitDialog_PositiveButton = 2132018873;
        public static final int onboard_sdk_BaseExitDialog_NegativeButton = 2132018872;

        public static final int onboard_sdk_BodyBig = 2132018891;
        public static final int onboard_sdk_ScanFeedbackTextBig = 2132018947;
        public static final int onboard_sdk_ScanFeedbackTextSmall = 2132018948;
        public static final int onboard_sdk_BodyLead = 2132018892;
        public static final int onboard_sdk_BodyQuote = 2132018894;
        public static final int onboard_sdk_BodyLongText = 2132018893;
        public static final int onboard_sdk_Headline1 = 2132018921;
        public static final int onboard_sdk_Headline2 = 2132018922;
        public static final int onboard_sdk_Headline3 = 2132018923;
        public static final int onboard_sdk_Headline4 = 2132018924;
        public static final int onboard_sdk_LabelBig = 2132018940;
        public static final int onboard_sdk_LabelSmall = 2132018941;
        public static final int onboard_sdk_ButtonPrimary = 2132018898;
        public static final int onboard_sdk_ButtonPrimaryBig = 2132018899;
        public static final int onboard_sdk_ButtonPrimaryBigAlt = 2132018900;
        public static final int onboard_sdk_ButtonPrimaryMedium = 2132018901;
        public static final int onboard_sdk_ButtonPrimarySmall = 2132018902;
        public static final int onboard_sdk_ButtonSecondary = 2132018903;
        public static final int onboard_sdk_ButtonSecondaryBig = 2132018904;
        public static final int onboard_sdk_ButtonSecondaryMedium = 2132018905;
        public static final int onboard_sdk_ButtonSecondarySmall = 2132018906;
        public static final int onboard_sdk_ButtonText = 2132018907;
        public static final int onboard_sdk_ButtonTextBig = 2132018908;
        public static final int onboard_sdk_ButtonTextMedium = 2132018909;
        public static final int onboard_sdk_ButtonTextSmall = 2132018910;
        public static final int onboard_sdk_ButtonNeedHelp = 2132018896;
        public static final int onboard_sdk_ButtonNeedHelpManualCapture = 2132018897;
        public static final int onboard_sdk_InputBig = 2132018932;
        public static final int onboard_sdk_InputSmall = 2132018936;
        public static final int onboard_sdk_InputEditText = 2132018933;
        public static final int onboard_sdk_InputEditTextError = 2132018934;
        public static final int onboard_sdk_InputSpecial = 2132018937;
        public static final int onboard_sdk_InputSpinner = 2132018938;
        public static final int onboard_sdk_CountdownAnimationBackground = 2132018912;
        public static final int onboard_sdk_CountdownAnimationText = 2132018913;
        public static final int onboard_sdk_ManualCaptureInstructionsText = 2132018942;
        public static final int onboard_sdk_ExitDialog = 2132018916;
        public static final int onboard_sdk_Spinner = 2132018949;
        public static final int onboard_sdk_InputEditTextStart = 2132018935;
        public static final int onboard_sdk_Label = 2132018939;
        public static final int onboard_sdk_ScanFeedbackText = 2132018946;
        public static final int onboard_sdk_Divider = 2132018915;
        public static final int onboard_sdk_FullScreenDialog = 2132018920;
        public static final int onboard_sdk_BottomSheetItem = 2132018895;
        public static final int onboard_sdk_ProgressBarIndeterminate = 2132018944;
        public static final int onboard_sdk_ProgressBar = 2132018943;
        public static final int onboard_sdk_ExitDialog_PositiveButton = 2132018918;
        public static final int onboard_sdk_ExitDialog_NegativeButton = 2132018917;
        public static final int onboard_sdk_CircleImageViewShape = 2132018911;
        public static final int onboard_sdk_ProgressBarIndeterminate_VideoSelfieProcessing = 2132018945;
        public static final int onboard_sdk_DefaultTheme = 2132018914;
        public static final int onboard_sdk_ImageViewDefault = 2132018925;
        public static final int onboard_sdk_SquareRoundedImageViewShape = 2132018950;
        public static final int onboard_sdk_FaceMatchHeader = 2132018919;
        public static final int onboard_sdk_IncodeSnackbar_Action = 2132018926;
        public static final int onboard_sdk_IncodeSnackbar_Background = 2132018927;
        public static final int onboard_sdk_IncodeSnackbar_BaseAction = 2132018928;
        public static final int onboard_sdk_IncodeSnackbar_BaseBackground = 2132018929;
        public static final int onboard_sdk_IncodeSnackbar_BaseContent = 2132018930;
        public static final int onboard_sdk_IncodeSnackbar_Content = 2132018931;

        private style() {}
    }
}
