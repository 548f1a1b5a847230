package com.telrofen.welcome_sdk.data;

/**
 * The kinds of image the server keeps for a session (getImages asks for them by these names, and
 * ResponseGetImages reads each one back under its name). getImagePath names the local file a
 * fetched image of that kind is saved to under the images directory, or null when it is not saved.
 */
public enum ImageType {
    croppedIDFace;

    public static String getImagePath(ImageType imageType) {
        if (imageType == croppedIDFace) {
            return imageType.name() + ".jpg";
        }
        return null;
    }
}
