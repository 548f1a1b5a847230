package com.telrofen.welcome_sdk;

/** @noinspection ALL*/
public final class R {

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
        public static final int onboard_sdk_aes_confirmed_signature_documents_list_title;
        public static final int onboard_sdk_aes_confirmed_signature_title;
        public static final int onboard_sdk_aes_documents_list_item_title;
        public static final int onboard_sdk_aes_documents_list_item_view_doc;
        public static final int onboard_sdk_aes_documents_list_title = 2131953519;
        public static final int onboard_sdk_aes_open_pdf_error;
        public static final int onboard_sdk_aes_signing_title = 2131953521;
        public static final int onboard_sdk_aes_something_went_wrong = 2131953522;
        public static final int onboard_sdk_aes_success = 2131953523;
        public static final int onboard_sdk_aes_title = 2131953524;
        public static final int onboard_sdk_aes_upload_screen_add_document_label;
        public static final int onboard_sdk_aes_upload_screen_continue = 2131953526;
        public static final int onboard_sdk_aes_upload_screen_empty_label;
        public static final int onboard_sdk_aes_upload_screen_error_file_type;
        public static final int onboard_sdk_aes_upload_screen_remove_label;
        public static final int onboard_sdk_aes_upload_screen_subtitle = 2131953530;
        public static final int onboard_sdk_aes_upload_screen_title = 2131953531;
        public static final int onboard_sdk_age_verification_selfie_instructions = 2131953532;
        public static final int onboard_sdk_age_verification_selfie_subtitle;
        public static final int onboard_sdk_age_verification_selfie_title;
        public static final int onboard_sdk_antifraud_process = 2131953535;
        public static final int onboard_sdk_approve_fail;
        public static final int onboard_sdk_approve_success;
        public static final int onboard_sdk_bio_consent_default_text;
        public static final int onboard_sdk_bio_consent_default_title;
        public static final int onboard_sdk_bio_consent_desc = 2131953540;
        public static final int onboard_sdk_blurriness;
        public static final int onboard_sdk_brightness;
        public static final int onboard_sdk_btn_cancel;
        public static final int onboard_sdk_btn_continue;
        public static final int onboard_sdk_btn_finish;
        public static final int onboard_sdk_btn_generate = 2131953546;
        public static final int onboard_sdk_btn_generate_curp = 2131953547;
        public static final int onboard_sdk_btn_id = 2131953548;
        public static final int onboard_sdk_btn_next;
        public static final int onboard_sdk_btn_passport = 2131953550;
        public static final int onboard_sdk_btn_reports = 2131953551;
        public static final int onboard_sdk_btn_skip = 2131953552;
        public static final int onboard_sdk_btn_start;
        public static final int onboard_sdk_btn_submit = 2131953554;
        public static final int onboard_sdk_bullet_point;
        public static final int onboard_sdk_captcha_general_error;
        public static final int onboard_sdk_captcha_generating_code;
        public static final int onboard_sdk_captcha_incorect_code;
        public static final int onboard_sdk_captcha_title = 2131953559;
        public static final int onboard_sdk_chat_hint = 2131953560;
        public static final int onboard_sdk_chat_with;
        public static final int onboard_sdk_choose_provider;
    }

}
