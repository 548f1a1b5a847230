// Stand-in for the BlinkID SDK's DocumentFaceRecognizer (not served): finds an identity document by the face photo
// on it and gives the document's image. There is no native engine here, so its result stays Empty and holds no
// image. Written from the caller in src/main/java (presentation/verificationCapture/camera).
package com.microblink.entities.recognizers.blinkid.documentface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;

public class DocumentFaceRecognizer extends Recognizer<DocumentFaceRecognizer, DocumentFaceRecognizer.Result> {

    private boolean returnFullDocumentImage;

    public DocumentFaceRecognizer() {
        super(0L, new Result(0L));
    }

    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        this.returnFullDocumentImage = returnFullDocumentImage;
    }

    /** setReturnFullDocumentImage under the release build's name. */
    public final void b(boolean returnFullDocumentImage) {
        setReturnFullDocumentImage(returnFullDocumentImage);
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImage;
    }

    public static class Result extends Recognizer.Result<Result> {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        @Override
        public Result clone() {
            return new Result(getNativeContext());
        }

        /** The document's image: none without the native engine. */
        @Nullable
        public Image getFullDocumentImage() {
            return null;
        }

        @Nullable
        public final Image g() {
            return getFullDocumentImage();
        }
    }
}
