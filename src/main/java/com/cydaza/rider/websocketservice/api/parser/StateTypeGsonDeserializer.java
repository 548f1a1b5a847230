/*
 * Gson deserializer that reads the JSON value as a string and converts it to a StateType through
 * StateType.fromString.
 */
package com.cydaza.rider.websocketservice.api.parser;

import com.cydaza.rider.websocketservice.resources.state.StateType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StateTypeGsonDeserializer implements JsonDeserializer<StateType> {

    @Override
    public StateType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Non-primitive JSON such as an object fails inside getAsString.
        return StateType.fromString(json.getAsString());
    }
}
