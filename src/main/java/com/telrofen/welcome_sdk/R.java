package com.telrofen.welcome_sdk;

// Generated resource identifiers for drawables, fonts and view ids.
/** @noinspection ALL*/
public final class R {

  public static final class anim {
    public static final int onboard_sdk_pop_in = 2130903296;
    public static final int onboard_sdk_pop_out = 2130903297;
    public static final int onboard_sdk_rotate = 2130903298;
    public static final int onboard_sdk_scale_in = 2130903299;
    public static final int onboard_sdk_scale_in_and_disappear = 2130903300;
    public static final int onboard_sdk_slide_up = 2130903301;
    public static final int onboard_sdk_slide_up_overshoot = 2130903302;

    private anim() {}
  }

  public static final class attr {
    public static final int onboard_sdk_backgroundColor = 2130774016;
    public static final int onboard_sdk_bar_active_color = 2130774017;
    public static final int onboard_sdk_bar_enabled = 2130774018;
    public static final int onboard_sdk_bar_error_color = 2130774019;
    public static final int onboard_sdk_bar_height = 2130774020;
    public static final int onboard_sdk_bar_inactive_color = 2130774021;
    public static final int onboard_sdk_bar_margin = 2130774022;
    public static final int onboard_sdk_bar_margin_bottom = 2130774023;
    public static final int onboard_sdk_bar_margin_left = 2130774024;
    public static final int onboard_sdk_bar_margin_right = 2130774025;
    public static final int onboard_sdk_bar_margin_top = 2130774026;
    public static final int onboard_sdk_bar_success_color = 2130774027;
    public static final int onboard_sdk_box_margin = 2130774028;
    public static final int onboard_sdk_box_margin_bottom = 2130774029;
    public static final int onboard_sdk_box_margin_left = 2130774030;
    public static final int onboard_sdk_box_margin_right = 2130774031;
    public static final int onboard_sdk_box_margin_top = 2130774032;
    public static final int onboard_sdk_circleDiameter = 2130774033;
    public static final int onboard_sdk_circleReference = 2130774034;
    public static final int onboard_sdk_currentCircleDiameter = 2130774035;
    public static final int onboard_sdk_error_message = 2130774036;
    public static final int onboard_sdk_height = 2130774037;
    public static final int onboard_sdk_hide_otp = 2130774038;
    public static final int onboard_sdk_hide_otp_drawable = 2130774039;
    public static final int onboard_sdk_index = 2130774040;
    public static final int onboard_sdk_is_optional = 2130774041;
    public static final int onboard_sdk_length = 2130774042;
    public static final int onboard_sdk_mode = 2130774043;
    public static final int onboard_sdk_name = 2130774044;
    public static final int onboard_sdk_otp = 2130774045;
    public static final int onboard_sdk_otp_box_background = 2130774046;
    public static final int onboard_sdk_otp_box_background_active = 2130774047;
    public static final int onboard_sdk_otp_box_background_error = 2130774048;
    public static final int onboard_sdk_otp_box_background_inactive = 2130774049;
    public static final int onboard_sdk_otp_box_background_success = 2130774050;
    public static final int onboard_sdk_otp_text_size = 2130774051;
    public static final int onboard_sdk_piv_animationDuration = 2130774052;
    public static final int onboard_sdk_piv_animationType = 2130774053;
    public static final int onboard_sdk_piv_autoVisibility = 2130774054;
    public static final int onboard_sdk_piv_count = 2130774055;
    public static final int onboard_sdk_piv_dynamicCount = 2130774056;
    public static final int onboard_sdk_piv_fadeOnIdle = 2130774057;
    public static final int onboard_sdk_piv_idleDuration = 2130774058;
    public static final int onboard_sdk_piv_interactiveAnimation = 2130774059;
    public static final int onboard_sdk_piv_orientation = 2130774060;
    public static final int onboard_sdk_piv_padding = 2130774061;
    public static final int onboard_sdk_piv_radius = 2130774062;
    public static final int onboard_sdk_piv_rtl_mode = 2130774063;
    public static final int onboard_sdk_piv_scaleFactor = 2130774064;
    public static final int onboard_sdk_piv_select = 2130774065;
    public static final int onboard_sdk_piv_selectedColor = 2130774066;
    public static final int onboard_sdk_piv_strokeWidth = 2130774067;
    public static final int onboard_sdk_piv_unselectedColor = 2130774068;
    public static final int onboard_sdk_piv_viewPager = 2130774069;
    public static final int onboard_sdk_textColor = 2130774070;
    public static final int onboard_sdk_text_typeface = 2130774071;
    public static final int onboard_sdk_title_message = 2130774072;
    public static final int onboard_sdk_width = 2130774073;

    private attr() {}
  }

  public static final class color {
    public static final int onboard_sdk_BackgroundDark = 2131101184;
    public static final int onboard_sdk_IconColorDisabled = 2131101185;
    public static final int onboard_sdk_IncodeSnackbar_Action_TextColor = 2131101186;
    public static final int onboard_sdk_IncodeSnackbar_Background_Color = 2131101187;
    public static final int onboard_sdk_IncodeSnackbar_Content_TextColor = 2131101188;
    public static final int onboard_sdk_SignatureInk = 2131101189;
    public static final int onboard_sdk_TextColorDefault = 2131101190;
    public static final int onboard_sdk_TextColorDisabled = 2131101191;
    public static final int onboard_sdk_Waveform = 2131101192;
    public static final int onboard_sdk_colorPrimary = 2131101193;
    public static final int onboard_sdk_state_destructive = 2131101194;
    public static final int onboard_sdk_state_success = 2131101195;
    public static final int onboard_sdk_text_colors_button_secondary = 2131101196;
    public static final int onboard_sdk_white = 2131101197;

    private color() {}
  }

  public static final class dimen {
    public static final int onboard_sdk_IncodeSnackbar_Action_TextSize = 2131625216;
    public static final int onboard_sdk_IncodeSnackbar_Content_TextSize = 2131625217;
    public static final int onboard_sdk_circle_camera_diameter = 2131625218;
    public static final int onboard_sdk_circle_camera_diameter_max = 2131625219;
    public static final int onboard_sdk_ekyc_form_text_padding = 2131625220;
    public static final int onboard_sdk_id_corners_rounding_radius = 2131625221;
    public static final int onboard_sdk_user_consent_list_item_top_padding = 2131625222;
    public static final int onboard_sdk_video_selfie_b_tap_to_answer_layout_stroke = 2131625223;
    public static final int onboard_sdk_video_selfie_id_vignette_corners_rounding_radius = 2131625224;
    public static final int onboard_sdk_video_selfie_waveform_height = 2131625225;
    public static final int onboard_sdk_video_selfie_waveform_width = 2131625226;

    private dimen() {}
  }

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
    public static final int auto = 2131361959;
    public static final int backIdStatusContainer;
    public static final int bgIssue1 = 2131361997;
    public static final int bgIssue2 = 2131361998;
    public static final int bgIssue3 = 2131361999;
    public static final int bgSpoofWarning;
    public static final int bottomBarActionButton;
    public static final int bottomBarLayout = 2131362009;
    public static final int bottomBarWrapper;
    public static final int bottomContainer;
    public static final int bottomHeader;
    public static final int bottomPhoto;
    public static final int bottomResultMark;
    public static final int bottomUnknown;
    public static final int btnAccept;
    public static final int btnAllowAudioPermission;
    public static final int btnAudioPermissionQuitProcess;
    public static final int btnBrowse;
    public static final int btnCancel;
    public static final int btnChat;
    public static final int btnClear;
    public static final int btnClose;
    public static final int btnConfirm;
    public static final int btnContinue;
    public static final int btnContinueAndFinish;
    public static final int btnDone;
    public static final int btnGenerate;
    public static final int btnHangUp;
    public static final int btnHelpDocumentScanContinue;
    public static final int btnHelpIdCaptureContinue;
    public static final int btnHelpManualCapture;
    public static final int btnHelpQrScanContinue;
    public static final int btnID;
    public static final int btnMute;
    public static final int btnNeedHelp;
    public static final int btnOk;
    public static final int btnOpenSettings;
    public static final int btnPassport;
    public static final int btnPhotoLibrary;
    public static final int btnReport;
    public static final int btnRetry;
    public static final int btnScanAgain;
    public static final int btnSecondaryContinue;
    public static final int btnSend;
    public static final int btnShutter;
    public static final int btnSkip;
    public static final int btnStartVideoSelfie;
    public static final int btnSubmit;
    public static final int btnTakePhoto;
    public static final int btnTryAgain;
    public static final int buttonContainer;
    public static final int buttonsGuideline;
    public static final int cameraContainer = 2131362096;
    public static final int cameraOverlay;
    public static final int camera_lid_background;
    public static final int camera_lid_text;
    public static final int camera_preview;
    public static final int centralProgressBar;
    public static final int checkBoxConsentWrapper;
    public static final int checkBoxOptIn;
    public static final int checkBoxSign;
    public static final int checkBoxSignGenerateCert;
    public static final int checkBoxSignLegalBinding;
    public static final int checkBoxTermsAndConditions;
    public static final int checkbox;
    public static final int circleMainAnchor;
    public static final int circularCameraOverlay;
    public static final int color = 2131362161;
    public static final int consentContainer;
    public static final int consent_checkbox;
    public static final int consent_text;
    public static final int containerAudioPermissionsMandatory = 2131362286;
    public static final int containerAvatar;
    public static final int containerCameraFeedbackAndPhotoReview;
    public static final int containerData;
    public static final int containerFacialRecognitionResults;
    public static final int containerFailure;
    public static final int containerFeedbackIdBackCamera;
    public static final int containerIdSpecific;
    public static final int containerLivenessCheckResults;
    public static final int containerMatchingImages;
    public static final int containerNetworkError;
    public static final int containerOcrValidation;
    public static final int containerPhotoSecurityAndQuality;
    public static final int containerRecognitionConfidence;
    public static final int containerTextToSpeechFailureLine1;
    public static final int containerTextToSpeechFailureLine2;
    public static final int containerTextToSpeechFailureLine3;
    public static final int containerTextToSpeechFailureTitle;
    public static final int containerTitleAndCloseButton;
    public static final int containerUploading;
    public static final int containerUserAlreadyExists;
    public static final int container_chat_fragment;
    public static final int coordinatorLayout;
    public static final int corner1;
    public static final int corner2;
    public static final int countrySelector;
    public static final int dataProtectedView;
    public static final int dateOfBirth;
    public static final int dateOfBirthLabel;
    public static final int debugRectView = 2131362356;
    public static final int divider;
    public static final int dividerBottom;
    public static final int dividerTop;
    public static final int documentNumber;
    public static final int documentNumberLabel;
    public static final int documentScanHelp;
    public static final int dpDateOfBirth;
    public static final int drawer_layout = 2131362424;
    public static final int drop = 2131362426;
    public static final int dropDownGender;
    public static final int dropDownState;
    public static final int dropdownMenu;
    public static final int editTextCurp;
    public static final int editTextEmailAddress;
    public static final int editTextFirstLastName;
    public static final int editTextName;
    public static final int editTextPhoneNumber;
    public static final int editTextSecondLastName;
    public static final int editTextTaxId;
    public static final int errorFeedbackView;
    public static final int errorFeedbackViewContent;
    public static final int errorMessageSection;
    public static final int etBusinessAddress2;
    public static final int etBusinessName;
    public static final int etChat;
    public static final int etCity;
    public static final int etEmail;
    public static final int etField;
    public static final int etFirstName;
    public static final int etHouseNumber;
    public static final int etName;
    public static final int etPhone;
    public static final int etPostalCode;
    public static final int etState;
    public static final int etStreet;
    public static final int etSurname;
    public static final int etTaxId;
    public static final int etZipCode;
    public static final int expiryDate;
    public static final int expiryDateLabel;
    public static final int fail_layout;
    public static final int feedbackContainer;
    public static final int feedbackTopMessage;
    public static final int feedbackView;
    public static final int feedbackViewMessage;
    public static final int fill = 2131362529;
    public static final int formContainer;
    public static final int fragmentContainer;
    public static final int frontIdStatusContainer;
    public static final int fullName;
    public static final int fullNameLabel;
    public static final int groupAudioPermission;
    public static final int groupForm;
    public static final int groupProcessing;
    public static final int groupResult;
    public static final int groupScreenRecordingPermission;
    public static final int guideline2;
    public static final int guidelineH93;
    public static final int guidelineV25;
    public static final int guidelineV50;
    public static final int guidelineV75;
    public static final int guideline_end = 2131362611;
    public static final int guideline_start = 2131362612;
    public static final int halfHorizontalGuideline;
    public static final int hang_on;
    public static final int horizontal = 2131362641;
    public static final int horizontalLine;
    public static final int horizontalLine1;
    public static final int horizontalLine2;
    public static final int horizontalLine3;
    public static final int horizontalLine4;
    public static final int idCaptureError;
    public static final int idCaptureHelp;
    public static final int idFaceCapture;
    public static final int idPhoto;
    public static final int image = 2131362667;
    public static final int imageView;
    public static final int imgAudioPermissionTutorial;
    public static final int imgAudioPermissionWarning;
    public static final int imgFail;
    public static final int imgIdOne = 2131362691;
    public static final int imgIdThree = 2131362692;
    public static final int imgIdTwo = 2131362693;
    public static final int imgNumberOne = 2131362695;
    public static final int imgNumberThree = 2131362696;
    public static final int imgNumberTwo = 2131362697;
    public static final int imgPermissionDesc;
    public static final int imgScreenRecordingPermissionTutorial;
    public static final int imgSettings;
    public static final int imgSuccess;
    public static final int imgSwitchToggle;
    public static final int indicatorNumber1;
    public static final int indicatorNumber2;
    public static final int indicatorNumber3;
    public static final int interviewStatus;
    public static final int interviewerContainer;
    public static final int interviewerName;
    public static final int ivAge;
    public static final int ivAvatar;
    public static final int ivAvatarStatus;
    public static final int ivBaseGrayCircleCameraOutline;
    public static final int ivBlurFrame;
    public static final int ivCameraSwitch;
    public static final int ivCameraSwitchOverlay;
    public static final int ivCountdown;
    public static final int ivDashedCircleCameraOutline;
    public static final int ivDataProtection = 2131362742;
    public static final int ivDetectingCameraOutline;
    public static final int ivDocumentIcon;
    public static final int ivDocumentOverlay;
    public static final int ivFailCameraOutline;
    public static final int ivFailCircleCameraOutline;
    public static final int ivFailContinueCircleCameraOutline;
    public static final int ivFeedbackIcon;
    public static final int ivGetReadyCameraOutline;
    public static final int ivGovtIncode;
    public static final int ivGrayCircleCameraOutline;
    public static final int ivIcon;
    public static final int ivIdBack;
    public static final int ivIdFront;
    public static final int ivIdFrontOverlay;
    public static final int ivIdPhoto;
    public static final int ivImage;
    public static final int ivInePhoto;
    public static final int ivInterviewerAvatar;
    public static final int ivIssue1;
    public static final int ivIssue2;
    public static final int ivIssue3;
    public static final int ivIssue4;
    public static final int ivLocation;
    public static final int ivLogoTop;
    public static final int ivNoConnection = 2131362768;
    public static final int ivNoInternet;
    public static final int ivOvalFaceFrame;
    public static final int ivOvalFaceFrameDarkOverlay;
    public static final int ivOverallStatus;
    public static final int ivPassportOverlay;
    public static final int ivResult;
    public static final int ivSelfie;
    public static final int ivSelfieLogoTop;
    public static final int ivState;
    public static final int ivStateContainer;
    public static final int ivStatus;
    public static final int ivSuccessCameraOutline;
    public static final int ivTitleIcon;
    public static final int ivVSLogoTop;
    public static final int ivVoiceConsentFaceMatchError;
    public static final int ivVsChecks;
    public static final int ivVsChecksIcon;
    public static final int ivVsProgressBar;
    public static final int ivVsProgressItemIcon;
    public static final int iv_loader;
    public static final int iv_tap_to_answer_result;
    public static final int layoutAddress;
    public static final int layoutFeedbackTop;
    public static final int layoutFeedbackTopLenses;
    public static final int layoutFeedbackTopMask;
    public static final int layoutForm;
    public static final int layoutHeader;
    public static final int layoutIssue1 = 2131362820;
    public static final int layoutIssue2 = 2131362821;
    public static final int layoutIssue3 = 2131362822;
    public static final int layoutIssue4 = 2131362823;
    public static final int layoutProgressItem = 2131362824;
    public static final int layoutTapToAnswer;
    public static final int layoutTapToAnswerProcessing;
    public static final int layoutTapToAnswerResult;
    public static final int layoutTitleContainer;
    public static final int layoutUploadSuccess;
    public static final int layoutVideoSelfieProgress;
    public static final int layoutVoiceConsentFaceMatchError;
    public static final int layoutVoiceConsentFaceRecognition;
    public static final int layoutWaveform;
    public static final int leftAlignGuideline;
    public static final int leftContainer;
    public static final int leftHeader;
    public static final int leftPhoto;
    public static final int leftUnknown;
    public static final int loader;
    public static final int loader_inside_circle;
    public static final int loading_layout;
    public static final int locationDisabledGroup;
    public static final int locationEnabledGroup;
    public static final int lottieAnimationView;
    public static final int manualCaptureInstructions;
    public static final int modalScreensContainer;
    public static final int myContainer;
    public static final int nationalitySelector;
    public static final int noConnectionIndicator;
    public static final int none = 2131363034;
    public static final int off = 2131363049;
    public static final int on = 2131363053;
    public static final int onboard_sdk_guideline;
    public static final int onboard_sdk_guideline2;
    public static final int onboard_sdk_guideline3;
    public static final int onboard_sdk_guideline4;
    public static final int onboard_sdk_imageview = 2131363060;
    public static final int onboard_sdk_nestedscrollview;
    public static final int onboard_sdk_textview = 2131363062;
    public static final int onlineIndicator;
    public static final int otpCaptcha;
    public static final int otpInput;
    public static final int overlay;
    public static final int overlayContainer;
    public static final int pageIndicatorView;
    public static final int passportCaptureError;
    public static final int passportOverlay;
    public static final int pb_preparing;
    public static final int placeHolderLabel = 2131363132;
    public static final int placeholderFace;
    public static final int placeholderId;
    public static final int placeholderPassport;
    public static final int preview;
    public static final int previewContainer;
    public static final int previewIdBack;
    public static final int previewIdFront;
    public static final int progressBar;
    public static final int progressBarContainer;
    public static final int progressBarIdScanBackCamera;
    public static final int progressBarIdScanFrontCamera;
    public static final int progressContainer;
    public static final int progressText;
    public static final int pvLivenessScore;
    public static final int pvPhotoQuality;
    public static final int pvRecognitionConfidence;
    public static final int pvUserAlreadyInDatabase;
    public static final int qrScanHelp;
    public static final int rbFemale;
    public static final int rbMale;
    public static final int rgSex;
    public static final int rightAlignGuideline;
    public static final int rightContainer;
    public static final int rightHeader;
    public static final int rightPhoto;
    public static final int rightResultMark;
    public static final int rightUnknown;
    public static final int root;
    public static final int rvChat;
    public static final int rvDocuments;
    public static final int rvIntroModulesItems;
    public static final int rvProgressBar;
    public static final int rvVsChecks;
    public static final int scale = 2131363310;
    public static final int scale_down = 2131363311;
    public static final int scanWindowBackground;
    public static final int scanWindowOverlay;
    public static final int scrollContent;
    public static final int selfieProgressBar;
    public static final int separator;
    public static final int sexLabel;
    public static final int shimmer;
    public static final int signature;
    public static final int signature_layout;
    public static final int slide = 2131363385;
    public static final int speechToTextInstructions;
    public static final int spinnerCountry;
    public static final int spoofWarning;
    public static final int spoofWarningContainer;
    public static final int submitOnlyState;
    public static final int subtitle;
    public static final int success_layout;
    public static final int svForm;
    public static final int swap = 2131363464;
    public static final int tabLayout;
    public static final int tapToAnswerContent;
    public static final int text;
    public static final int textViewBirthDate;
    public static final int textViewConsent;
    public static final int textViewDesc;
    public static final int textViewTitle;
    public static final int thinWorm = 2131363551;
    public static final int title;
    public static final int topHeader;
    public static final int totalFailureBackIdStatusIcon;
    public static final int totalFailureFrontIdStatusIcon;
    public static final int tutorialAnimationView;
    public static final int tvAttemptsRemaining;
    public static final int tvAudioPermissionTitle;
    public static final int tvBottom = 2131363603;
    public static final int tvCameraSwitchTitle;
    public static final int tvCommonIssues;
    public static final int tvContent;
    public static final int tvContractName;
    public static final int tvCountdown;
    public static final int tvCustom;
    public static final int tvDataProtectedLabel = 2131363610;
    public static final int tvDate;
    public static final int tvDescription;
    public static final int tvDisclaimer;
    public static final int tvDocumentIssueSubtext1;
    public static final int tvDocumentIssueSubtext2;
    public static final int tvDocumentIssueSubtext3;
    public static final int tvDocumentIssueSubtext4;
    public static final int tvError;
    public static final int tvFeedback;
    public static final int tvFeedbackBottom;
    public static final int tvFeedbackCenter;
    public static final int tvFeedbackIdBackCamera;
    public static final int tvFeedbackIdFrontCamera;
    public static final int tvFeedbackTopLenses;
    public static final int tvFeedbackTopMask;
    public static final int tvHint1;
    public static final int tvHint2;
    public static final int tvIdScanTitle;
    public static final int tvIndex;
    public static final int tvInstructions;
    public static final int tvInstructionsListItem1;
    public static final int tvInstructionsListItem2;
    public static final int tvInstructionsListItem3;
    public static final int tvInstructionsListItem4;
    public static final int tvInstructionsListItem5;
    public static final int tvInstructionsListItemOrderNumber1;
    public static final int tvInstructionsListItemOrderNumber2;
    public static final int tvInstructionsListItemOrderNumber3;
    public static final int tvInstructionsListItemOrderNumber4;
    public static final int tvInstructionsListItemOrderNumber5;
    public static final int tvInstructionsListTitle;
    public static final int tvInterviewerName;
    public static final int tvIssue1;
    public static final int tvIssue2;
    public static final int tvIssue3;
    public static final int tvIssue4;
    public static final int tvIssueHint1 = 2131363650;
    public static final int tvIssueHint2 = 2131363651;
    public static final int tvIssueHint3 = 2131363652;
    public static final int tvIssueTitle1 = 2131363653;
    public static final int tvIssueTitle2 = 2131363654;
    public static final int tvIssueTitle3 = 2131363655;
    public static final int tvLabelIdPhoto;
    public static final int tvLabelInePhoto;
    public static final int tvLabelMatchingResults;
    public static final int tvLabelOne = 2131363659;
    public static final int tvLabelSelfie;
    public static final int tvLabelThree = 2131363661;
    public static final int tvLabelTwo = 2131363662;
    public static final int tvLoadingSubtitle = 2131363663;
    public static final int tvLoadingTitle = 2131363664;
    public static final int tvLocationDisabledLabel;
    public static final int tvLocationEnabledLabel;
    public static final int tvLocationValue;
    public static final int tvManualCheckNeeded;
    public static final int tvMessage;
    public static final int tvName;
    public static final int tvNoCurp;
    public static final int tvNoInternet;
    public static final int tvNoInternetDescription;
    public static final int tvOverallStatus;
    public static final int tvProcessing;
    public static final int tvProcessingResult;
    public static final int tvProcessingResultDescription;
    public static final int tvRecording;
    public static final int tvScanFailedHint;
    public static final int tvScanFailedTitle;
    public static final int tvScore;
    public static final int tvScreenRecordingPermissionSubtitle;
    public static final int tvScreenRecordingPermissionTitle;
    public static final int tvSignHere;
    public static final int tvSpeechInstructions;
    public static final int tvStatus;
    public static final int tvSubtitle;
    public static final int tvSubtitle1;
    public static final int tvSubtitle2;
    public static final int tvTime;
    public static final int tvTitle;
    public static final int tvTitleIdSpecific;
    public static final int tvTitleOcrValidation;
    public static final int tvTitlePhotoSecurityAndQuality;
    public static final int tvTotalFailureBackIdStatus;
    public static final int tvTotalFailureFrontIdStatus;
    public static final int tvValue;
    public static final int tvViewDoc;
    public static final int tvVoiceConsentDialogDescription;
    public static final int tvVoiceConsentDialogTitle;
    public static final int tvVoiceConsentFaceMatchErrorDescription;
    public static final int tvVoiceConsentFaceScanInstructions;
    public static final int tvVsCheckDescription;
    public static final int tvVsChecksItemTitle;
    public static final int tvVsChecksTitle;
    public static final int tv_progress;
    public static final int tv_tap_to_answer_result;
    public static final int txtAesConfirmDocumentsListTitle;
    public static final int txtAesConfirmTitle;
    public static final int txtAesFail;
    public static final int txtAesSuccess;
    public static final int txtBlurriness;
    public static final int txtBottom;
    public static final int txtBrightness;
    public static final int txtCaptcha;
    public static final int txtCaptchaTitle;
    public static final int txtCardUnknown;
    public static final int txtDialogSubtitle;
    public static final int txtDialogTitle;
    public static final int txtEKYCFail;
    public static final int txtEKYCSuccess;
    public static final int txtError;
    public static final int txtErrorMessage;
    public static final int txtFeedback;
    public static final int txtOnlineIndicator;
    public static final int txtProgress;
    public static final int txtQesConfirmDocumentsListTitle;
    public static final int txtQesConfirmTitle;
    public static final int txtQesFail;
    public static final int txtQesSuccess;
    public static final int txtSigning;
    public static final int txtSpoofConfidence;
    public static final int txtSpoofWarning;
    public static final int txtSubtitle;
    public static final int txtTitle;
    public static final int txtTopMessage;
    public static final int txtUnreadChatMessagesNumber;
    public static final int txtUploadDesc;
    public static final int txtUploadFailedDesc;
    public static final int txtUploadFailedHint;
    public static final int txtUploadFailedSubtitle;
    public static final int uploadProgress;
    public static final int uploadProgressContainer;
    public static final int upload_layout;
    public static final int userAlreadyExistsBalloon;
    public static final int userAlreadyExistsText;
    public static final int vertical = 2131363839;
    public static final int verticalLine1;
    public static final int verticalLine2;
    public static final int verticalLine3;
    public static final int viewConnector = 2131363845;
    public static final int viewConnectorBottom;
    public static final int viewConnectorBottom2;
    public static final int viewPager;
    public static final int vignette;
    public static final int vignetteFlashingBorder;
    public static final int waveformAnimation;
    public static final int webView;
    public static final int worm = 2131363882;

    static {
      address = 2131361881;
      addressLabel = 2131361884;
      aesUploadAddDocTv = 2131361892;
      aesUploadContinueBtn = 2131361894;
      aesUploadContractNameTv = 2131361895;
      aesUploadDivider1 = 2131361896;
      aesUploadDivider2 = 2131361897;
      aesUploadDocumentIcon = 2131361898;
      aesUploadRemoveDocTv = 2131361899;
      aesUploadSubtitle = 2131361900;
      aesUploadTitle = 2131361901;
      appBarLayout = 2131361938;
      backIdStatusContainer = 2131361971;
      bgSpoofWarning = 2131362000;
      bottomBarActionButton = 2131362008;
      bottomBarWrapper = 2131362010;
      bottomContainer = 2131362011;
      bottomHeader = 2131362012;
      bottomPhoto = 2131362014;
      bottomResultMark = 2131362015;
      bottomUnknown = 2131362019;
      btnAccept = 2131362033;
      btnAllowAudioPermission = 2131362034;
      btnAudioPermissionQuitProcess = 2131362035;
      btnBrowse = 2131362036;
      btnCancel = 2131362037;
      btnChat = 2131362038;
      btnClear = 2131362039;
      btnClose = 2131362040;
      btnConfirm = 2131362041;
      btnContinue = 2131362042;
      btnContinueAndFinish = 2131362043;
      btnDone = 2131362044;
      btnGenerate = 2131362045;
      btnHangUp = 2131362046;
      btnHelpDocumentScanContinue = 2131362047;
      btnHelpIdCaptureContinue = 2131362048;
      btnHelpManualCapture = 2131362049;
      btnHelpQrScanContinue = 2131362050;
      btnID = 2131362051;
      btnMute = 2131362052;
      btnNeedHelp = 2131362053;
      btnOk = 2131362054;
      btnOpenSettings = 2131362055;
      btnPassport = 2131362057;
      btnPhotoLibrary = 2131362058;
      btnReport = 2131362059;
      btnRetry = 2131362060;
      btnScanAgain = 2131362061;
      btnSecondaryContinue = 2131362062;
      btnSend = 2131362063;
      btnShutter = 2131362064;
      btnSkip = 2131362065;
      btnStartVideoSelfie = 2131362066;
      btnSubmit = 2131362067;
      btnTakePhoto = 2131362068;
      btnTryAgain = 2131362069;
      buttonContainer = 2131362073;
      buttonsGuideline = 2131362087;
      cameraOverlay = 2131362097;
      camera_lid_background = 2131362098;
      camera_lid_text = 2131362099;
      camera_preview = 2131362100;
      centralProgressBar = 2131362120;
      checkBoxConsentWrapper = 2131362124;
      checkBoxOptIn = 2131362125;
      checkBoxSign = 2131362126;
      checkBoxSignGenerateCert = 2131362127;
      checkBoxSignLegalBinding = 2131362128;
      checkBoxTermsAndConditions = 2131362129;
      checkbox = 2131362131;
      circleMainAnchor = 2131362135;
      circularCameraOverlay = 2131362137;
      consentContainer = 2131362279;
      consent_checkbox = 2131362280;
      consent_text = 2131362281;
      containerAvatar = 2131362287;
      containerCameraFeedbackAndPhotoReview = 2131362288;
      containerData = 2131362289;
      containerFacialRecognitionResults = 2131362290;
      containerFailure = 2131362291;
      containerFeedbackIdBackCamera = 2131362292;
      containerIdSpecific = 2131362293;
      containerLivenessCheckResults = 2131362294;
      containerMatchingImages = 2131362295;
      containerNetworkError = 2131362296;
      containerOcrValidation = 2131362297;
      containerPhotoSecurityAndQuality = 2131362299;
      containerRecognitionConfidence = 2131362302;
      containerTextToSpeechFailureLine1 = 2131362303;
      containerTextToSpeechFailureLine2 = 2131362304;
      containerTextToSpeechFailureLine3 = 2131362305;
      containerTextToSpeechFailureTitle = 2131362306;
      containerTitleAndCloseButton = 2131362307;
      containerUploading = 2131362308;
      containerUserAlreadyExists = 2131362309;
      container_chat_fragment = 2131362310;
      coordinatorLayout = 2131362319;
      corner1 = 2131362320;
      corner2 = 2131362321;
      countrySelector = 2131362329;
      dataProtectedView = 2131362343;
      dateOfBirth = 2131362346;
      dateOfBirthLabel = 2131362347;
      divider = 2131362394;
      dividerBottom = 2131362395;
      dividerTop = 2131362396;
      documentNumber = 2131362404;
      documentNumberLabel = 2131362405;
      documentScanHelp = 2131362406;
      dpDateOfBirth = 2131362415;
      dropDownGender = 2131362427;
      dropDownState = 2131362428;
      dropdownMenu = 2131362430;
      editTextCurp = 2131362444;
      editTextEmailAddress = 2131362445;
      editTextFirstLastName = 2131362446;
      editTextName = 2131362447;
      editTextPhoneNumber = 2131362448;
      editTextSecondLastName = 2131362449;
      editTextTaxId = 2131362450;
      errorFeedbackView = 2131362471;
      errorFeedbackViewContent = 2131362472;
      errorMessageSection = 2131362477;
      etBusinessAddress2 = 2131362484;
      etBusinessName = 2131362485;
      etChat = 2131362486;
      etCity = 2131362487;
      etEmail = 2131362488;
      etField = 2131362489;
      etFirstName = 2131362490;
      etHouseNumber = 2131362491;
      etName = 2131362492;
      etPhone = 2131362493;
      etPostalCode = 2131362494;
      etState = 2131362495;
      etStreet = 2131362496;
      etSurname = 2131362497;
      etTaxId = 2131362498;
      etZipCode = 2131362499;
      expiryDate = 2131362512;
      expiryDateLabel = 2131362513;
      fail_layout = 2131362518;
      feedbackContainer = 2131362524;
      feedbackTopMessage = 2131362525;
      feedbackView = 2131362526;
      feedbackViewMessage = 2131362527;
      formContainer = 2131362564;
      fragmentContainer = 2131362565;
      frontIdStatusContainer = 2131362567;
      fullName = 2131362569;
      fullNameLabel = 2131362570;
      groupAudioPermission = 2131362594;
      groupForm = 2131362595;
      groupProcessing = 2131362596;
      groupResult = 2131362597;
      groupScreenRecordingPermission = 2131362598;
      guideline2 = 2131362605;
      guidelineH93 = 2131362607;
      guidelineV25 = 2131362608;
      guidelineV50 = 2131362609;
      guidelineV75 = 2131362610;
      halfHorizontalGuideline = 2131362613;
      hang_on = 2131362617;
      horizontalLine = 2131362642;
      horizontalLine1 = 2131362643;
      horizontalLine2 = 2131362644;
      horizontalLine3 = 2131362645;
      horizontalLine4 = 2131362646;
      idCaptureError = 2131362660;
      idCaptureHelp = 2131362661;
      idFaceCapture = 2131362662;
      idPhoto = 2131362663;
      imageView = 2131362674;
      imgAudioPermissionTutorial = 2131362688;
      imgAudioPermissionWarning = 2131362689;
      imgFail = 2131362690;
      imgPermissionDesc = 2131362698;
      imgScreenRecordingPermissionTutorial = 2131362700;
      imgSettings = 2131362701;
      imgSuccess = 2131362702;
      imgSwitchToggle = 2131362703;
      indicatorNumber1 = 2131362710;
      indicatorNumber2 = 2131362711;
      indicatorNumber3 = 2131362712;
      interviewStatus = 2131362719;
      interviewerContainer = 2131362720;
      interviewerName = 2131362721;
      ivAge = 2131362732;
      ivAvatar = 2131362733;
      ivAvatarStatus = 2131362734;
      ivBaseGrayCircleCameraOutline = 2131362735;
      ivBlurFrame = 2131362736;
      ivCameraSwitch = 2131362737;
      ivCameraSwitchOverlay = 2131362738;
      ivCountdown = 2131362740;
      ivDashedCircleCameraOutline = 2131362741;
      ivDetectingCameraOutline = 2131362743;
      ivDocumentIcon = 2131362744;
      ivDocumentOverlay = 2131362745;
      ivFailCameraOutline = 2131362747;
      ivFailCircleCameraOutline = 2131362748;
      ivFailContinueCircleCameraOutline = 2131362749;
      ivFeedbackIcon = 2131362750;
      ivGetReadyCameraOutline = 2131362751;
      ivGovtIncode = 2131362752;
      ivGrayCircleCameraOutline = 2131362753;
      ivIcon = 2131362754;
      ivIdBack = 2131362755;
      ivIdFront = 2131362756;
      ivIdFrontOverlay = 2131362757;
      ivIdPhoto = 2131362758;
      ivImage = 2131362759;
      ivInePhoto = 2131362760;
      ivInterviewerAvatar = 2131362761;
      ivIssue1 = 2131362762;
      ivIssue2 = 2131362763;
      ivIssue3 = 2131362764;
      ivIssue4 = 2131362765;
      ivLocation = 2131362766;
      ivLogoTop = 2131362767;
      ivNoInternet = 2131362769;
      ivOvalFaceFrame = 2131362770;
      ivOvalFaceFrameDarkOverlay = 2131362771;
      ivOverallStatus = 2131362772;
      ivPassportOverlay = 2131362773;
      ivResult = 2131362774;
      ivSelfie = 2131362777;
      ivSelfieLogoTop = 2131362778;
      ivState = 2131362779;
      ivStateContainer = 2131362780;
      ivStatus = 2131362781;
      ivSuccessCameraOutline = 2131362782;
      ivTitleIcon = 2131362783;
      ivVSLogoTop = 2131362784;
      ivVoiceConsentFaceMatchError = 2131362785;
      ivVsChecks = 2131362786;
      ivVsChecksIcon = 2131362787;
      ivVsProgressBar = 2131362788;
      ivVsProgressItemIcon = 2131362789;
      iv_loader = 2131362790;
      iv_tap_to_answer_result = 2131362791;
      layoutAddress = 2131362814;
      layoutFeedbackTop = 2131362815;
      layoutFeedbackTopLenses = 2131362816;
      layoutFeedbackTopMask = 2131362817;
      layoutForm = 2131362818;
      layoutHeader = 2131362819;
      layoutTapToAnswer = 2131362825;
      layoutTapToAnswerProcessing = 2131362826;
      layoutTapToAnswerResult = 2131362827;
      layoutTitleContainer = 2131362828;
      layoutUploadSuccess = 2131362829;
      layoutVideoSelfieProgress = 2131362830;
      layoutVoiceConsentFaceMatchError = 2131362831;
      layoutVoiceConsentFaceRecognition = 2131362832;
      layoutWaveform = 2131362833;
      leftAlignGuideline = 2131362837;
      leftContainer = 2131362838;
      leftHeader = 2131362839;
      leftPhoto = 2131362841;
      leftUnknown = 2131362843;
      loader = 2131362862;
      loader_inside_circle = 2131362867;
      loading_layout = 2131362874;
      locationDisabledGroup = 2131362876;
      locationEnabledGroup = 2131362877;
      lottieAnimationView = 2131362888;
      manualCaptureInstructions = 2131362895;
      modalScreensContainer = 2131362958;
      myContainer = 2131362996;
      nationalitySelector = 2131363005;
      noConnectionIndicator = 2131363029;
      onboard_sdk_guideline = 2131363056;
      onboard_sdk_guideline2 = 2131363057;
      onboard_sdk_guideline3 = 2131363058;
      onboard_sdk_guideline4 = 2131363059;
      onboard_sdk_nestedscrollview = 2131363061;
      onlineIndicator = 2131363064;
      otpCaptcha = 2131363088;
      otpInput = 2131363089;
      overlay = 2131363097;
      overlayContainer = 2131363098;
      pageIndicatorView = 2131363103;
      passportCaptureError = 2131363112;
      passportOverlay = 2131363113;
      pb_preparing = 2131363126;
      placeholderFace = 2131363137;
      placeholderId = 2131363138;
      placeholderPassport = 2131363139;
      preview = 2131363195;
      previewContainer = 2131363196;
      previewIdBack = 2131363197;
      previewIdFront = 2131363198;
      progressBar = 2131363205;
      progressBarContainer = 2131363206;
      progressBarIdScanBackCamera = 2131363207;
      progressBarIdScanFrontCamera = 2131363208;
      progressContainer = 2131363209;
      progressText = 2131363210;
      pvLivenessScore = 2131363218;
      pvPhotoQuality = 2131363219;
      pvRecognitionConfidence = 2131363220;
      pvUserAlreadyInDatabase = 2131363221;
      qrScanHelp = 2131363222;
      rbFemale = 2131363243;
      rbMale = 2131363244;
      rgSex = 2131363270;
      rightAlignGuideline = 2131363275;
      rightContainer = 2131363276;
      rightHeader = 2131363277;
      rightPhoto = 2131363280;
      rightResultMark = 2131363281;
      rightUnknown = 2131363283;
      root = 2131363288;
      rvChat = 2131363296;
      rvDocuments = 2131363297;
      rvIntroModulesItems = 2131363298;
      rvProgressBar = 2131363299;
      rvVsChecks = 2131363300;
      scanWindowBackground = 2131363313;
      scanWindowOverlay = 2131363314;
      scrollContent = 2131363318;
      selfieProgressBar = 2131363354;
      separator = 2131363356;
      sexLabel = 2131363366;
      shimmer = 2131363371;
      signature = 2131363377;
      signature_layout = 2131363378;
      speechToTextInstructions = 2131363408;
      spinnerCountry = 2131363410;
      spoofWarning = 2131363413;
      spoofWarningContainer = 2131363414;
      submitOnlyState = 2131363446;
      subtitle = 2131363448;
      success_layout = 2131363453;
      svForm = 2131363463;
      tabLayout = 2131363467;
      tapToAnswerContent = 2131363487;
      text = 2131363491;
      textViewBirthDate = 2131363519;
      textViewConsent = 2131363524;
      textViewDesc = 2131363525;
      textViewTitle = 2131363529;
      title = 2131363560;
      topHeader = 2131363575;
      totalFailureBackIdStatusIcon = 2131363581;
      totalFailureFrontIdStatusIcon = 2131363582;
      tutorialAnimationView = 2131363597;
      tvAttemptsRemaining = 2131363600;
      tvAudioPermissionTitle = 2131363601;
      tvCameraSwitchTitle = 2131363604;
      tvCommonIssues = 2131363605;
      tvContent = 2131363606;
      tvContractName = 2131363607;
      tvCountdown = 2131363608;
      tvCustom = 2131363609;
      tvDate = 2131363611;
      tvDescription = 2131363612;
      tvDisclaimer = 2131363613;
      tvDocumentIssueSubtext1 = 2131363614;
      tvDocumentIssueSubtext2 = 2131363615;
      tvDocumentIssueSubtext3 = 2131363616;
      tvDocumentIssueSubtext4 = 2131363617;
      tvError = 2131363618;
      tvFeedback = 2131363621;
      tvFeedbackBottom = 2131363622;
      tvFeedbackCenter = 2131363623;
      tvFeedbackIdBackCamera = 2131363624;
      tvFeedbackIdFrontCamera = 2131363625;
      tvFeedbackTopLenses = 2131363626;
      tvFeedbackTopMask = 2131363627;
      tvHint1 = 2131363629;
      tvHint2 = 2131363630;
      tvIdScanTitle = 2131363631;
      tvIndex = 2131363632;
      tvInstructions = 2131363633;
      tvInstructionsListItem1 = 2131363634;
      tvInstructionsListItem2 = 2131363635;
      tvInstructionsListItem3 = 2131363636;
      tvInstructionsListItem4 = 2131363637;
      tvInstructionsListItem5 = 2131363638;
      tvInstructionsListItemOrderNumber1 = 2131363639;
      tvInstructionsListItemOrderNumber2 = 2131363640;
      tvInstructionsListItemOrderNumber3 = 2131363641;
      tvInstructionsListItemOrderNumber4 = 2131363642;
      tvInstructionsListItemOrderNumber5 = 2131363643;
      tvInstructionsListTitle = 2131363644;
      tvInterviewerName = 2131363645;
      tvIssue1 = 2131363646;
      tvIssue2 = 2131363647;
      tvIssue3 = 2131363648;
      tvIssue4 = 2131363649;
      tvLabelIdPhoto = 2131363656;
      tvLabelInePhoto = 2131363657;
      tvLabelMatchingResults = 2131363658;
      tvLabelSelfie = 2131363660;
      tvLocationDisabledLabel = 2131363665;
      tvLocationEnabledLabel = 2131363666;
      tvLocationValue = 2131363667;
      tvManualCheckNeeded = 2131363668;
      tvMessage = 2131363669;
      tvName = 2131363670;
      tvNoCurp = 2131363671;
      tvNoInternet = 2131363672;
      tvNoInternetDescription = 2131363673;
      tvOverallStatus = 2131363674;
      tvProcessing = 2131363675;
      tvProcessingResult = 2131363676;
      tvProcessingResultDescription = 2131363677;
      tvRecording = 2131363678;
      tvScanFailedHint = 2131363679;
      tvScanFailedTitle = 2131363680;
      tvScore = 2131363681;
      tvScreenRecordingPermissionSubtitle = 2131363682;
      tvScreenRecordingPermissionTitle = 2131363683;
      tvSignHere = 2131363684;
      tvSpeechInstructions = 2131363685;
      tvStatus = 2131363686;
      tvSubtitle = 2131363687;
      tvSubtitle1 = 2131363688;
      tvSubtitle2 = 2131363689;
      tvTime = 2131363690;
      tvTitle = 2131363691;
      tvTitleIdSpecific = 2131363692;
      tvTitleOcrValidation = 2131363693;
      tvTitlePhotoSecurityAndQuality = 2131363694;
      tvTotalFailureBackIdStatus = 2131363695;
      tvTotalFailureFrontIdStatus = 2131363696;
      tvValue = 2131363697;
      tvViewDoc = 2131363698;
      tvVoiceConsentDialogDescription = 2131363699;
      tvVoiceConsentDialogTitle = 2131363700;
      tvVoiceConsentFaceMatchErrorDescription = 2131363701;
      tvVoiceConsentFaceScanInstructions = 2131363702;
      tvVsCheckDescription = 2131363703;
      tvVsChecksItemTitle = 2131363704;
      tvVsChecksTitle = 2131363705;
      tv_progress = 2131363706;
      tv_tap_to_answer_result = 2131363707;
      txtAesConfirmDocumentsListTitle = 2131363708;
      txtAesConfirmTitle = 2131363709;
      txtAesFail = 2131363710;
      txtAesSuccess = 2131363711;
      txtBlurriness = 2131363712;
      txtBottom = 2131363713;
      txtBrightness = 2131363714;
      txtCaptcha = 2131363715;
      txtCaptchaTitle = 2131363716;
      txtCardUnknown = 2131363717;
      txtDialogSubtitle = 2131363718;
      txtDialogTitle = 2131363719;
      txtEKYCFail = 2131363721;
      txtEKYCSuccess = 2131363722;
      txtError = 2131363723;
      txtErrorMessage = 2131363724;
      txtFeedback = 2131363725;
      txtOnlineIndicator = 2131363726;
      txtProgress = 2131363727;
      txtQesConfirmDocumentsListTitle = 2131363728;
      txtQesConfirmTitle = 2131363729;
      txtQesFail = 2131363730;
      txtQesSuccess = 2131363731;
      txtSigning = 2131363734;
      txtSpoofConfidence = 2131363735;
      txtSpoofWarning = 2131363736;
      txtSubtitle = 2131363737;
      txtTitle = 2131363738;
      txtTopMessage = 2131363739;
      txtUnreadChatMessagesNumber = 2131363740;
      txtUploadDesc = 2131363741;
      txtUploadFailedDesc = 2131363742;
      txtUploadFailedHint = 2131363743;
      txtUploadFailedSubtitle = 2131363744;
      uploadProgress = 2131363752;
      uploadProgressContainer = 2131363753;
      upload_layout = 2131363754;
      userAlreadyExistsBalloon = 2131363758;
      userAlreadyExistsText = 2131363759;
      verticalLine1 = 2131363840;
      verticalLine2 = 2131363841;
      verticalLine3 = 2131363842;
      viewConnectorBottom = 2131363846;
      viewConnectorBottom2 = 2131363847;
      viewPager = 2131363852;
      vignette = 2131363860;
      vignetteFlashingBorder = 2131363861;
      waveformAnimation = 2131363869;
      webView = 2131363870;
    }
  }

  // View ids as R.id, with the numbers ViewIds gives them
  public static final class id {
    public static final int btnAllowAudioPermission = 2131362034;
    public static final int btnAudioPermissionQuitProcess = 2131362035;
    public static final int btnClose = 2131362040;
    public static final int btnContinue = 2131362042;
    public static final int btnHelpDocumentScanContinue = 2131362047;
    public static final int btnHelpIdCaptureContinue = 2131362048;
    public static final int btnSecondaryContinue = 2131362062;
    public static final int btnTryAgain = 2131362069;
    public static final int cameraOverlay = 2131362097;
    public static final int camera_preview = 2131362100;
    public static final int capture = 2131365888;
    public static final int checkbox = 2131362131;
    public static final int circleMainAnchor = 2131362135;
    public static final int containerFailure = 2131362291;
    public static final int containerFeedbackIdBackCamera = 2131362292;
    public static final int containerNetworkError = 2131362296;
    public static final int containerUploading = 2131362308;
    public static final int document = 2131365889;
    public static final int fragmentContainer = 2131362565;
    public static final int groupAudioPermission = 2131362594;
    public static final int groupScreenRecordingPermission = 2131362598;
    public static final int idFaceCapture = 2131362662;
    public static final int imagePreview = 2131365890;
    public static final int imgAudioPermissionTutorial = 2131362688;
    public static final int imgAudioPermissionWarning = 2131362689;
    public static final int imgScreenRecordingPermissionTutorial = 2131362700;
    public static final int ivAvatar = 2131362733;
    public static final int ivBaseGrayCircleCameraOutline = 2131362735;
    public static final int ivBlurFrame = 2131362736;
    public static final int ivCameraSwitch = 2131362737;
    public static final int ivCameraSwitchOverlay = 2131362738;
    public static final int ivDashedCircleCameraOutline = 2131362741;
    public static final int ivFailCircleCameraOutline = 2131362748;
    public static final int ivFailContinueCircleCameraOutline = 2131362749;
    public static final int ivFeedbackIcon = 2131362750;
    public static final int ivGrayCircleCameraOutline = 2131362753;
    public static final int ivLogoTop = 2131362767;
    public static final int ivSuccessCameraOutline = 2131362782;
    public static final int ivVSLogoTop = 2131362784;
    public static final int ivVoiceConsentFaceMatchError = 2131362785;
    public static final int ivVsProgressBar = 2131362788;
    public static final int ivVsProgressItemIcon = 2131362789;
    public static final int iv_tap_to_answer_result = 2131362791;
    public static final int layoutFeedbackTop = 2131362815;
    public static final int layoutFeedbackTopLenses = 2131362816;
    public static final int layoutFeedbackTopMask = 2131362817;
    public static final int layoutTapToAnswer = 2131362825;
    public static final int layoutTapToAnswerProcessing = 2131362826;
    public static final int layoutTapToAnswerResult = 2131362827;
    public static final int layoutUploadSuccess = 2131362829;
    public static final int layoutVideoSelfieProgress = 2131362830;
    public static final int layoutVoiceConsentFaceMatchError = 2131362831;
    public static final int layoutVoiceConsentFaceRecognition = 2131362832;
    public static final int layoutWaveform = 2131362833;
    public static final int lottieAnimationView = 2131362888;
    public static final int onboard_sdk_guideline2 = 2131363057;
    public static final int onboard_sdk_textview = 2131363062;
    public static final int passportOverlay = 2131363113;
    public static final int placeholderFace = 2131363137;
    public static final int placeholderId = 2131363138;
    public static final int placeholderPassport = 2131363139;
    public static final int preview = 2131363195;
    public static final int proceed = 2131365891;
    public static final int progressBar = 2131363205;
    public static final int progressBarIdScanBackCamera = 2131363207;
    public static final int progressBarIdScanFrontCamera = 2131363208;
    public static final int rvProgressBar = 2131363299;
    public static final int selfie = 2131365892;
    public static final int selfieProgressBar = 2131363354;
    public static final int simple = 2131365893;
    public static final int speechToTextInstructions = 2131363408;
    public static final int subtitle = 2131363448;
    public static final int switchLenses = 2131365894;
    public static final int tapToAnswerContent = 2131363487;
    public static final int text = 2131363491;
    public static final int title = 2131363560;
    public static final int toolBox = 2131365895;
    public static final int tvAudioPermissionTitle = 2131363601;
    public static final int tvCameraSwitchTitle = 2131363604;
    public static final int tvCustom = 2131363609;
    public static final int tvDate = 2131363611;
    public static final int tvFeedbackBottom = 2131363622;
    public static final int tvFeedbackCenter = 2131363623;
    public static final int tvFeedbackIdBackCamera = 2131363624;
    public static final int tvFeedbackIdFrontCamera = 2131363625;
    public static final int tvFeedbackTopLenses = 2131363626;
    public static final int tvFeedbackTopMask = 2131363627;
    public static final int tvMessage = 2131363669;
    public static final int tvRecording = 2131363678;
    public static final int tvScreenRecordingPermissionSubtitle = 2131363682;
    public static final int tvScreenRecordingPermissionTitle = 2131363683;
    public static final int tvSpeechInstructions = 2131363685;
    public static final int tvTime = 2131363690;
    public static final int tvVoiceConsentFaceMatchErrorDescription = 2131363701;
    public static final int tvVoiceConsentFaceScanInstructions = 2131363702;
    public static final int tv_tap_to_answer_result = 2131363707;
    public static final int waveformAnimation = 2131363869;

    private id() {}
  }

  public static final class ids {
    private ids() {}
  }

  public static final class integer {
    public static final int onboard_sdk_ButtonPrimaryAlt_LineSpacingMultiplier = 2131427401;
    public static final int onboard_sdk_ButtonPrimaryAlt_MaxLines = 2131427402;
    public static final int onboard_sdk_ButtonPrimary_MaxLines = 2131427403;
    public static final int onboard_sdk_ButtonSecondary_MaxLines = 2131427404;
    public static final int onboard_sdk_ButtonText_MaxLines = 2131427405;
    public static final int onboard_sdk_Headline1_MaxLines = 2131427406;
    public static final int onboard_sdk_Headline2_MaxLines = 2131427407;
    public static final int onboard_sdk_Headline3_MaxLines = 2131427408;
    public static final int onboard_sdk_Headline4_MaxLines = 2131427409;
    public static final int onboard_sdk_IncodeSnackbar_Action_FontWeight;
    public static final int onboard_sdk_IncodeSnackbar_Content_FontWeight;
    public static final int onboard_sdk_InputBig_MaxLines = 2131427412;
    public static final int onboard_sdk_InputSpecial_MaxLines = 2131427413;

    static {
      onboard_sdk_IncodeSnackbar_Action_FontWeight = 2131427410;
      onboard_sdk_IncodeSnackbar_Content_FontWeight = 2131427411;
    }

    private integer() {}
  }

  public static final class layout {
    public static final int onboard_sdk_activity_accept_video_selfie;
    public static final int onboard_sdk_activity_aes;
    public static final int onboard_sdk_activity_antifraud;
    public static final int onboard_sdk_activity_approve;
    public static final int onboard_sdk_activity_biometric_consent;
    public static final int onboard_sdk_activity_captcha;
    public static final int onboard_sdk_activity_container;
    public static final int onboard_sdk_activity_custom_watchlist;
    public static final int onboard_sdk_activity_delayed_onboarding_intro;
    public static final int onboard_sdk_activity_ekyb;
    public static final int onboard_sdk_activity_ekyc;
    public static final int onboard_sdk_activity_fixed_size_camera;
    public static final int onboard_sdk_activity_fullscreen_camera;
    public static final int onboard_sdk_activity_geolocation;
    public static final int onboard_sdk_activity_global_watchlist;
    public static final int onboard_sdk_activity_government_validation;
    public static final int onboard_sdk_activity_id_info;
    public static final int onboard_sdk_activity_idtype_chooser;
    public static final int onboard_sdk_activity_intro;
    public static final int onboard_sdk_activity_machine_learning_consent;
    public static final int onboard_sdk_activity_name;
    public static final int onboard_sdk_activity_process_id;
    public static final int onboard_sdk_activity_qes;
    public static final int onboard_sdk_activity_qr_scan;
    public static final int onboard_sdk_activity_qr_tip;
    public static final int onboard_sdk_activity_referred_to_executive;
    public static final int onboard_sdk_activity_results;
    public static final int onboard_sdk_activity_review_photo;
    public static final int onboard_sdk_activity_select_address_statement_source;
    public static final int onboard_sdk_activity_select_medical_doc_source;
    public static final int onboard_sdk_activity_select_other_document_1_source;
    public static final int onboard_sdk_activity_select_other_document_2_source;
    public static final int onboard_sdk_activity_select_other_document_3_source;
    public static final int onboard_sdk_activity_select_payment_proof_source;
    public static final int onboard_sdk_activity_selfie_circle_camera;
    public static final int onboard_sdk_activity_selfie_result;
    public static final int onboard_sdk_activity_signature_form;
    public static final int onboard_sdk_activity_transition;
    public static final int onboard_sdk_activity_tutorial_back;
    public static final int onboard_sdk_activity_tutorial_document_scan;
    public static final int onboard_sdk_activity_tutorial_front;
    public static final int onboard_sdk_activity_tutorial_passport;
    public static final int onboard_sdk_activity_tutorial_selfie;
    public static final int onboard_sdk_activity_user_consent;
    public static final int onboard_sdk_activity_video_selfie;
    public static final int onboard_sdk_aes_docs_rv_item;
    public static final int onboard_sdk_aes_upload_layout = 2131558771;
    public static final int onboard_sdk_audio_permissions_mandatory;
    public static final int onboard_sdk_bottom_sheet_select_document_source_options;
    public static final int onboard_sdk_camera_feedback_and_photo_preview = 2131558774;
    public static final int onboard_sdk_checkbox_list_item;
    public static final int onboard_sdk_conference_chat_message_interviewer;
    public static final int onboard_sdk_conference_chat_message_user;
    public static final int onboard_sdk_data_protected_by_incode = 2131558778;
    public static final int onboard_sdk_dialog_permissions_mandatory;
    public static final int onboard_sdk_dialog_recog_data;
    public static final int onboard_sdk_dialog_voice_consent;
    public static final int onboard_sdk_document_scan_help_screen = 2131558782;
    public static final int onboard_sdk_fragment_email_address;
    public static final int onboard_sdk_fragment_enter_curp;
    public static final int onboard_sdk_fragment_enter_tax_id;
    public static final int onboard_sdk_fragment_generate_curp;
    public static final int onboard_sdk_fragment_generating_curp;
    public static final int onboard_sdk_fragment_input_phone_number;
    public static final int onboard_sdk_fragment_otp;
    public static final int onboard_sdk_fragment_tutorial_age_assurance;
    public static final int onboard_sdk_fragment_tutorial_front_1;
    public static final int onboard_sdk_fragment_tutorial_front_2;
    public static final int onboard_sdk_fragment_tutorial_front_3;
    public static final int onboard_sdk_fragment_tutorial_front_4;
    public static final int onboard_sdk_fragment_tutorial_passport_1;
    public static final int onboard_sdk_fragment_tutorial_passport_2;
    public static final int onboard_sdk_fragment_tutorial_passport_3;
    public static final int onboard_sdk_fragment_tutorial_passport_4;
    public static final int onboard_sdk_fragment_validating_curp;
    public static final int onboard_sdk_fragment_validating_tax_id;
    public static final int onboard_sdk_fragment_video_conference_chat;
    public static final int onboard_sdk_fragment_video_recording;
    public static final int onboard_sdk_fragment_video_upload;
    public static final int onboard_sdk_id_capture_error_graphics = 2131558804;
    public static final int onboard_sdk_id_capture_help_screen = 2131558805;
    public static final int onboard_sdk_item_ekyc_form;
    public static final int onboard_sdk_layout_bottom_bar;
    public static final int onboard_sdk_layout_close_button;
    public static final int onboard_sdk_no_connection_indicator;
    public static final int onboard_sdk_passport_capture_error_graphics = 2131558810;
    public static final int onboard_sdk_qes_docs_rv_item;
    public static final int onboard_sdk_qr_scan_help_screen = 2131558812;
    public static final int onboard_sdk_results_fragment_facial_recognition;
    public static final int onboard_sdk_results_fragment_government_validation;
    public static final int onboard_sdk_results_fragment_id_verification;
    public static final int onboard_sdk_results_fragment_liveness_check;
    public static final int onboard_sdk_results_property_view;
    public static final int onboard_sdk_results_property_view_bold;
    public static final int onboard_sdk_results_property_view_icon;
    public static final int onboard_sdk_speech_to_text_instructions = 2131558820;
    public static final int onboard_sdk_speech_to_text_instructions_video_selfie_b = 2131558821;
    public static final int onboard_sdk_spinner_drop_down_view;
    public static final int onboard_sdk_spinner_view;
    public static final int onboard_sdk_video_conference;
    public static final int onboard_sdk_video_selfie_checks;
    public static final int onboard_sdk_video_selfie_checks_item;
    public static final int onboard_sdk_video_selfie_progress_item;

    public static final int onboard_sdk_activity_tutorial_video_selfie = 2131559424;
    public static final int onboard_sdk_activity_video_selfie_b = 2131559425;
    public static final int onboard_sdk_fragment_video_recording_b = 2131559426;
    public static final int onboard_sdk_fragment_video_upload_b = 2131559427;
    public static final int onboard_sdk_id_capture_fragment = 2131559428;
    public static final int onboard_sdk_id_document_selection_fragment = 2131559429;
    public static final int onboard_sdk_permission_onboarding_fragment = 2131559430;

    static {
      onboard_sdk_activity_accept_video_selfie = 2131558725;
      onboard_sdk_activity_aes = 2131558726;
      onboard_sdk_activity_antifraud = 2131558727;
      onboard_sdk_activity_approve = 2131558728;
      onboard_sdk_activity_biometric_consent = 2131558729;
      onboard_sdk_activity_captcha = 2131558730;
      onboard_sdk_activity_container = 2131558731;
      onboard_sdk_activity_custom_watchlist = 2131558732;
      onboard_sdk_activity_delayed_onboarding_intro = 2131558733;
      onboard_sdk_activity_ekyb = 2131558734;
      onboard_sdk_activity_ekyc = 2131558735;
      onboard_sdk_activity_fixed_size_camera = 2131558736;
      onboard_sdk_activity_fullscreen_camera = 2131558737;
      onboard_sdk_activity_geolocation = 2131558738;
      onboard_sdk_activity_global_watchlist = 2131558739;
      onboard_sdk_activity_government_validation = 2131558740;
      onboard_sdk_activity_id_info = 2131558741;
      onboard_sdk_activity_idtype_chooser = 2131558742;
      onboard_sdk_activity_intro = 2131558743;
      onboard_sdk_activity_machine_learning_consent = 2131558744;
      onboard_sdk_activity_name = 2131558745;
      onboard_sdk_activity_process_id = 2131558746;
      onboard_sdk_activity_qes = 2131558747;
      onboard_sdk_activity_qr_scan = 2131558748;
      onboard_sdk_activity_qr_tip = 2131558749;
      onboard_sdk_activity_referred_to_executive = 2131558750;
      onboard_sdk_activity_results = 2131558751;
      onboard_sdk_activity_review_photo = 2131558752;
      onboard_sdk_activity_select_address_statement_source = 2131558753;
      onboard_sdk_activity_select_medical_doc_source = 2131558754;
      onboard_sdk_activity_select_other_document_1_source = 2131558755;
      onboard_sdk_activity_select_other_document_2_source = 2131558756;
      onboard_sdk_activity_select_other_document_3_source = 2131558757;
      onboard_sdk_activity_select_payment_proof_source = 2131558758;
      onboard_sdk_activity_selfie_circle_camera = 2131558759;
      onboard_sdk_activity_selfie_result = 2131558760;
      onboard_sdk_activity_signature_form = 2131558761;
      onboard_sdk_activity_transition = 2131558762;
      onboard_sdk_activity_tutorial_back = 2131558763;
      onboard_sdk_activity_tutorial_document_scan = 2131558764;
      onboard_sdk_activity_tutorial_front = 2131558765;
      onboard_sdk_activity_tutorial_passport = 2131558766;
      onboard_sdk_activity_tutorial_selfie = 2131558767;
      onboard_sdk_activity_user_consent = 2131558768;
      onboard_sdk_activity_video_selfie = 2131558769;
      onboard_sdk_aes_docs_rv_item = 2131558770;
      onboard_sdk_audio_permissions_mandatory = 2131558772;
      onboard_sdk_bottom_sheet_select_document_source_options = 2131558773;
      onboard_sdk_checkbox_list_item = 2131558775;
      onboard_sdk_conference_chat_message_interviewer = 2131558776;
      onboard_sdk_conference_chat_message_user = 2131558777;
      onboard_sdk_dialog_permissions_mandatory = 2131558779;
      onboard_sdk_dialog_recog_data = 2131558780;
      onboard_sdk_dialog_voice_consent = 2131558781;
      onboard_sdk_fragment_email_address = 2131558783;
      onboard_sdk_fragment_enter_curp = 2131558784;
      onboard_sdk_fragment_enter_tax_id = 2131558785;
      onboard_sdk_fragment_generate_curp = 2131558786;
      onboard_sdk_fragment_generating_curp = 2131558787;
      onboard_sdk_fragment_input_phone_number = 2131558788;
      onboard_sdk_fragment_otp = 2131558789;
      onboard_sdk_fragment_tutorial_age_assurance = 2131558790;
      onboard_sdk_fragment_tutorial_front_1 = 2131558791;
      onboard_sdk_fragment_tutorial_front_2 = 2131558792;
      onboard_sdk_fragment_tutorial_front_3 = 2131558793;
      onboard_sdk_fragment_tutorial_front_4 = 2131558794;
      onboard_sdk_fragment_tutorial_passport_1 = 2131558795;
      onboard_sdk_fragment_tutorial_passport_2 = 2131558796;
      onboard_sdk_fragment_tutorial_passport_3 = 2131558797;
      onboard_sdk_fragment_tutorial_passport_4 = 2131558798;
      onboard_sdk_fragment_validating_curp = 2131558799;
      onboard_sdk_fragment_validating_tax_id = 2131558800;
      onboard_sdk_fragment_video_conference_chat = 2131558801;
      onboard_sdk_fragment_video_recording = 2131558802;
      onboard_sdk_fragment_video_upload = 2131558803;
      onboard_sdk_item_ekyc_form = 2131558806;
      onboard_sdk_layout_bottom_bar = 2131558807;
      onboard_sdk_layout_close_button = 2131558808;
      onboard_sdk_no_connection_indicator = 2131558809;
      onboard_sdk_qes_docs_rv_item = 2131558811;
      onboard_sdk_results_fragment_facial_recognition = 2131558813;
      onboard_sdk_results_fragment_government_validation = 2131558814;
      onboard_sdk_results_fragment_id_verification = 2131558815;
      onboard_sdk_results_fragment_liveness_check = 2131558816;
      onboard_sdk_results_property_view = 2131558817;
      onboard_sdk_results_property_view_bold = 2131558818;
      onboard_sdk_results_property_view_icon = 2131558819;
      onboard_sdk_spinner_drop_down_view = 2131558822;
      onboard_sdk_spinner_view = 2131558823;
      onboard_sdk_video_conference = 2131558824;
      onboard_sdk_video_selfie_checks = 2131558825;
      onboard_sdk_video_selfie_checks_item = 2131558826;
      onboard_sdk_video_selfie_progress_item = 2131558827;
    }

    private layout() {}
  }

  public static final class plurals {
    public static final int onboard_sdk_captcha_x_seconds_left;
    public static final int onboard_sdk_face_scan_attempts_remaining;
    public static final int onboard_sdk_validation_attempts_remaining;

    static {
      onboard_sdk_captcha_x_seconds_left = 2131820559;
      onboard_sdk_face_scan_attempts_remaining = 2131820560;
      onboard_sdk_validation_attempts_remaining = 2131820561;
    }

    private plurals() {}
  }

  public static final class raw {
    public static final int onboard_sdk_country_list_iso2;
    public static final int onboard_sdk_id_backdevicelottie = 2131886094;
    public static final int onboard_sdk_id_capture_align;
    public static final int onboard_sdk_id_capture_blur;
    public static final int onboard_sdk_id_capture_flip;
    public static final int onboard_sdk_id_capture_glare;
    public static final int onboard_sdk_id_capture_laser_id;
    public static final int onboard_sdk_id_capture_laser_id_vertical;
    public static final int onboard_sdk_id_capture_laser_passport;
    public static final int onboard_sdk_id_capture_laser_passport_vertical;
    public static final int onboard_sdk_id_capture_too_dark;
    public static final int onboard_sdk_id_capture_tutorial_id;
    public static final int onboard_sdk_id_capture_tutorial_passport;
    public static final int onboard_sdk_id_capture_wrong_id_side_back;
    public static final int onboard_sdk_id_capture_wrong_id_side_front;
    public static final int onboard_sdk_lottie_id_processing = 2131886108;
    public static final int onboard_sdk_lottie_tutorial_id_back = 2131886109;
    public static final int onboard_sdk_lottie_tutorial_id_front = 2131886110;
    public static final int onboard_sdk_lottie_tutorial_passport = 2131886111;
    public static final int onboard_sdk_lottie_tutorial_qr_scan = 2131886112;
    public static final int onboard_sdk_lottie_tutorial_selfie = 2131886113;
    public static final int onboard_sdk_permission_circle_here;

    static {
      onboard_sdk_country_list_iso2 = 2131886093;
      onboard_sdk_id_capture_align = 2131886095;
      onboard_sdk_id_capture_blur = 2131886096;
      onboard_sdk_id_capture_flip = 2131886097;
      onboard_sdk_id_capture_glare = 2131886098;
      onboard_sdk_id_capture_laser_id = 2131886099;
      onboard_sdk_id_capture_laser_id_vertical = 2131886100;
      onboard_sdk_id_capture_laser_passport = 2131886101;
      onboard_sdk_id_capture_laser_passport_vertical = 2131886102;
      onboard_sdk_id_capture_too_dark = 2131886103;
      onboard_sdk_id_capture_tutorial_id = 2131886104;
      onboard_sdk_id_capture_tutorial_passport = 2131886105;
      onboard_sdk_id_capture_wrong_id_side_back = 2131886106;
      onboard_sdk_id_capture_wrong_id_side_front = 2131886107;
      onboard_sdk_permission_circle_here = 2131886114;
    }

    private raw() {}
  }

  public static final class string {
    public static final int onboard_sdk_accept_video_selfie_accept = 2131953508;
    public static final int onboard_sdk_accept_video_selfie_title = 2131953509;
    public static final int onboard_sdk_aes_btn_continue = 2131953510;
    public static final int onboard_sdk_aes_btn_continue_and_finish = 2131953511;
    public static final int onboard_sdk_aes_checkbox_generate_certificate = 2131953512;
    public static final int onboard_sdk_aes_checkbox_legal_binding = 2131953513;
    public static final int onboard_sdk_aes_checkbox_terms_and_condtions = 2131953514;
    public static final int onboard_sdk_aes_confirmed_signature_documents_list_title = 2131953515;
    public static final int onboard_sdk_aes_confirmed_signature_title = 2131953516;
    public static final int onboard_sdk_aes_documents_list_item_title = 2131953517;
    public static final int onboard_sdk_aes_documents_list_item_view_doc = 2131953518;
    public static final int onboard_sdk_aes_documents_list_title = 2131953519;
    public static final int onboard_sdk_aes_open_pdf_error = 2131953520;
    public static final int onboard_sdk_aes_signing_title = 2131953521;
    public static final int onboard_sdk_aes_something_went_wrong = 2131953522;
    public static final int onboard_sdk_aes_success = 2131953523;
    public static final int onboard_sdk_aes_title = 2131953524;
    public static final int onboard_sdk_aes_upload_screen_add_document_label = 2131953525;
    public static final int onboard_sdk_aes_upload_screen_continue = 2131953526;
    public static final int onboard_sdk_aes_upload_screen_empty_label = 2131953527;
    public static final int onboard_sdk_aes_upload_screen_error_file_type = 2131953528;
    public static final int onboard_sdk_aes_upload_screen_remove_label = 2131953529;
    public static final int onboard_sdk_aes_upload_screen_subtitle = 2131953530;
    public static final int onboard_sdk_aes_upload_screen_title = 2131953531;
    public static final int onboard_sdk_age_verification_selfie_instructions = 2131953532;
    public static final int onboard_sdk_age_verification_selfie_subtitle = 2131953533;
    public static final int onboard_sdk_age_verification_selfie_title = 2131953534;
    public static final int onboard_sdk_antifraud_process = 2131953535;
    public static final int onboard_sdk_approve_fail = 2131953536;
    public static final int onboard_sdk_approve_success = 2131953537;
    public static final int onboard_sdk_bio_consent_default_text = 2131953538;
    public static final int onboard_sdk_bio_consent_default_title = 2131953539;
    public static final int onboard_sdk_bio_consent_desc = 2131953540;
    public static final int onboard_sdk_blurriness = 2131953541;
    public static final int onboard_sdk_brightness = 2131953542;
    public static final int onboard_sdk_btn_cancel = 2131953543;
    public static final int onboard_sdk_btn_continue = 2131953544;
    public static final int onboard_sdk_btn_finish = 2131953545;
    public static final int onboard_sdk_btn_generate = 2131953546;
    public static final int onboard_sdk_btn_generate_curp = 2131953547;
    public static final int onboard_sdk_btn_id = 2131953548;
    public static final int onboard_sdk_btn_next = 2131953549;
    public static final int onboard_sdk_btn_passport = 2131953550;
    public static final int onboard_sdk_btn_reports = 2131953551;
    public static final int onboard_sdk_btn_skip = 2131953552;
    public static final int onboard_sdk_btn_start = 2131953553;
    public static final int onboard_sdk_btn_submit = 2131953554;
    public static final int onboard_sdk_bullet_point = 2131953555;
    public static final int onboard_sdk_captcha_general_error = 2131953556;
    public static final int onboard_sdk_captcha_generating_code = 2131953557;
    public static final int onboard_sdk_captcha_incorect_code = 2131953558;
    public static final int onboard_sdk_captcha_title = 2131953559;
    public static final int onboard_sdk_chat_hint = 2131953560;
    public static final int onboard_sdk_chat_with = 2131953561;
    public static final int onboard_sdk_choose_provider = 2131953562;
    public static final int onboard_sdk_tutorial_front_voice_over;
    public static final int onboard_sdk_tutorial_passport_voice_over;
    public static final int onboard_sdk_tutorial_front_1_title = 2131954134;
    public static final int onboard_sdk_tutorial_passport_1_title = 2131954139;
    public static final int onboard_sdk_tutorial_front_2_title = 2131954135;
    public static final int onboard_sdk_tutorial_passport_2_title = 2131954140;
    public static final int onboard_sdk_tutorial_front_3_title = 2131954136;
    public static final int onboard_sdk_tutorial_passport_3_title = 2131954141;
    public static final int onboard_sdk_tutorial_front_4_title = 2131954137;
    public static final int onboard_sdk_tutorial_passport_4_title = 2131954142;
    public static final int onboard_sdk_tutorial_selfie_animation_content_description;
    public static final int onboard_sdk_tutorial_selfie_subtitle;
    public static final int onboard_sdk_tutorial_selfie_title;
    public static final int onboard_sdk_unknown_server_error;
    public static final int onboard_sdk_tutorial_document_scan_title = 2131954133;
    public static final int onboard_sdk_tutorial_document_btn_continue = 2131954132;
    public static final int onboard_sdk_user_consent_checkbox;
    public static final int onboard_sdk_user_consent_title;
    public static final int onboard_sdk_user_consent_description;
    public static final int onboard_sdk_user_consent_btn_finish = 2131954148;
    public static final int onboard_sdk_user_consent_cancel_dialog_title;
    public static final int onboard_sdk_user_consent_cancel_dialog_message;
    public static final int onboard_sdk_user_consent_cancel_dialog_button_positive;
    public static final int onboard_sdk_user_consent_cancel_dialog_button_negative;
    public static final int onboard_sdk_validation_fill_rectangle_with_passport;
    public static final int onboard_sdk_validation_fill_rectangle_with_id;
    public static final int onboard_sdk_validation_autocapture_hold_still;
    public static final int onboard_sdk_validation_passport_sharpness_failed_hint;
    public static final int onboard_sdk_validation_btn_retake_photo;
    public static final int onboard_sdk_validation_btn_continue;
    public static final int onboard_sdk_validation_classification_failed;
    public static final int onboard_sdk_validation_id_readability_failed;
    public static final int onboard_sdk_validation_id_readability_failed_hint;
    public static final int onboard_sdk_validation_passport_readability_failed = 2131954183;
    public static final int onboard_sdk_validation_sharpness_failed;
    public static final int onboard_sdk_validation_sharpness_failed_hint;
    public static final int onboard_sdk_validation_passport_sharpness_failed;
    public static final int onboard_sdk_validation_shadow_failed;
    public static final int onboard_sdk_validation_glare_detected;
    public static final int onboard_sdk_validation_glare_detected_hint;
    public static final int onboard_sdk_validation_id_type_unacceptable;
    public static final int onboard_sdk_validation_id_type_unacceptable_hint;
    public static final int onboard_sdk_validation_passport_classification_failed;
    public static final int onboard_sdk_validation_no_document_detected_title;
    public static final int onboard_sdk_validation_capture_failed_title;
    public static final int onboard_sdk_validation_btn_try_again = 2131954163;
    public static final int onboard_sdk_validation_btn_use_another_id;
    public static final int onboard_sdk_validation_front_id_scan_failure;
    public static final int onboard_sdk_validation_back_id_scan_failure;
    public static final int onboard_sdk_validation_front_id_scan_success;
    public static final int onboard_sdk_validation_back_id_scan_success;
    public static final int onboard_sdk_validation_wrong_side_id;
    public static final int onboard_sdk_validation_wrong_side_front_id_hint;
    public static final int onboard_sdk_validation_wrong_side_back_id_hint;
    public static final int onboard_sdk_validation_show_back;
    public static final int onboard_sdk_validation_show_back_secondary_text;
    public static final int onboard_sdk_validation_show_front;
    public static final int onboard_sdk_validation_show_front_secondary_text;
    public static final int onboard_sdk_validation_passport_validated;
    public static final int onboard_sdk_validation_passport_scan_failure;
    public static final int onboard_sdk_validation_front_id_validated;
    public static final int onboard_sdk_validation_back_id_validated;
    public static final int onboard_sdk_validation_success;
    public static final int onboard_sdk_validation_warn_show_back;
    public static final int onboard_sdk_validation_warn_show_front;
    public static final int onboard_sdk_validation_warn_id_out_of_focus;
    public static final int onboard_sdk_validation_warn_passport_out_of_focus;
    public static final int onboard_sdk_validation_warn_id_too_dark;
    public static final int onboard_sdk_validation_warn_passport_too_dark;
    public static final int onboard_sdk_validation_warn_id_glare_detected;
    public static final int onboard_sdk_validation_warn_passport_glare_detected;
    public static final int onboard_sdk_validation_show_passport;
    public static final int onboard_sdk_validation_front_id_no_face;
    public static final int onboard_sdk_validation_on_server_in_progress;
    public static final int onboard_sdk_validation_voice_over_warn_id_glare_detected;
    public static final int onboard_sdk_validation_voice_over_autocapture_capturing;
    public static final int onboard_sdk_validation_voice_over_autocapture_success;
    public static final int onboard_sdk_validation_voice_over_back_camera_started;
    public static final int onboard_sdk_validation_voice_over_enter_manual_mode;
    public static final int onboard_sdk_validation_voice_over_id_too_far;
    public static final int onboard_sdk_validation_voice_over_id_too_close;
    public static final int onboard_sdk_validation_referred_to_executive_btn_continue = 2131954188;
    public static final int onboard_sdk_validation_validation_referred_title = 2131954199;
    public static final int onboard_sdk_validation_validation_referred_subtitle = 2131954198;
    public static final int onboard_sdk_validation_address_btn_scan_again = 2131954156;
    public static final int onboard_sdk_validation_manual_capture_instructions = 2131954179;
    public static final int onboard_sdk_video_selfie = 2131954219;
    public static final int onboard_sdk_video_selfie_start = 2131954287;
    public static final int onboard_sdk_video_selfie_switch_to_back_camera = 2131954288;
    public static final int onboard_sdk_video_selfie_switch_to_front_camera = 2131954289;
    public static final int onboard_sdk_video_selfie_allow_screen_recording_title = 2131954233;
    public static final int onboard_sdk_video_selfie_checks_description = 2131954243;
    public static final int onboard_sdk_video_selfie_check_recording_permission;
    public static final int onboard_sdk_video_selfie_check_voice_consent;
    public static final int onboard_sdk_video_selfie_check_back_id_scan;
    public static final int onboard_sdk_video_selfie_check_front_id_scan;
    public static final int onboard_sdk_video_selfie_check_random_questions;
    public static final int onboard_sdk_video_selfie_check_selfie_scan;
    public static final int onboard_sdk_voice_over_shutter_button = 2131954321;
    public static final int onboard_sdk_video_selfie_tap_to_speak;
    public static final int onboard_sdk_video_selfie_say_out_loud;
    public static final int onboard_sdk_video_selfie_answer_out_loud = 2131954234;
    public static final int onboard_sdk_video_selfie_tap_to_answer;
    public static final int onboard_sdk_video_selfie_tap_when_done;
    public static final int onboard_sdk_video_selfie_question_error_title = 2131954284;
    public static final int onboard_sdk_video_selfie_question_error_suggestion_1 = 2131954281;
    public static final int onboard_sdk_video_selfie_question_error_suggestion_2 = 2131954282;
    public static final int onboard_sdk_video_selfie_question_error_suggestion_3 = 2131954283;
    public static final int onboard_sdk_video_selfie_recording_btn_continue = 2131954285;
    public static final int onboard_sdk_video_selfie_press_to_continue = 2131954280;
    public static final int onboard_sdk_video_selfie_uploading = 2131954299;
    public static final int onboard_sdk_video_selfie_btn_quit_process = 2131954235;
    public static final int onboard_sdk_voice_over_feedback_align_face;
    public static final int onboard_sdk_voice_over_feedback_blurred_crop;
    public static final int onboard_sdk_voice_over_feedback_camera_activated;
    public static final int onboard_sdk_voice_over_feedback_face_mask_detected;
    public static final int onboard_sdk_voice_over_feedback_face_rotated_left;
    public static final int onboard_sdk_voice_over_feedback_face_rotated_right;
    public static final int onboard_sdk_voice_over_feedback_face_tilted;
    public static final int onboard_sdk_voice_over_feedback_open_eyes;
    public static final int onboard_sdk_voice_over_feedback_face_too_far;
    public static final int onboard_sdk_voice_over_feedback_face_too_close;
    public static final int onboard_sdk_voice_over_feedback_face_scan_not_operational;
    public static final int onboard_sdk_voice_over_feedback_multiple_faces_detected;
    public static final int onboard_sdk_voice_over_feedback_remove_head_cover;
    public static final int onboard_sdk_voice_over_feedback_remove_lenses;
    public static final int onboard_sdk_voice_over_face_scan_enter_manual_mode;
    public static final int onboard_sdk_voice_over_feedback_too_dark;
    public static final int onboard_sdk_video_selfie_face_match_fail = 2131954251;
    public static final int onboard_sdk_video_selfie_feedback_voice_consent = 2131954272;
    public static final int onboard_sdk_video_selfie_voice_consent_dialog_title = 2131954301;
    public static final int onboard_sdk_video_selfie_voice_consent_dialog_description;
    public static final int onboard_sdk_video_selfie_voice_consent_success;
    public static final int onboard_sdk_video_selfie_feedback_selfie_lenses_detected = 2131954266;
    public static final int onboard_sdk_video_selfie_feedback_selfie_mask_detected = 2131954267;
    public static final int onboard_sdk_video_selfie_feedback_selfie_spoof_detected = 2131954270;
    public static final int onboard_sdk_video_selfie_feedback_no_network;
    public static final int onboard_sdk_video_selfie_feedback_id_photo_verification_failed;
    public static final int onboard_sdk_video_selfie_final_feedback_passport_photo_verification_failed;
    public static final int onboard_sdk_video_selfie_feedback_id_name_verification_failed;
    public static final int onboard_sdk_video_selfie_final_feedback_passport_name_verification_failed;
    public static final int onboard_sdk_video_selfie_feedback_id_scan_failed;
    public static final int onboard_sdk_video_selfie_final_feedback_passport_scan_failed;
    public static final int onboard_sdk_video_selfie_final_feedback_passport_type_match_failed;
    public static final int onboard_sdk_video_selfie_feedback_final_id_photo_verification_failed;
    public static final int onboard_sdk_video_selfie_feedback_final_id_name_verification_failed;
    public static final int onboard_sdk_video_selfie_feedback_id_processing;
    public static final int onboard_sdk_video_selfie_feedback_selfie;
    public static final int onboard_sdk_video_selfie_feedback_passport_name_verification_failed;
    public static final int onboard_sdk_video_selfie_feedback_passport_scan_failed;
    public static final int onboard_sdk_video_selfie_feedback_passport_type_match_failed;
    public static final int onboard_sdk_video_selfie_feedback_id_type_match_failed;
    public static final int onboard_sdk_video_selfie_feedback_passport_photo_verification_failed;
    public static final int onboard_sdk_video_selfie_feedback_selfie_processing;
    public static final int onboard_sdk_video_selfie_final_feedback_id_scan_failed;
    public static final int onboard_sdk_video_selfie_final_feedback_id_type_match_failed;
    public static final int onboard_sdk_video_selfie_feedback_selfie_no_match;
    public static final int onboard_sdk_video_selfie_feedback_selfie_success;
    public static final int onboard_sdk_video_selfie_default_question_1;
    public static final int onboard_sdk_video_selfie_default_consent;
    public static final int onboard_sdk_voice_consent_dialog_button_done = 2131954303;
    public static final int onboard_sdk_voice_consent_dialog_button_try_again;
    public static final int onboard_sdk_video_selfie_default_question_2;
    public static final int onboard_sdk_video_selfie_default_question_3;
    public static final int onboard_sdk_video_selfie_center_face_in_frame;
    public static final int onboard_sdk_video_selfie_default_answer_1;
    public static final int onboard_sdk_video_selfie_default_answer_2;
    public static final int onboard_sdk_video_selfie_default_answer_3;
    public static final int onboard_sdk_video_selfie_feedback_selfie_error_continue;
    public static final int onboard_sdk_video_selfie_allow_screen_recording_subtitle;
    public static final int onboard_sdk_video_selfie_allow_screen_recording_subtitle_highlight;
    public static final int onboard_sdk_video_selfie_upload_processing = 2131954296;
    public static final int onboard_sdk_video_selfie_upload_processing_retry = 2131954297;
    public static final int onboard_sdk_video_selfie_upload_failed = 2131954293;
    public static final int onboard_sdk_video_selfie_upload_success = 2131954298;
    public static final int onboard_sdk_vs_custom_message = 2131954322;
    public static final int onboard_sdk_vs_switch_to_front_camera;
    public static final int onboard_sdk_vs_switch_to_back_camera;
    public static final int onboard_sdk_vs_improving_resolution;
    public static final int onboard_sdk_video_selfie_improving_resolution = 2131954279;
    public static final int onboard_sdk_you_are_offline = 2131954326;
    public static final int onboard_sdk_video_selfie_upload_modules_partially_complete;
    public static final int onboard_sdk_video_selfie_upload_failed_subtitle = 2131954294;
    public static final int onboard_sdk_video_selfie_allow_permissions = 2131954230;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_title = 2131954229;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_title = 2131954228;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_subtitle = 2131954227;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_list_title = 2131954226;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_1 = 2131954221;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_2 = 2131954222;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_3 = 2131954223;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_4 = 2131954224;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_5 = 2131954225;
    public static final int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_disclaimer = 2131954220;
    public static final int onboard_sdk_curp_gender = 2131953574;
    public static final int onboard_sdk_curp_generating_failure_title = 2131953577;
    public static final int onboard_sdk_curp_not_verified = 2131953580;
    public static final int onboard_sdk_curp_state = 2131953582;
    public static final int onboard_sdk_curp_verified = 2131953584;
    public static final int onboard_sdk_custom_watchlist_result_fail = 2131953586;
    public static final int onboard_sdk_custom_watchlist_result_success = 2131953587;
    public static final int onboard_sdk_custom_watchlist_uploading_information = 2131953588;
    public static final int onboard_sdk_dialog_camera_permissions_mandatory_subtitle = 2131953590;
    public static final int onboard_sdk_dialog_camera_permissions_mandatory_title = 2131953591;
    public static final int onboard_sdk_dialog_location_permissions_mandatory_subtitle = 2131953592;
    public static final int onboard_sdk_dialog_location_permissions_mandatory_title = 2131953593;
    public static final int onboard_sdk_dialog_microphone_permissions_mandatory_subtitle = 2131953594;
    public static final int onboard_sdk_dialog_microphone_permissions_mandatory_title = 2131953595;
    public static final int onboard_sdk_document_scan_help_common_issue_subtext_1 = 2131953602;
    public static final int onboard_sdk_document_scan_help_common_issue_subtext_2 = 2131953603;
    public static final int onboard_sdk_document_scan_help_common_issue_subtext_3 = 2131953604;
    public static final int onboard_sdk_document_scan_help_common_issue_subtext_4 = 2131953605;
    public static final int onboard_sdk_dynamic_forms_country_selector_hint = 2131953607;
    public static final int onboard_sdk_dynamic_forms_email_format_not_valid_message = 2131953608;
    public static final int onboard_sdk_dynamic_forms_input_cpf_hint = 2131953609;
    public static final int onboard_sdk_dynamic_forms_input_text_hint = 2131953610;
    public static final int onboard_sdk_dynamic_forms_phone_format_not_valid_message = 2131953611;
    public static final int onboard_sdk_dynamic_forms_tax_id_format_not_valid_message_us = 2131953612;
    public static final int onboard_sdk_ekyb_business_failure = 2131953616;
    public static final int onboard_sdk_ekyb_country = 2131953619;
    public static final int onboard_sdk_ekyc_country_form_title = 2131953638;
    public static final int onboard_sdk_ekyc_email_format_not_valid_message = 2131953647;
    public static final int onboard_sdk_ekyc_invalid_text_error_message = 2131953652;
    public static final int onboard_sdk_ekyc_nationality_form_title = 2131953666;
    public static final int onboard_sdk_ekyc_phone_format_not_valid_message = 2131953670;
    public static final int onboard_sdk_ekyc_postal_format_not_valid_message_br = 2131953673;
    public static final int onboard_sdk_ekyc_postal_format_not_valid_message_us = 2131953674;
    public static final int onboard_sdk_ekyc_street_form_error_message = 2131953678;
    public static final int onboard_sdk_ekyc_street_house_number_missing_message = 2131953681;
    public static final int onboard_sdk_ekyc_tax_id_form_br_error_message = 2131953683;
    public static final int onboard_sdk_ekyc_tax_id_form_br_title = 2131953684;
    public static final int onboard_sdk_ekyc_tax_id_form_us_error_message = 2131953685;
    public static final int onboard_sdk_ekyc_tax_id_form_us_title = 2131953686;
    public static final int onboard_sdk_ekyc_tax_id_format_not_valid_message_us = 2131953687;
    public static final int onboard_sdk_email_otp_change_email = 2131953689;
    public static final int onboard_sdk_email_otp_subtitle = 2131953690;
    public static final int onboard_sdk_email_otp_title = 2131953691;
    public static final int onboard_sdk_email_otp_try_again = 2131953692;
    public static final int onboard_sdk_email_otp_try_again_or_change_email = 2131953693;
    public static final int onboard_sdk_enroll_success = 2131953694;
    public static final int onboard_sdk_success = 2131954114;
    public static final int onboard_sdk_error_token_expired;
    public static final int onboard_sdk_error_unknown_error;
    public static final int onboard_sdk_exit_dialog_message;
    public static final int onboard_sdk_exit_dialog_negative_button;
    public static final int onboard_sdk_exit_dialog_positive_button;
    public static final int onboard_sdk_exit_dialog_title;
    public static final int onboard_sdk_face_scan_error_1003;
    public static final int onboard_sdk_face_scan_error_3004;
    public static final int onboard_sdk_face_scan_error_3005;
    public static final int onboard_sdk_face_scan_error_3006;
    public static final int onboard_sdk_face_scan_error_3007;
    public static final int onboard_sdk_face_scan_error_3008;
    public static final int onboard_sdk_face_scan_error_3009;
    public static final int onboard_sdk_face_scan_error_3010;
    public static final int onboard_sdk_face_scan_error_4010;
    public static final int onboard_sdk_face_scan_error_4019;
    public static final int onboard_sdk_face_scan_failed_feedback_eyes_closed_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_eyes_closed_title;
    public static final int onboard_sdk_face_scan_failed_feedback_face_mask_detected_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_face_mask_detected_title;
    public static final int onboard_sdk_face_scan_failed_feedback_face_not_aligned_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_face_not_aligned_title;
    public static final int onboard_sdk_face_scan_failed_feedback_head_covered_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_head_covered_title;
    public static final int onboard_sdk_face_scan_failed_feedback_lenses_detected_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_lenses_detected_title;
    public static final int onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title;
    public static final int onboard_sdk_face_scan_failed_feedback_selfie_capture_total_failure_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_too_dark_hint;
    public static final int onboard_sdk_face_scan_failed_feedback_too_dark_title;
    public static final int onboard_sdk_face_scan_get_ready;
    public static final int onboard_sdk_face_scan_no_network;
    public static final int onboard_sdk_face_scan_not_operational;
    public static final int onboard_sdk_face_scan_warn_selfie_too_dark;
    public static final int onboard_sdk_facial_recognition_match;
    public static final int onboard_sdk_facial_recognition_mismatch;
    public static final int onboard_sdk_feedback_align_face;
    public static final int onboard_sdk_feedback_blurred_crop;
    public static final int onboard_sdk_feedback_face_mask_detected;
    public static final int onboard_sdk_feedback_face_rotated_left;
    public static final int onboard_sdk_feedback_face_rotated_right;
    public static final int onboard_sdk_feedback_face_tilted;
    public static final int onboard_sdk_feedback_face_too_close;
    public static final int onboard_sdk_feedback_face_too_far;
    public static final int onboard_sdk_feedback_multiple_faces_detected;
    public static final int onboard_sdk_feedback_open_eyes;
    public static final int onboard_sdk_feedback_position_your_face;
    public static final int onboard_sdk_feedback_position_your_face_for_age_estimation;
    public static final int onboard_sdk_feedback_remove_head_cover;
    public static final int onboard_sdk_feedback_remove_lenses;
    public static final int onboard_sdk_generic_otp_try_again_in_x_seconds;
    public static final int onboard_sdk_global_watchlist_country_form_title;
    public static final int onboard_sdk_global_watchlist_something_went_wrong;
    public static final int onboard_sdk_government_face_match;
    public static final int onboard_sdk_government_face_mismatch;
    public static final int onboard_sdk_id_capture_analyzing;
    public static final int onboard_sdk_id_capture_box_hint_id_blurry;
    public static final int onboard_sdk_id_capture_box_hint_id_blurry_subtitle;
    public static final int onboard_sdk_id_capture_box_hint_id_glare;
    public static final int onboard_sdk_id_capture_box_hint_id_glare_subtitle;
    public static final int onboard_sdk_id_capture_box_hint_id_not_aligned;
    public static final int onboard_sdk_id_capture_box_hint_id_not_aligned_subtitle;
    public static final int onboard_sdk_id_capture_box_hint_id_too_dark;
    public static final int onboard_sdk_id_capture_box_hint_id_too_dark_subtitle;
    public static final int onboard_sdk_id_capture_box_hint_wrong_id_side_back;
    public static final int onboard_sdk_id_capture_box_hint_wrong_id_side_back_subtitle;
    public static final int onboard_sdk_id_capture_box_hint_wrong_id_side_front;
    public static final int onboard_sdk_id_capture_box_hint_wrong_id_side_front_subtitle;
    public static final int onboard_sdk_id_capture_error_blur;
    public static final int onboard_sdk_id_capture_error_glare;
    public static final int onboard_sdk_id_capture_error_missing_document;
    public static final int onboard_sdk_id_capture_error_readability;
    public static final int onboard_sdk_id_capture_error_shadow;
    public static final int onboard_sdk_id_capture_error_side;
    public static final int onboard_sdk_id_capture_error_title;
    public static final int onboard_sdk_id_capture_error_unacceptable;
    public static final int onboard_sdk_id_capture_fill_the_frame_back_id;
    public static final int onboard_sdk_id_capture_fill_the_frame_id;
    public static final int onboard_sdk_id_capture_fill_the_frame_passport;
    public static final int onboard_sdk_id_capture_help_align_subtitle;
    public static final int onboard_sdk_id_capture_help_align_title;
    public static final int onboard_sdk_id_capture_help_blur_subtitle;
    public static final int onboard_sdk_id_capture_help_blur_title;
    public static final int onboard_sdk_id_capture_help_darkness_subtitle;
    public static final int onboard_sdk_id_capture_help_darkness_title;
    public static final int onboard_sdk_id_capture_help_glare_subtitle;
    public static final int onboard_sdk_id_capture_help_glare_title;
    public static final int onboard_sdk_id_capture_help_manual_photo_button_text;
    public static final int onboard_sdk_id_capture_help_subtitle;
    public static final int onboard_sdk_id_capture_help_title;
    public static final int onboard_sdk_id_capture_hint_do_not_move;
    public static final int onboard_sdk_id_capture_hint_photo_will_be_taken;
    public static final int onboard_sdk_id_capture_hint_taking_photo;
    public static final int onboard_sdk_id_capture_intro_subtitle_passport;
    public static final int onboard_sdk_id_capture_intro_title_passport;
    public static final int onboard_sdk_id_capture_lets_scan;
    public static final int onboard_sdk_id_capture_now_capture_back;
    public static final int onboard_sdk_id_capture_now_capture_continue;
    public static final int onboard_sdk_id_capture_now_capture_front;
    public static final int onboard_sdk_id_capture_retake_scan;
    public static final int onboard_sdk_id_capture_scan_the_back;
    public static final int onboard_sdk_id_capture_scan_the_front;
    public static final int onboard_sdk_id_capture_show_the_back;
    public static final int onboard_sdk_id_capture_successfully_processed;
    public static final int onboard_sdk_id_capture_tutorial_hint;
    public static final int onboard_sdk_id_capture_tutorial_subtitle;
    public static final int onboard_sdk_id_capture_tutorial_title;
    public static final int onboard_sdk_id_document_selection_footer;
    public static final int onboard_sdk_id_document_selection_identity_card;
    public static final int onboard_sdk_id_document_selection_identity_card_subtitle;
    public static final int onboard_sdk_id_document_selection_passport;
    public static final int onboard_sdk_id_document_selection_passport_subtitle;
    public static final int onboard_sdk_id_document_selection_title;
    public static final int onboard_sdk_id_info_error_message;
    public static final int onboard_sdk_id_scan_help_btn;
    public static final int onboard_sdk_ine_validation_async;
    public static final int onboard_sdk_ine_validation_connection_error;
    public static final int onboard_sdk_ine_validation_failure;
    public static final int onboard_sdk_ine_validation_in_progress;
    public static final int onboard_sdk_ine_validation_ine_infrastructure_error;
    public static final int onboard_sdk_ine_validation_insufficient_lookup_data;
    public static final int onboard_sdk_ine_validation_missing_document_identifier_error;
    public static final int onboard_sdk_ine_validation_missing_selfie_error;
    public static final int onboard_sdk_ine_validation_module_not_supported_error;
    public static final int onboard_sdk_ine_validation_success;
    public static final int onboard_sdk_ine_validation_user_not_found_error;
    public static final int onboard_sdk_ine_validation_user_not_in_database;
    public static final int onboard_sdk_intro_check_address;
    public static final int onboard_sdk_intro_check_id;
    public static final int onboard_sdk_intro_check_id_or_passport;
    public static final int onboard_sdk_intro_check_medical_doc;
    public static final int onboard_sdk_intro_check_other_doc;
    public static final int onboard_sdk_intro_check_passport;
    public static final int onboard_sdk_intro_check_selfie;
    public static final int onboard_sdk_intro_data_protected_highlighted_text;
    public static final int onboard_sdk_intro_data_protected_label;
    public static final int onboard_sdk_location_unavailable;
    public static final int onboard_sdk_login_failed;
    public static final int onboard_sdk_login_success;
    public static final int onboard_sdk_mask_check_failed;
    public static final int onboard_sdk_mask_check_info;
    public static final int onboard_sdk_mask_check_success;
    public static final int onboard_sdk_no_internet_connection;
    public static final int onboard_sdk_no_network_snackbar_action_text;
    public static final int onboard_sdk_no_network_snackbar_content_text;
    public static final int onboard_sdk_no_network_snackbar_warning_icon_content_description;
    public static final int onboard_sdk_ok;
    public static final int onboard_sdk_permission_camera_main_title_line2;
    public static final int onboard_sdk_permission_camera_rationale_title;
    public static final int onboard_sdk_permission_main_note;
    public static final int onboard_sdk_permission_main_note_line2_p1;
    public static final int onboard_sdk_permission_main_note_line2_p2;
    public static final int onboard_sdk_permission_main_note_line2_p3;
    public static final int onboard_sdk_permission_main_subtitle;
    public static final int onboard_sdk_permission_main_title;
    public static final int onboard_sdk_permission_mock_dialog_allow;
    public static final int onboard_sdk_permission_mock_dialog_do_not_allow;
    public static final int onboard_sdk_permission_mock_dialog_only_this_time;
    public static final int onboard_sdk_permission_mock_dialog_title;
    public static final int onboard_sdk_permission_open_setting_action;
    public static final int onboard_sdk_permission_open_setting_camera_subtitle;
    public static final int onboard_sdk_permission_open_setting_camera_title;
    public static final int onboard_sdk_permission_rationale_confirm;
    public static final int onboard_sdk_permission_rationale_decline;
    public static final int onboard_sdk_phone_number_check_box_description;
    public static final int onboard_sdk_processing;
    public static final int onboard_sdk_provider_incode;
    public static final int onboard_sdk_provider_nom151;
    public static final int onboard_sdk_qes_confirmed_signature_documents_list_title;
    public static final int onboard_sdk_qes_confirmed_signature_title;
    public static final int onboard_sdk_qes_documents_list_item_title;
    public static final int onboard_sdk_qes_documents_list_item_view_doc;
    public static final int onboard_sdk_qes_open_pdf_error;
    public static final int onboard_sdk_qes_upload_screen_error_file_type;
    public static final int onboard_sdk_qr_scan_failed;
    public static final int onboard_sdk_qr_scan_feedback_top;
    public static final int onboard_sdk_qr_scan_not_operational;
    public static final int onboard_sdk_qr_scan_processing;
    public static final int onboard_sdk_qr_scan_success;
    public static final int onboard_sdk_recognition_result_fail_id;
    public static final int onboard_sdk_recognition_result_fail_nfc;
    public static final int onboard_sdk_recognition_result_first_id;
    public static final int onboard_sdk_recognition_result_id;
    public static final int onboard_sdk_recognition_result_liveness_failed;
    public static final int onboard_sdk_recognition_result_liveness_success;
    public static final int onboard_sdk_recognition_result_nfc;
    public static final int onboard_sdk_recognition_result_second_id;
    public static final int onboard_sdk_recognition_result_selfie;
    public static final int onboard_sdk_recognition_result_success;
    public static final int onboard_sdk_report_not_available;
    public static final int onboard_sdk_results_needs_review;
    public static final int onboard_sdk_results_no;
    public static final int onboard_sdk_results_yes;
    public static final int onboard_sdk_review_your_photo_hint1;
    public static final int onboard_sdk_review_your_photo_hint2;
    public static final int onboard_sdk_select_document_source_browse;
    public static final int onboard_sdk_select_document_source_error;
    public static final int onboard_sdk_select_document_source_error_opening_file;
    public static final int onboard_sdk_select_document_source_photo_library;
    public static final int onboard_sdk_selfie_feedback_animation_url;
    public static final int onboard_sdk_selfie_uploading;
    public static final int onboard_sdk_selfie_verifying;
    public static final int onboard_sdk_show_report_app_unavailable;
    public static final int onboard_sdk_sms_otp_change_phone_number;
    public static final int onboard_sdk_sms_otp_subtitle;
    public static final int onboard_sdk_sms_otp_title;
    public static final int onboard_sdk_sms_otp_try_again;
    public static final int onboard_sdk_sms_otp_try_again_or_change_number;
    public static final int onboard_sdk_spoof_confidence;
    public static final int onboard_sdk_spoof_detected;
    public static final int onboard_sdk_tax_id_not_verified;
    public static final int onboard_sdk_tax_id_verified;
    public static final int onboard_sdk_tutorial_back_title;
    public static final int onboard_sdk_tutorial_back_title_highlighted_part;
    public static final int onboard_sdk_tutorial_back_voice_over;

    public static final int onboard_sdk_backoffice_solve = 2131954688;

    static {
      onboard_sdk_tutorial_front_voice_over = 2131954138;
      onboard_sdk_tutorial_passport_voice_over = 2131954143;
      onboard_sdk_tutorial_selfie_animation_content_description = 2131954144;
      onboard_sdk_tutorial_selfie_subtitle = 2131954145;
      onboard_sdk_tutorial_selfie_title = 2131954146;
      onboard_sdk_unknown_server_error = 2131954147;
      onboard_sdk_user_consent_checkbox = 2131954153;
      onboard_sdk_user_consent_title = 2131954155;
      onboard_sdk_user_consent_description = 2131954154;
      onboard_sdk_user_consent_cancel_dialog_title = 2131954152;
      onboard_sdk_user_consent_cancel_dialog_message = 2131954151;
      onboard_sdk_user_consent_cancel_dialog_button_positive = 2131954150;
      onboard_sdk_user_consent_cancel_dialog_button_negative = 2131954149;
      onboard_sdk_validation_fill_rectangle_with_passport = 2131954168;
      onboard_sdk_validation_fill_rectangle_with_id = 2131954167;
      onboard_sdk_validation_autocapture_hold_still = 2131954157;
      onboard_sdk_validation_passport_sharpness_failed_hint = 2131954186;
      onboard_sdk_validation_btn_retake_photo = 2131954162;
      onboard_sdk_validation_btn_continue = 2131954161;
      onboard_sdk_validation_classification_failed = 2131954166;
      onboard_sdk_validation_id_readability_failed = 2131954175;
      onboard_sdk_validation_id_readability_failed_hint = 2131954176;
      onboard_sdk_validation_sharpness_failed = 2131954190;
      onboard_sdk_validation_sharpness_failed_hint = 2131954191;
      onboard_sdk_validation_passport_sharpness_failed = 2131954185;
      onboard_sdk_validation_shadow_failed = 2131954189;
      onboard_sdk_validation_glare_detected = 2131954173;
      onboard_sdk_validation_glare_detected_hint = 2131954174;
      onboard_sdk_validation_id_type_unacceptable = 2131954177;
      onboard_sdk_validation_id_type_unacceptable_hint = 2131954178;
      onboard_sdk_validation_passport_classification_failed = 2131954182;
      onboard_sdk_validation_no_document_detected_title = 2131954180;
      onboard_sdk_validation_capture_failed_title = 2131954165;
      onboard_sdk_validation_btn_use_another_id = 2131954164;
      onboard_sdk_validation_front_id_scan_failure = 2131954170;
      onboard_sdk_validation_back_id_scan_failure = 2131954158;
      onboard_sdk_validation_front_id_scan_success = 2131954171;
      onboard_sdk_validation_back_id_scan_success = 2131954159;
      onboard_sdk_validation_wrong_side_id = 2131954218;
      onboard_sdk_validation_wrong_side_front_id_hint = 2131954217;
      onboard_sdk_validation_wrong_side_back_id_hint = 2131954216;
      onboard_sdk_validation_show_back = 2131954192;
      onboard_sdk_validation_show_back_secondary_text = 2131954193;
      onboard_sdk_validation_show_front = 2131954194;
      onboard_sdk_validation_show_front_secondary_text = 2131954195;
      onboard_sdk_validation_passport_validated = 2131954187;
      onboard_sdk_validation_passport_scan_failure = 2131954184;
      onboard_sdk_validation_front_id_validated = 2131954172;
      onboard_sdk_validation_back_id_validated = 2131954160;
      onboard_sdk_validation_success = 2131954197;
      onboard_sdk_validation_warn_show_back = 2131954214;
      onboard_sdk_validation_warn_show_front = 2131954215;
      onboard_sdk_validation_warn_id_out_of_focus = 2131954208;
      onboard_sdk_validation_warn_passport_out_of_focus = 2131954211;
      onboard_sdk_validation_warn_id_too_dark = 2131954209;
      onboard_sdk_validation_warn_passport_too_dark = 2131954212;
      onboard_sdk_validation_warn_id_glare_detected = 2131954207;
      onboard_sdk_validation_warn_passport_glare_detected = 2131954210;
      onboard_sdk_validation_show_passport = 2131954196;
      onboard_sdk_validation_front_id_no_face = 2131954169;
      onboard_sdk_validation_on_server_in_progress = 2131954181;
      onboard_sdk_validation_voice_over_warn_id_glare_detected = 2131954206;
      onboard_sdk_validation_voice_over_autocapture_capturing = 2131954200;
      onboard_sdk_validation_voice_over_autocapture_success = 2131954201;
      onboard_sdk_validation_voice_over_back_camera_started = 2131954202;
      onboard_sdk_validation_voice_over_enter_manual_mode = 2131954203;
      onboard_sdk_validation_voice_over_id_too_far = 2131954205;
      onboard_sdk_validation_voice_over_id_too_close = 2131954204;
      onboard_sdk_video_selfie_check_recording_permission = 2131954240;
      onboard_sdk_video_selfie_check_voice_consent = 2131954242;
      onboard_sdk_video_selfie_check_back_id_scan = 2131954237;
      onboard_sdk_video_selfie_check_front_id_scan = 2131954238;
      onboard_sdk_video_selfie_check_random_questions = 2131954239;
      onboard_sdk_video_selfie_check_selfie_scan = 2131954241;
      onboard_sdk_video_selfie_tap_to_speak = 2131954291;
      onboard_sdk_video_selfie_say_out_loud = 2131954286;
      onboard_sdk_video_selfie_tap_to_answer = 2131954290;
      onboard_sdk_video_selfie_tap_when_done = 2131954292;
      onboard_sdk_voice_over_feedback_align_face = 2131954306;
      onboard_sdk_voice_over_feedback_blurred_crop = 2131954307;
      onboard_sdk_voice_over_feedback_camera_activated = 2131954308;
      onboard_sdk_voice_over_feedback_face_mask_detected = 2131954309;
      onboard_sdk_voice_over_feedback_face_rotated_left = 2131954310;
      onboard_sdk_voice_over_feedback_face_rotated_right = 2131954311;
      onboard_sdk_voice_over_feedback_face_tilted = 2131954313;
      onboard_sdk_voice_over_feedback_open_eyes = 2131954317;
      onboard_sdk_voice_over_feedback_face_too_far = 2131954315;
      onboard_sdk_voice_over_feedback_face_too_close = 2131954314;
      onboard_sdk_voice_over_feedback_face_scan_not_operational = 2131954312;
      onboard_sdk_voice_over_feedback_multiple_faces_detected = 2131954316;
      onboard_sdk_voice_over_feedback_remove_head_cover = 2131954318;
      onboard_sdk_voice_over_feedback_remove_lenses = 2131954319;
      onboard_sdk_voice_over_face_scan_enter_manual_mode = 2131954305;
      onboard_sdk_voice_over_feedback_too_dark = 2131954320;
      onboard_sdk_video_selfie_voice_consent_dialog_description = 2131954300;
      onboard_sdk_video_selfie_voice_consent_success = 2131954302;
      onboard_sdk_video_selfie_feedback_no_network = 2131954259;
      onboard_sdk_video_selfie_feedback_id_photo_verification_failed = 2131954255;
      onboard_sdk_video_selfie_final_feedback_passport_photo_verification_failed = 2131954276;
      onboard_sdk_video_selfie_feedback_id_name_verification_failed = 2131954254;
      onboard_sdk_video_selfie_final_feedback_passport_name_verification_failed = 2131954275;
      onboard_sdk_video_selfie_feedback_id_scan_failed = 2131954257;
      onboard_sdk_video_selfie_final_feedback_passport_scan_failed = 2131954277;
      onboard_sdk_video_selfie_final_feedback_passport_type_match_failed = 2131954278;
      onboard_sdk_video_selfie_feedback_final_id_photo_verification_failed = 2131954253;
      onboard_sdk_video_selfie_feedback_final_id_name_verification_failed = 2131954252;
      onboard_sdk_video_selfie_feedback_id_processing = 2131954256;
      onboard_sdk_video_selfie_feedback_selfie = 2131954264;
      onboard_sdk_video_selfie_feedback_passport_name_verification_failed = 2131954260;
      onboard_sdk_video_selfie_feedback_passport_scan_failed = 2131954262;
      onboard_sdk_video_selfie_feedback_passport_type_match_failed = 2131954263;
      onboard_sdk_video_selfie_feedback_id_type_match_failed = 2131954258;
      onboard_sdk_video_selfie_feedback_passport_photo_verification_failed = 2131954261;
      onboard_sdk_video_selfie_feedback_selfie_processing = 2131954269;
      onboard_sdk_video_selfie_final_feedback_id_scan_failed = 2131954273;
      onboard_sdk_video_selfie_final_feedback_id_type_match_failed = 2131954274;
      onboard_sdk_video_selfie_feedback_selfie_no_match = 2131954268;
      onboard_sdk_video_selfie_feedback_selfie_success = 2131954271;
      onboard_sdk_video_selfie_default_question_1 = 2131954248;
      onboard_sdk_video_selfie_default_consent = 2131954247;
      onboard_sdk_voice_consent_dialog_button_try_again = 2131954304;
      onboard_sdk_video_selfie_default_question_2 = 2131954249;
      onboard_sdk_video_selfie_default_question_3 = 2131954250;
      onboard_sdk_video_selfie_center_face_in_frame = 2131954236;
      onboard_sdk_video_selfie_default_answer_1 = 2131954244;
      onboard_sdk_video_selfie_default_answer_2 = 2131954245;
      onboard_sdk_video_selfie_default_answer_3 = 2131954246;
      onboard_sdk_video_selfie_feedback_selfie_error_continue = 2131954265;
      onboard_sdk_video_selfie_allow_screen_recording_subtitle = 2131954231;
      onboard_sdk_video_selfie_allow_screen_recording_subtitle_highlight = 2131954232;
      onboard_sdk_vs_switch_to_front_camera = 2131954325;
      onboard_sdk_vs_switch_to_back_camera = 2131954324;
      onboard_sdk_vs_improving_resolution = 2131954323;
      onboard_sdk_video_selfie_upload_modules_partially_complete = 2131954295;
      onboard_sdk_error_token_expired = 2131953701;
      onboard_sdk_error_unknown_error = 2131953702;
      onboard_sdk_exit_dialog_message = 2131953703;
      onboard_sdk_exit_dialog_negative_button = 2131953704;
      onboard_sdk_exit_dialog_positive_button = 2131953705;
      onboard_sdk_exit_dialog_title = 2131953706;
      onboard_sdk_face_scan_error_1003 = 2131953709;
      onboard_sdk_face_scan_error_3004 = 2131953710;
      onboard_sdk_face_scan_error_3005 = 2131953711;
      onboard_sdk_face_scan_error_3006 = 2131953712;
      onboard_sdk_face_scan_error_3007 = 2131953713;
      onboard_sdk_face_scan_error_3008 = 2131953714;
      onboard_sdk_face_scan_error_3009 = 2131953715;
      onboard_sdk_face_scan_error_3010 = 2131953716;
      onboard_sdk_face_scan_error_4010 = 2131953717;
      onboard_sdk_face_scan_error_4019 = 2131953718;
      onboard_sdk_face_scan_failed_feedback_eyes_closed_hint = 2131953719;
      onboard_sdk_face_scan_failed_feedback_eyes_closed_title = 2131953720;
      onboard_sdk_face_scan_failed_feedback_face_mask_detected_hint = 2131953721;
      onboard_sdk_face_scan_failed_feedback_face_mask_detected_title = 2131953722;
      onboard_sdk_face_scan_failed_feedback_face_not_aligned_hint = 2131953723;
      onboard_sdk_face_scan_failed_feedback_face_not_aligned_title = 2131953724;
      onboard_sdk_face_scan_failed_feedback_head_covered_hint = 2131953725;
      onboard_sdk_face_scan_failed_feedback_head_covered_title = 2131953726;
      onboard_sdk_face_scan_failed_feedback_lenses_detected_hint = 2131953727;
      onboard_sdk_face_scan_failed_feedback_lenses_detected_title = 2131953728;
      onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_hint = 2131953729;
      onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title = 2131953730;
      onboard_sdk_face_scan_failed_feedback_selfie_capture_total_failure_hint = 2131953731;
      onboard_sdk_face_scan_failed_feedback_too_dark_hint = 2131953732;
      onboard_sdk_face_scan_failed_feedback_too_dark_title = 2131953733;
      onboard_sdk_face_scan_get_ready = 2131953734;
      onboard_sdk_face_scan_no_network = 2131953739;
      onboard_sdk_face_scan_not_operational = 2131953740;
      onboard_sdk_face_scan_warn_selfie_too_dark = 2131953742;
      onboard_sdk_facial_recognition_match = 2131953746;
      onboard_sdk_facial_recognition_mismatch = 2131953747;
      onboard_sdk_feedback_align_face = 2131953748;
      onboard_sdk_feedback_blurred_crop = 2131953749;
      onboard_sdk_feedback_face_mask_detected = 2131953750;
      onboard_sdk_feedback_face_rotated_left = 2131953751;
      onboard_sdk_feedback_face_rotated_right = 2131953752;
      onboard_sdk_feedback_face_tilted = 2131953753;
      onboard_sdk_feedback_face_too_close = 2131953754;
      onboard_sdk_feedback_face_too_far = 2131953755;
      onboard_sdk_feedback_multiple_faces_detected = 2131953756;
      onboard_sdk_feedback_open_eyes = 2131953757;
      onboard_sdk_feedback_position_your_face = 2131953758;
      onboard_sdk_feedback_position_your_face_for_age_estimation = 2131953759;
      onboard_sdk_feedback_remove_head_cover = 2131953760;
      onboard_sdk_feedback_remove_lenses = 2131953761;
      onboard_sdk_generic_otp_try_again_in_x_seconds = 2131953765;
      onboard_sdk_global_watchlist_country_form_title = 2131953769;
      onboard_sdk_global_watchlist_something_went_wrong = 2131953781;
      onboard_sdk_government_face_match = 2131953783;
      onboard_sdk_government_face_mismatch = 2131953784;
      onboard_sdk_id_capture_analyzing = 2131953787;
      onboard_sdk_id_capture_box_hint_id_blurry = 2131953788;
      onboard_sdk_id_capture_box_hint_id_blurry_subtitle = 2131953789;
      onboard_sdk_id_capture_box_hint_id_glare = 2131953790;
      onboard_sdk_id_capture_box_hint_id_glare_subtitle = 2131953791;
      onboard_sdk_id_capture_box_hint_id_not_aligned = 2131953792;
      onboard_sdk_id_capture_box_hint_id_not_aligned_subtitle = 2131953793;
      onboard_sdk_id_capture_box_hint_id_too_dark = 2131953794;
      onboard_sdk_id_capture_box_hint_id_too_dark_subtitle = 2131953795;
      onboard_sdk_id_capture_box_hint_wrong_id_side_back = 2131953796;
      onboard_sdk_id_capture_box_hint_wrong_id_side_back_subtitle = 2131953797;
      onboard_sdk_id_capture_box_hint_wrong_id_side_front = 2131953798;
      onboard_sdk_id_capture_box_hint_wrong_id_side_front_subtitle = 2131953799;
      onboard_sdk_id_capture_error_blur = 2131953800;
      onboard_sdk_id_capture_error_glare = 2131953801;
      onboard_sdk_id_capture_error_missing_document = 2131953802;
      onboard_sdk_id_capture_error_readability = 2131953803;
      onboard_sdk_id_capture_error_shadow = 2131953804;
      onboard_sdk_id_capture_error_side = 2131953805;
      onboard_sdk_id_capture_error_title = 2131953806;
      onboard_sdk_id_capture_error_unacceptable = 2131953807;
      onboard_sdk_id_capture_fill_the_frame_back_id = 2131953808;
      onboard_sdk_id_capture_fill_the_frame_id = 2131953809;
      onboard_sdk_id_capture_fill_the_frame_passport = 2131953810;
      onboard_sdk_id_capture_help_align_subtitle = 2131953811;
      onboard_sdk_id_capture_help_align_title = 2131953812;
      onboard_sdk_id_capture_help_blur_subtitle = 2131953813;
      onboard_sdk_id_capture_help_blur_title = 2131953814;
      onboard_sdk_id_capture_help_darkness_subtitle = 2131953815;
      onboard_sdk_id_capture_help_darkness_title = 2131953816;
      onboard_sdk_id_capture_help_glare_subtitle = 2131953817;
      onboard_sdk_id_capture_help_glare_title = 2131953818;
      onboard_sdk_id_capture_help_manual_photo_button_text = 2131953819;
      onboard_sdk_id_capture_help_subtitle = 2131953820;
      onboard_sdk_id_capture_help_title = 2131953821;
      onboard_sdk_id_capture_hint_do_not_move = 2131953822;
      onboard_sdk_id_capture_hint_photo_will_be_taken = 2131953823;
      onboard_sdk_id_capture_hint_taking_photo = 2131953824;
      onboard_sdk_id_capture_intro_subtitle_passport = 2131953825;
      onboard_sdk_id_capture_intro_title_passport = 2131953826;
      onboard_sdk_id_capture_lets_scan = 2131953827;
      onboard_sdk_id_capture_now_capture_back = 2131953828;
      onboard_sdk_id_capture_now_capture_continue = 2131953829;
      onboard_sdk_id_capture_now_capture_front = 2131953830;
      onboard_sdk_id_capture_retake_scan = 2131953831;
      onboard_sdk_id_capture_scan_the_back = 2131953832;
      onboard_sdk_id_capture_scan_the_front = 2131953833;
      onboard_sdk_id_capture_show_the_back = 2131953834;
      onboard_sdk_id_capture_successfully_processed = 2131953835;
      onboard_sdk_id_capture_tutorial_hint = 2131953837;
      onboard_sdk_id_capture_tutorial_subtitle = 2131953838;
      onboard_sdk_id_capture_tutorial_title = 2131953839;
      onboard_sdk_id_document_selection_footer = 2131953840;
      onboard_sdk_id_document_selection_identity_card = 2131953841;
      onboard_sdk_id_document_selection_identity_card_subtitle = 2131953842;
      onboard_sdk_id_document_selection_passport = 2131953843;
      onboard_sdk_id_document_selection_passport_subtitle = 2131953844;
      onboard_sdk_id_document_selection_title = 2131953845;
      onboard_sdk_id_info_error_message = 2131953849;
      onboard_sdk_id_scan_help_btn = 2131953863;
      onboard_sdk_ine_validation_async = 2131953879;
      onboard_sdk_ine_validation_connection_error = 2131953880;
      onboard_sdk_ine_validation_failure = 2131953881;
      onboard_sdk_ine_validation_in_progress = 2131953882;
      onboard_sdk_ine_validation_ine_infrastructure_error = 2131953883;
      onboard_sdk_ine_validation_insufficient_lookup_data = 2131953884;
      onboard_sdk_ine_validation_missing_document_identifier_error = 2131953885;
      onboard_sdk_ine_validation_missing_selfie_error = 2131953886;
      onboard_sdk_ine_validation_module_not_supported_error = 2131953887;
      onboard_sdk_ine_validation_success = 2131953888;
      onboard_sdk_ine_validation_user_not_found_error = 2131953889;
      onboard_sdk_ine_validation_user_not_in_database = 2131953890;
      onboard_sdk_intro_check_address = 2131953892;
      onboard_sdk_intro_check_id = 2131953893;
      onboard_sdk_intro_check_id_or_passport = 2131953894;
      onboard_sdk_intro_check_medical_doc = 2131953895;
      onboard_sdk_intro_check_other_doc = 2131953896;
      onboard_sdk_intro_check_passport = 2131953897;
      onboard_sdk_intro_check_selfie = 2131953898;
      onboard_sdk_intro_data_protected_highlighted_text = 2131953900;
      onboard_sdk_intro_data_protected_label = 2131953901;
      onboard_sdk_location_unavailable = 2131953903;
      onboard_sdk_login_failed = 2131953904;
      onboard_sdk_login_success = 2131953905;
      onboard_sdk_mask_check_failed = 2131953907;
      onboard_sdk_mask_check_info = 2131953908;
      onboard_sdk_mask_check_success = 2131953909;
      onboard_sdk_no_internet_connection = 2131953914;
      onboard_sdk_no_network_snackbar_action_text = 2131953915;
      onboard_sdk_no_network_snackbar_content_text = 2131953916;
      onboard_sdk_no_network_snackbar_warning_icon_content_description = 2131953917;
      onboard_sdk_ok = 2131953919;
      onboard_sdk_permission_camera_main_title_line2 = 2131953920;
      onboard_sdk_permission_camera_rationale_title = 2131953921;
      onboard_sdk_permission_main_note = 2131953922;
      onboard_sdk_permission_main_note_line2_p1 = 2131953924;
      onboard_sdk_permission_main_note_line2_p2 = 2131953925;
      onboard_sdk_permission_main_note_line2_p3 = 2131953926;
      onboard_sdk_permission_main_subtitle = 2131953927;
      onboard_sdk_permission_main_title = 2131953928;
      onboard_sdk_permission_mock_dialog_allow = 2131953929;
      onboard_sdk_permission_mock_dialog_do_not_allow = 2131953930;
      onboard_sdk_permission_mock_dialog_only_this_time = 2131953931;
      onboard_sdk_permission_mock_dialog_title = 2131953932;
      onboard_sdk_permission_open_setting_action = 2131953933;
      onboard_sdk_permission_open_setting_camera_subtitle = 2131953934;
      onboard_sdk_permission_open_setting_camera_title = 2131953935;
      onboard_sdk_permission_rationale_confirm = 2131953936;
      onboard_sdk_permission_rationale_decline = 2131953937;
      onboard_sdk_phone_number_check_box_description = 2131953939;
      onboard_sdk_processing = 2131953942;
      onboard_sdk_provider_incode = 2131954003;
      onboard_sdk_provider_nom151 = 2131954004;
      onboard_sdk_qes_confirmed_signature_documents_list_title = 2131954010;
      onboard_sdk_qes_confirmed_signature_title = 2131954011;
      onboard_sdk_qes_documents_list_item_title = 2131954012;
      onboard_sdk_qes_documents_list_item_view_doc = 2131954013;
      onboard_sdk_qes_open_pdf_error = 2131954015;
      onboard_sdk_qes_upload_screen_error_file_type = 2131954020;
      onboard_sdk_qr_scan_failed = 2131954021;
      onboard_sdk_qr_scan_feedback_top = 2131954022;
      onboard_sdk_qr_scan_not_operational = 2131954030;
      onboard_sdk_qr_scan_processing = 2131954031;
      onboard_sdk_qr_scan_success = 2131954032;
      onboard_sdk_recognition_result_fail_id = 2131954038;
      onboard_sdk_recognition_result_fail_nfc = 2131954039;
      onboard_sdk_recognition_result_first_id = 2131954040;
      onboard_sdk_recognition_result_id = 2131954041;
      onboard_sdk_recognition_result_liveness_failed = 2131954042;
      onboard_sdk_recognition_result_liveness_success = 2131954043;
      onboard_sdk_recognition_result_nfc = 2131954044;
      onboard_sdk_recognition_result_second_id = 2131954045;
      onboard_sdk_recognition_result_selfie = 2131954046;
      onboard_sdk_recognition_result_success = 2131954047;
      onboard_sdk_report_not_available = 2131954050;
      onboard_sdk_results_needs_review = 2131954057;
      onboard_sdk_results_no = 2131954058;
      onboard_sdk_results_yes = 2131954059;
      onboard_sdk_review_your_photo_hint1 = 2131954063;
      onboard_sdk_review_your_photo_hint2 = 2131954064;
      onboard_sdk_select_document_source_browse = 2131954072;
      onboard_sdk_select_document_source_error = 2131954073;
      onboard_sdk_select_document_source_error_opening_file = 2131954074;
      onboard_sdk_select_document_source_photo_library = 2131954075;
      onboard_sdk_selfie_feedback_animation_url = 2131954097;
      onboard_sdk_selfie_uploading = 2131954098;
      onboard_sdk_selfie_verifying = 2131954099;
      onboard_sdk_show_report_app_unavailable = 2131954100;
      onboard_sdk_sms_otp_change_phone_number = 2131954106;
      onboard_sdk_sms_otp_subtitle = 2131954107;
      onboard_sdk_sms_otp_title = 2131954108;
      onboard_sdk_sms_otp_try_again = 2131954109;
      onboard_sdk_sms_otp_try_again_or_change_number = 2131954110;
      onboard_sdk_spoof_confidence = 2131954112;
      onboard_sdk_spoof_detected = 2131954113;
      onboard_sdk_tax_id_not_verified = 2131954117;
      onboard_sdk_tax_id_verified = 2131954119;
      onboard_sdk_tutorial_back_title = 2131954129;
      onboard_sdk_tutorial_back_title_highlighted_part = 2131954130;
      onboard_sdk_tutorial_back_voice_over = 2131954131;
    }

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

    private styleable() {}
  }

  public static final class transition {
    public static final int onboard_sdk_feedback_appear_transition = 2132148224;

    private transition() {}
  }

  public static final class xml {
    public static final int onboard_sdk_file_provider_paths = 2132213767;

    private xml() {}
  }
}
