package com.telrofen.welcome_sdk;

// Generated resource identifiers for drawables, fonts and view ids.
public final class R {

  public static final class drawable {
    public static final int onboard_sdk_ButtonPrimary_Background = 2131233049;

    public static final int onboard_sdk_InputEditTextError_Background = 2131233052;

    public static final int onboard_sdk_InputEditText_Background = 2131233053;

    public static final int onboard_sdk_animation_dot = 2131233059;

    public static final int onboard_sdk_arrow_right = 2131233060;

    public static final int onboard_sdk_avatar_status_failed = 2131233061;

    public static final int onboard_sdk_avatar_status_passed = 2131233062;

    public static final int onboard_sdk_back_id_transparent = 2131233064;

    public static final int onboard_sdk_bg_border_fail = 2131233068;

    public static final int onboard_sdk_bg_border_light = 2131233070;

    public static final int onboard_sdk_bg_border_referred = 2131233071;

    public static final int onboard_sdk_bg_border_success = 2131233072;

    public static final int onboard_sdk_bg_otp = 2131233084;

    public static final int onboard_sdk_bg_tap_to_answer_layout = 2131233090;

    public static final int onboard_sdk_btn_secondary = 2131233103;

    public static final int onboard_sdk_btn_shutter_default = 2131233108;

    public static final int onboard_sdk_btn_shutter_pressed = 2131233109;

    public static final int onboard_sdk_camera = 2131233113;

    public static final int onboard_sdk_camera_permission_image = 2131233115;

    public static final int onboard_sdk_cancel_red = 2131233116;

    public static final int onboard_sdk_capture_borders = 2131233117;

    public static final int onboard_sdk_check = 2131233121;

    public static final int onboard_sdk_check_white = 2131233122;

    public static final int onboard_sdk_checkmark_green = 2131233129;

    public static final int onboard_sdk_checkmark_transparent = 2131233130;

    public static final int onboard_sdk_close_button = 2131233131;

    public static final int onboard_sdk_close_button_inverted = 2131233132;

    public static final int onboard_sdk_cloud_checkmark = 2131233133;

    public static final int onboard_sdk_denied = 2131233135;

    public static final int onboard_sdk_document_preview_generic = 2131233144;

    public static final int onboard_sdk_document_scan_overlay = 2131233149;

    public static final int onboard_sdk_documents_identity_card = 2131233150;

    public static final int onboard_sdk_documents_passport = 2131233151;

    public static final int onboard_sdk_get_ready_borders = 2131233154;

    public static final int onboard_sdk_ic_back_id = 2131233158;

    public static final int onboard_sdk_ic_capture_error = 2131233162;

    public static final int onboard_sdk_ic_capture_success = 2131233163;

    public static final int onboard_sdk_ic_face_capture = 2131233166;

    public static final int onboard_sdk_ic_fail = 2131233167;

    public static final int onboard_sdk_ic_failure = 2131233168;

    public static final int onboard_sdk_ic_front_id = 2131233169;

    public static final int onboard_sdk_ic_front_id_transparent = 2131233170;

    public static final int onboard_sdk_ic_location_disabled = 2131233173;

    public static final int onboard_sdk_ic_location_enabled = 2131233174;

    public static final int onboard_sdk_ic_message = 2131233175;

    public static final int onboard_sdk_ic_message_transparent = 2131233176;

    public static final int onboard_sdk_ic_progress = 2131233180;

    public static final int onboard_sdk_ic_questions = 2131233183;

    public static final int onboard_sdk_ic_questions_transparent = 2131233184;

    public static final int onboard_sdk_ic_selfie_scan = 2131233185;

    public static final int onboard_sdk_ic_success = 2131233186;

    public static final int onboard_sdk_ic_tap_to_speak = 2131233188;

    public static final int onboard_sdk_ic_user_permission_checkmark = 2131233190;

    public static final int onboard_sdk_ic_user_permission_checkmark_transparent = 2131233191;

    public static final int onboard_sdk_id_capture_help_align = 2131233199;

    public static final int onboard_sdk_id_capture_help_blur = 2131233200;

    public static final int onboard_sdk_id_capture_help_dark = 2131233201;

    public static final int onboard_sdk_id_capture_help_glare = 2131233202;

    public static final int onboard_sdk_id_capture_hint_id = 2131233203;

    public static final int onboard_sdk_id_capture_hint_id_back = 2131233204;

    public static final int onboard_sdk_id_capture_hint_id_back_vertical = 2131233205;

    public static final int onboard_sdk_id_capture_hint_id_vertical = 2131233206;

    public static final int onboard_sdk_id_capture_hint_passport = 2131233207;

    public static final int onboard_sdk_id_capture_hint_passport_vertical = 2131233208;

    public static final int onboard_sdk_id_scan_ic_passport = 2131233215;

    public static final int onboard_sdk_id_verification_referred = 2131233216;

    public static final int onboard_sdk_incode_logo = 2131233217;

    public static final int onboard_sdk_ine_error = 2131233218;

    public static final int onboard_sdk_ine_error_small = 2131233219;

    public static final int onboard_sdk_info_error = 2131233220;

    public static final int onboard_sdk_info_fill_rectangle_with_id = 2131233221;

    public static final int onboard_sdk_info_fill_rectangle_with_passport = 2131233222;

    public static final int onboard_sdk_info_hold_still = 2131233223;

    public static final int onboard_sdk_info_show_back = 2131233224;

    public static final int onboard_sdk_info_show_front = 2131233225;

    public static final int onboard_sdk_info_show_passport = 2131233226;

    public static final int onboard_sdk_info_success = 2131233227;

    public static final int onboard_sdk_interviewer_avatar = 2131233228;

    public static final int onboard_sdk_intro_data_protection = 2131233229;

    public static final int onboard_sdk_is_success_oval = 2131233230;

    public static final int onboard_sdk_location_permission_image = 2131233231;

    public static final int onboard_sdk_logo = 2131233232;

    public static final int onboard_sdk_logo_government_plus_incode = 2131233233;

    public static final int onboard_sdk_logo_top = 2131233234;

    public static final int onboard_sdk_mask = 2131233235;

    public static final int onboard_sdk_microphone_permission_image = 2131233236;

    public static final int onboard_sdk_passport_overlay = 2131233237;

    public static final int onboard_sdk_placeholder_face = 2131233238;

    public static final int onboard_sdk_placeholder_id_back = 2131233239;

    public static final int onboard_sdk_placeholder_id_front = 2131233240;

    public static final int onboard_sdk_placeholder_ine = 2131233241;

    public static final int onboard_sdk_progress_bar_black = 2131233242;

    public static final int onboard_sdk_progress_bar_indeterminate_video_selfie_processing = 2131233243;

    public static final int onboard_sdk_progress_bar_indeterminate_video_selfie_processing_drawable = 2131233244;

    public static final int onboard_sdk_progress_bar_round = 2131233245;

    public static final int onboard_sdk_qr_code_overlay_black = 2131233246;

    public static final int onboard_sdk_qr_code_overlay_white = 2131233247;

    public static final int onboard_sdk_qr_scan_help_common_issue_1 = 2131233248;

    public static final int onboard_sdk_qr_scan_help_common_issue_2 = 2131233249;

    public static final int onboard_sdk_qr_scan_help_common_issue_3 = 2131233250;

    public static final int onboard_sdk_qr_scan_help_common_issue_4 = 2131233251;

    public static final int onboard_sdk_question_mark = 2131233252;

    public static final int onboard_sdk_results_status_fail = 2131233253;

    public static final int onboard_sdk_results_status_ok = 2131233254;

    public static final int onboard_sdk_results_status_unknown = 2131233255;

    public static final int onboard_sdk_results_status_warn = 2131233256;

    public static final int onboard_sdk_results_status_warn_neutral = 2131233257;

    public static final int onboard_sdk_round_rect_id_scan_manual_capture_bubble = 2131233258;

    public static final int onboard_sdk_round_rect_light = 2131233259;

    public static final int onboard_sdk_round_rect_light_dark_border = 2131233260;

    public static final int onboard_sdk_selfie_logo_top = 2131233261;

    public static final int onboard_sdk_selfie_result_balloon = 2131233262;

    public static final int onboard_sdk_selfie_scan_camera_outline_default = 2131233263;

    public static final int onboard_sdk_selfie_scan_failed = 2131233264;

    public static final int onboard_sdk_selfie_scan_transparent = 2131233265;

    public static final int onboard_sdk_selfie_silhouette = 2131233266;

    public static final int onboard_sdk_selfie_silhouette_narrow = 2131233267;

    public static final int onboard_sdk_selfie_silhouette_normal = 2131233268;

    public static final int onboard_sdk_selfie_silhouette_overlay_narrow = 2131233269;

    public static final int onboard_sdk_selfie_silhouette_overlay_normal = 2131233270;

    public static final int onboard_sdk_settings_icon = 2131233271;

    public static final int onboard_sdk_shadow_bottom = 2131233272;

    public static final int onboard_sdk_shadow_top = 2131233273;

    public static final int onboard_sdk_snackbar_icon_warn = 2131233274;

    public static final int onboard_sdk_spinner = 2131233275;

    public static final int onboard_sdk_static_switch_toggle = 2131233276;

    public static final int onboard_sdk_success_borders = 2131233277;

    public static final int onboard_sdk_tab_facial_recognition = 2131233278;

    public static final int onboard_sdk_tab_id_verification = 2131233279;

    public static final int onboard_sdk_tab_ine_validation = 2131233280;

    public static final int onboard_sdk_tab_liveness_check = 2131233281;

    public static final int onboard_sdk_tutorial_document_scan = 2131233282;

    public static final int onboard_sdk_tutorial_front_2 = 2131233283;

    public static final int onboard_sdk_tutorial_front_3 = 2131233284;

    public static final int onboard_sdk_tutorial_front_4 = 2131233285;

    public static final int onboard_sdk_tutorial_passport_2 = 2131233286;

    public static final int onboard_sdk_tutorial_passport_3 = 2131233287;

    public static final int onboard_sdk_tutorial_passport_4 = 2131233288;

    public static final int onboard_sdk_video_selfie_b_audio_permission_dialog = 2131233289;

    public static final int onboard_sdk_video_selfie_b_camera_outline_default = 2131233290;

    public static final int onboard_sdk_video_selfie_b_camera_outline_fail = 2131233291;

    public static final int onboard_sdk_video_selfie_b_camera_outline_fail_continue = 2131233292;

    public static final int onboard_sdk_video_selfie_b_screen_recording_permission_dialog = 2131233293;

    public static final int onboard_sdk_video_selfie_b_success_borders = 2131233294;

    public static final int onboard_sdk_video_selfie_id_placeholder = 2131233295;

    public static final int onboard_sdk_video_selfie_id_placeholder_error = 2131233296;

    public static final int onboard_sdk_video_selfie_id_placeholder_processing = 2131233297;

    public static final int onboard_sdk_video_selfie_id_placeholder_processing_dashed_line = 2131233298;

    public static final int onboard_sdk_video_selfie_id_placeholder_success = 2131233299;

    public static final int onboard_sdk_video_selfie_logo_top = 2131233300;

    public static final int onboard_sdk_video_selfie_progress_bar = 2131233301;

    public static final int onboard_sdk_video_selfie_progress_bar_green = 2131233302;

    public static final int onboard_sdk_video_selfie_progress_bar_red = 2131233303;

    public static final int onboard_sdk_voice_consent_face_match = 2131233304;

    public static final int onboard_sdk_warn = 2131233305;

    public static final int onboard_sdk_warn_dark = 2131233306;

    public static final int onboard_sdk_warn_glare = 2131233307;

    public static final int onboard_sdk_warn_out_of_focus = 2131233308;

    public static final int onboard_sdk_warn_show_back = 2131233309;

    public static final int onboard_sdk_warn_show_front = 2131233310;

    public static final int onboard_sdk_white_circle = 2131233311;

    public static final int onboard_sdk_x_white = 2131233312;

    public static final int onboardk_sdk_oval_frame_dashed_outline = 2131233313;

    private drawable() {}
  }

  public static final class font {
    public static final int circular_std_bold = 2131296262;

    public static final int circular_std_book = 2131296263;

    public static final int dm_sans_bold = 2131296264;

    public static final int dm_sans_medium = 2131296265;

    public static final int dm_sans_regular = 2131296266;

    public static final int onboard_sdk_BodyBig_FontFamily = 2131296272;

    public static final int onboard_sdk_BodyLead_FontFamily = 2131296273;

    public static final int onboard_sdk_BodyLongText_FontFamily = 2131296274;

    public static final int onboard_sdk_BodyQuote_FontFamily = 2131296275;

    public static final int onboard_sdk_ButtonPrimary_FontFamily = 2131296276;

    public static final int onboard_sdk_ButtonSecondary_FontFamily = 2131296277;

    public static final int onboard_sdk_ButtonText_FontFamily = 2131296278;

    public static final int onboard_sdk_CountdownAnimation_FontFamily = 2131296279;

    public static final int onboard_sdk_FontFamilyBold = 2131296280;

    public static final int onboard_sdk_FontFamilyRegular = 2131296281;

    public static final int onboard_sdk_Headline1_FontFamily = 2131296282;

    public static final int onboard_sdk_Headline2_FontFamily = 2131296283;

    public static final int onboard_sdk_Headline3_FontFamily = 2131296284;

    public static final int onboard_sdk_Headline4_FontFamily = 2131296285;

    public static final int onboard_sdk_IncodeSnackbar_Action_FontFamily = 2131296286;

    public static final int onboard_sdk_IncodeSnackbar_Content_FontFamily = 2131296287;

    public static final int onboard_sdk_InputBig_FontFamily = 2131296288;

    public static final int onboard_sdk_InputEditText_FontFamily = 2131296289;

    public static final int onboard_sdk_InputSmall_FontFamily = 2131296290;

    public static final int onboard_sdk_InputSpecial_FontFamily = 2131296291;

    public static final int onboard_sdk_LabelBig_FontFamily = 2131296292;

    public static final int onboard_sdk_LabelSmall_FontFamily = 2131296293;

    public static final int onboard_sdk_ScanFeedbackTextBig_FontFamily = 2131296294;

    public static final int onboard_sdk_ScanFeedbackTextSmall_FontFamily = 2131296295;

    private font() {}
  }

  public static final class ViewIds {
    public static final int CIRCLE = 2131361795;

    public static final int ROUNDED_RECT = 2131361800;

    public static final int address;

    public static final int addressLabel;

    public static final int aesUploadAddDocTv;

    public static final int aesUploadContainer = 2131361893;

    public static final int aesUploadContinueBtn;

    public static final int aesUploadContractNameTv;

    public static final int aesUploadDivider1;

    public static final int aesUploadDivider2;

    public static final int aesUploadDocumentIcon;

    public static final int aesUploadRemoveDocTv;

    public static final int aesUploadSubtitle;

    public static final int aesUploadTitle;

    public static final int appBarLayout;
  }
}
