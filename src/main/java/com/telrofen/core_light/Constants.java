/*
 * Holds fixed version labels for the ID capture, selfie face-detection and face-attribute models,
 * plus the attribute model's file name; it cannot be instantiated.
 */
package com.telrofen.core_light;

public final class Constants {
    public static final String ID_CAPTURE_MODEL_VERSION = "v3.3.0";
    public static final String SELFIE_FD_MODEL_VERSION = "v3";
    public static final String FACE_ATTRIBUTES_MODEL_VERSION_NAME = "3.1.1";
    public static final String FACE_ATTRIBUTES_MODEL_FILENAME = "bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0.encnnmodelv2";

    public static final String FACE_ATTRIBUTES_MODEL_FIRST_VERSION_NAME = "2.0.0";

    private Constants() {

    }
}
