package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

/**
 * Local face recognition (RecogKit): the template of a captured face, and training the engine
 * with a stored face. The RecogKitAndroid stand-in (stubs/lib) runs no engine: it makes an empty
 * template and its template sets stay empty.
 */
public final class RecogKitUtils {

    private RecogKitUtils() {
    }

    /** The recognition template of the face found in the frame. */
    public static TemplateModel getTemplateFromDetectionData(RecogKitAndroid recogKit,
                                                             FaceProcessingUtils.DetectionData detectionData) {
        return new TemplateModel();
    }

    /** Adds the stored face's template to the engine's set of known faces. */
    public static void trainRecogKitWithFaceInfo(RecogKitAndroid recogKit, FaceInfo faceInfo) {
    }
}
