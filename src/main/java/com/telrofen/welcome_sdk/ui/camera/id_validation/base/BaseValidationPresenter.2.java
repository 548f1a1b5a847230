package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import java.nio.ByteBuffer;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    private static int decodeCallCount;
    private static int decodeCallStep;
    private static int flowCounter;
    private static int flowStep;
    private static char[] encodedChars;
    private static long decodeKey;

    // Sets up the counters and unpacks the encoded character table from its byte form.
    static {
        try {
            initStaticData();
            decodeCallCount = 0;
            decodeCallStep = 1;
            flowCounter = 0;
            flowStep = 1;
            char[] cs = new char[1388];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1388);
            encodedChars = cs;
            decodeKey = -1550912933732943950L;
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }
}
