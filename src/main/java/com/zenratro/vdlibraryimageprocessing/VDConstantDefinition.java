/*
 * Holds the image-processing library's shared constants: two string labels and enums naming
 * analysis steps, camera sides, template proximity states, error codes, detection modes, display
 * orientations and detector kinds. Each member carries the AndroidX @Keep annotation, so code
 * shrinking keeps its name as declared.
 */
package com.zenratro.vdlibraryimageprocessing;

import androidx.annotation.Keep;

/**
 * General constants definition
 */
@Keep
public class VDConstantDefinition {
    @Keep
    public static final String PASSPORT = "XX_Passport_YYYY";

    @Keep
    public static final String ERROR_DOCUMENT = "Document_Error";

    /**
     * Marks the library's public entry points; they keep their names for callers outside it.
     */
    @Keep
    public @interface PublicApi {
    }

    /**
     * Obverse and reverse steps each come in a flash and a no-flash form, and the passport step
     * only without flash.
     */
    @Keep
    public enum AnalysisType {
        NONE,
        OBVERSE_WITHOUT_FLASH,
        OBVERSE_WITH_FLASH,
        REVERSE_WITHOUT_FLASH,
        REVERSE_WITH_FLASH,
        PASSPORT_WITHOUT_FLASH,
        SELFIE,
        VIDEO,
        RECTANGLE_BOX_OBVERSE,
        RECTANGLE_BOX_REVERSE
    }

    @Keep
    public enum CameraType {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    /**
     * The distance states run from EXTREMELY_FAR to EXTREMELY_CLOSE in declaration order, so
     * ordinal() comparisons follow that scale; inserting or reordering constants changes those
     * ordinals.
     */
    @Keep
    public enum TemplateProximity {
        NONE,
        ERROR,
        NOT_FOUND,
        EXTREMELY_FAR,
        FAR,
        MIDDLE_DISTANCE,
        CLOSE,
        VERY_CLOSE,
        EXTREMELY_CLOSE,
        CENTERED,
        NOT_CENTERED
    }

    @Keep
    public enum ErrorCodes {
        SERVER_UPLOAD_FAILURE, SERVER_GET_FAILURE, SIGN_IN_ERROR, LOG_IN_ERROR, ANALYZE_DOCUMENT_ERROR, ANALYZE_SELFIE_ERROR, ANALYZE_VIDEO_ERROR, COUNTRY_DOCUMENTS_ERROR, DATA_ERROR, CONFIRM_ERROR, SCORES_ERROR, VALIDATION_ERROR, UNKNOWN_ERROR
    }

    /**
     * This enum's PASSPORT constant is separate from the PASSPORT string field above.
     */
    @Keep
    public enum DetectionMode {
        XML,
        PASSPORT, //Pasaportes
        TEMPLATE,
        RECTANGLE,
        NONE
    }

    @Keep
    public enum DisplayOrientation {
        LANDSCAPE, //Horizontal
        PORTRAIT
    }

    @Keep
    public enum ValiDasDetectorType {
        OBVERSE, //Detección anverso
        REVERSE, //Detección reverso
        FACE, //Detección del rostro
        NON_INTELLIGENT, //Detección NO inteligente
        RECTANGLE,
        PASSPORT
    }

}
