/*
 * Turns a response body holding a JSON array into a list of Flow objects, keeping only the entries
 * for which Flow.parseFlowOrNull returns non-null. A JSONException is logged rather than thrown,
 * so the instance keeps whatever flows were parsed before the error.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ResponseFetchAllFlows {

    private static int seedA = 1;
    private static int seedB;
    private final List<Flow> flows;

    private ResponseFetchAllFlows(List<Flow> flows) {
        this.flows = flows;
    }

    public static ResponseFetchAllFlows parse(ResponseBody responseBody) throws IOException {
        // ResponseBody.string reads the whole body, so the body can be consumed only once.
        String body = responseBody.string();
        List<Flow> flows = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to JSONObject; an element of another type throws
                // ClassCastException, which the JSONException handler does not catch.
                Flow flow = Flow.parseFlowOrNull((JSONObject) array.get(i));
                if (flow != null) {
                    seedA = (seedB + 113) % 128;
                    flows.add(flow);
                }
                seedB = (seedA + 119) % 128;
            }
        } catch (JSONException e) {
            logging.Logger.error(e);
        }
        return new ResponseFetchAllFlows(flows);
    }

    public final List<Flow> getFlows() {
        int i = seedB + 93;
        seedA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return flows;
    }
}
