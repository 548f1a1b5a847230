package facedetection2;

import com.google.gson.Gson;
import com.talbetro.vdphotoselfiecapture.api.model.Token;

/**
 * Writes a selfie challenge token as JSON, the form Token reads its payload back from (Gson).
 */
public final class TokenSerializer {

    private TokenSerializer() {
    }

    public static String toJson(Token token) {
        return new Gson().toJson(token);
    }
}
