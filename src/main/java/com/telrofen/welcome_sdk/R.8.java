package com.telrofen.welcome_sdk;

public final class R {

    public static final class styleable {
        public static final int onboard_sdk_IncodeButton_android_gravity = 0;
        public static final int onboard_sdk_IncodeEditText_android_gravity = 0;
        public static final int onboard_sdk_IncodeEditText_android_inputType = 1;
        public static final int onboard_sdk_IncodeFormItem_android_hint = 1;
        public static final int onboard_sdk_IncodeFormItem_android_text = 0;
        public static final int onboard_sdk_IncodeFormItem_onboard_sdk_error_message = 2;
        public static final int onboard_sdk_IncodeFormItem_onboard_sdk_is_optional = 3;
        public static final int onboard_sdk_IncodeFormItem_onboard_sdk_title_message = 4;
        public static final int onboard_sdk_IncodeTextView_android_gravity = 1;
        public static final int onboard_sdk_IncodeTextView_android_maxLines = 2;
        public static final int onboard_sdk_IncodeTextView_android_textColor = 0;
        public static final int onboard_sdk_IncodeTextView_onboard_sdk_textColor = 3;
        public static final int onboard_sdk_OtpTextView_android_textColor = 0;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_active_color = 1;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_enabled = 2;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_error_color = 3;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_height = 4;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color = 5;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_margin = 6;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom = 7;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left = 8;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right = 9;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top = 10;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_bar_success_color = 11;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_box_margin = 12;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_box_margin_bottom = 13;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_box_margin_left = 14;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_box_margin_right = 15;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_box_margin_top = 16;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_height = 17;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_hide_otp = 18;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable = 19;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_length = 20;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_otp = 21;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background = 22;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active = 23;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error = 24;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive = 25;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success = 26;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_otp_text_size = 27;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_text_typeface = 28;
        public static final int onboard_sdk_OtpTextView_onboard_sdk_width = 29;
        public static final int onboard_sdk_OverlayWithHoleImageView_onboard_sdk_backgroundColor = 0;
        public static final int onboard_sdk_OverlayWithHoleImageView_onboard_sdk_circleDiameter = 1;
        public static final int onboard_sdk_OverlayWithHoleImageView_onboard_sdk_circleReference = 2;
        public static final int onboard_sdk_OverlayWithHoleImageView_onboard_sdk_currentCircleDiameter = 3;
        public static final int onboard_sdk_OverlayWithHoleImageView_onboard_sdk_mode = 4;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_animationDuration = 0;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_animationType = 1;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_autoVisibility = 2;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_count = 3;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_dynamicCount = 4;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_fadeOnIdle = 5;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_idleDuration = 6;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_interactiveAnimation = 7;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_orientation = 8;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_padding = 9;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_radius = 10;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_rtl_mode = 11;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_scaleFactor = 12;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_select = 13;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_selectedColor = 14;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_strokeWidth = 15;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_unselectedColor = 16;
        public static final int onboard_sdk_PageIndicatorView_onboard_sdk_piv_viewPager = 17;
        public static final int onboard_sdk_PropertyViewBold_onboard_sdk_name = 0;
        public static final int onboard_sdk_PropertyViewIcon_onboard_sdk_index = 0;
        public static final int onboard_sdk_PropertyViewIcon_onboard_sdk_name = 1;
        public static final int onboard_sdk_PropertyView_onboard_sdk_index = 0;
        public static final int onboard_sdk_PropertyView_onboard_sdk_name = 1;
        public static final int[] onboard_sdk_IncodeButton = new int[] {16842927};
        public static final int[] onboard_sdk_IncodeEditText = new int[] {16842927, 16843296};
        public static final int[] onboard_sdk_IncodeFormItem = new int[] {16843087, 16843088, R.attr.onboard_sdk_error_message, R.attr.onboard_sdk_is_optional, R.attr.onboard_sdk_title_message};
        public static final int[] onboard_sdk_IncodeTextView = new int[] {16842904, 16842927, 16843091, R.attr.onboard_sdk_textColor};
        public static final int[] onboard_sdk_OtpTextView = new int[] {16842904, R.attr.onboard_sdk_bar_active_color, R.attr.onboard_sdk_bar_enabled, R.attr.onboard_sdk_bar_error_color, R.attr.onboard_sdk_bar_height, R.attr.onboard_sdk_bar_inactive_color, R.attr.onboard_sdk_bar_margin, R.attr.onboard_sdk_bar_margin_bottom, R.attr.onboard_sdk_bar_margin_left, R.attr.onboard_sdk_bar_margin_right, R.attr.onboard_sdk_bar_margin_top, R.attr.onboard_sdk_bar_success_color, R.attr.onboard_sdk_box_margin, R.attr.onboard_sdk_box_margin_bottom, R.attr.onboard_sdk_box_margin_left, R.attr.onboard_sdk_box_margin_right, R.attr.onboard_sdk_box_margin_top, R.attr.onboard_sdk_height, R.attr.onboard_sdk_hide_otp, R.attr.onboard_sdk_hide_otp_drawable, R.attr.onboard_sdk_length, R.attr.onboard_sdk_otp, R.attr.onboard_sdk_otp_box_background, R.attr.onboard_sdk_otp_box_background_active, R.attr.onboard_sdk_otp_box_background_error, R.attr.onboard_sdk_otp_box_background_inactive, R.attr.onboard_sdk_otp_box_background_success, R.attr.onboard_sdk_otp_text_size, R.attr.onboard_sdk_text_typeface, R.attr.onboard_sdk_width};
        public static final int[] onboard_sdk_OverlayWithHoleImageView = new int[] {R.attr.onboard_sdk_backgroundColor, R.attr.onboard_sdk_circleDiameter, R.attr.onboard_sdk_circleReference, R.attr.onboard_sdk_currentCircleDiameter, R.attr.onboard_sdk_mode};
        public static final int[] onboard_sdk_PageIndicatorView = new int[] {R.attr.onboard_sdk_piv_animationDuration, R.attr.onboard_sdk_piv_animationType, R.attr.onboard_sdk_piv_autoVisibility, R.attr.onboard_sdk_piv_count, R.attr.onboard_sdk_piv_dynamicCount, R.attr.onboard_sdk_piv_fadeOnIdle, R.attr.onboard_sdk_piv_idleDuration, R.attr.onboard_sdk_piv_interactiveAnimation, R.attr.onboard_sdk_piv_orientation, R.attr.onboard_sdk_piv_padding, R.attr.onboard_sdk_piv_radius, R.attr.onboard_sdk_piv_rtl_mode, R.attr.onboard_sdk_piv_scaleFactor, R.attr.onboard_sdk_piv_select, R.attr.onboard_sdk_piv_selectedColor, R.attr.onboard_sdk_piv_strokeWidth, R.attr.onboard_sdk_piv_unselectedColor, R.attr.onboard_sdk_piv_viewPager};
        public static final int[] onboard_sdk_PropertyView = new int[] {R.attr.onboard_sdk_index, R.attr.onboard_sdk_name};
        public static final int[] onboard_sdk_PropertyViewBold = new int[] {R.attr.onboard_sdk_name};
        public static final int[] onboard_sdk_PropertyViewIcon = new int[] {R.attr.onboard_sdk_index, R.attr.onboard_sdk_name};

        private styleable() {
        }
    }

    public static final class transition {
        public static final int onboard_sdk_feedback_appear_transition = 2132148224;

        private transition() {
        }
    }

    public static final class xml {
        public static final int onboard_sdk_file_provider_paths = 2132213767;

        private xml() {
        }
    }
}
