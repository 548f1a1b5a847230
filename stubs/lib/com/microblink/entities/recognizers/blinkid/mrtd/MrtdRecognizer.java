// Stand-in for the BlinkID SDK's MrtdRecognizer (not served): reads the machine-readable zone of a passport or
// ID card. There is no native engine here, so its result stays Empty with an empty MRZ. Written from the caller
// in src/main/java (presentation/verificationCapture/camera).
package com.microblink.entities.recognizers.blinkid.mrtd;

import androidx.annotation.NonNull;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.mrz.MrzResult;

public class MrtdRecognizer extends Recognizer<MrtdRecognizer, MrtdRecognizer.Result> {

    public MrtdRecognizer() {
        super(0L, new Result(0L));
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

        @NonNull
        public MrzResult getMrzResult() {
            return new MrzResult("");
        }
    }
}
