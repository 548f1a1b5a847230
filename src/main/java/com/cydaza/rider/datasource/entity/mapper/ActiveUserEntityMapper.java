/*
 * Converts between the LoggedUser domain object and ActiveUserEntity, and between that entity and
 * a JSON string. Each constructor fills the held entity once: from a LoggedUser through resolve,
 * or from JSON text through fromJsonString. toJsonString and transform then read that entity. A
 * string built by toJsonString can therefore be passed to the String constructor to get a
 * LoggedUser back through transform. Both Gson instances register the same DateTime converter, so
 * dates written by one side are readable by the other.
 */
package com.cydaza.rider.datasource.entity.mapper;

import com.cydaza.rider.datasource.entity.ActiveUserEntity;
import com.cydaza.rider.domain.LoggedUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

public class ActiveUserEntityMapper {

    /**
     * Set only by the constructors; calling the public resolve or fromJsonString directly returns
     * a new entity without changing this one.
     */
    private ActiveUserEntity userEntity;

    public ActiveUserEntityMapper(LoggedUser loggedUser) {
        this.userEntity = resolve(loggedUser);
    }

    public ActiveUserEntity resolve(LoggedUser loggedUser) {
        ActiveUserEntity result = new ActiveUserEntity();
        result.setActive(loggedUser.isActive());
        result.setAuthToken(loggedUser.getAuthToken());
        result.setAvatarUrl(loggedUser.getAvatarUrl());
        result.setChargeCodeFormat(loggedUser.getChargeCodeFormat());
        result.setChargeCodeRequired(loggedUser.isChargeCodeRequired());
        result.setCreatedAt(loggedUser.getCreatedAt());
        result.setCountry(loggedUser.getCountry());
        result.setEmail(loggedUser.getEmail());
        result.setGcmToken(loggedUser.getGcmToken());
        result.setInvitationCode(loggedUser.getInvitationCode());
        // The formatted invitation value is stored here, and transform later hands this same text
        // to withInvitationValue.
        result.setInvitationValue(loggedUser.getInvitationValueFormatted());
        result.setUserId(loggedUser.getId());
        result.setName(loggedUser.getName());
        result.setPaymentRequired(loggedUser.isPaymentMethodRequired());
        result.setSelectedPaymentId(loggedUser.getSelectedPaymentMethodId());
        result.setSurname(loggedUser.getSurname());
        return result;
    }

    public ActiveUserEntityMapper(String activeUserEntity) {
        this.userEntity = fromJsonString(activeUserEntity);
    }

    /**
     * Malformed JSON makes Gson throw instead of returning a partial entity; DateTime fields go
     * through the converter below.
     */
    public ActiveUserEntity fromJsonString(String activeUserEntity) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        Gson gson = gsonBuilder.create();

        return gson.fromJson(activeUserEntity, ActiveUserEntity.class);
    }

    public String toJsonString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        Gson gson = gsonBuilder.create();

        return gson.toJson(userEntity);
    }

    public LoggedUser transform() {
        LoggedUser result = new LoggedUser.LoggedUserBuilder(userEntity.getUserId(),userEntity.getAuthToken())
                .withAvatarUrl(userEntity.getAvatarUrl())
                .withChargeCodeFormat(userEntity.getChargeCodeFormat())
                .isChargeCodedRequired(userEntity.isChargeCodeRequired())
                .withCreatedAt(userEntity.getCreatedAt())
                .withCountry(userEntity.getCountry())
                .withEmail(userEntity.getEmail())
                .withGcmToken(userEntity.getGcmToken())
                .withName(userEntity.getName())
                .withSurname(userEntity.getSurname())
                .withInvitationCode(userEntity.getInvitationCode())
                .withInvitationValue(userEntity.getInvitationValue())
                .isPaymentMethodRequited(userEntity.isPaymentRequired())
                .withSelectedPaymentMethodId(userEntity.getSelectedPaymentId()).build();

        // The active flag is applied through the built user's setter rather than through the
        // builder chain.
        result.setIsActive(userEntity.isActive());

        return result;
    }

    /**
     * Define serializing/deserializing of DateTime objects.
     */
    private static class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

        @Override
        public JsonElement serialize(DateTime src, Type srcType, JsonSerializationContext context) {
            // Written as DateTime's ISO-8601 text with its zone offset, which the string
            // constructor in deserialize reads back.
            return new JsonPrimitive(src.toString());
        }

        @Override
        public DateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            DateTime time;

            try {
                // Joda's string constructor accepts ISO-8601 text and throws
                // IllegalArgumentException for anything else, which selects the fallback below.
                time = new DateTime(json.getAsString());
            } catch (IllegalArgumentException e) {
                // Not an ISO date string, falling back to Date
                Date date = (Date) context.deserialize(json, Date.class);
                // The value goes through Gson's own Date handling and the result is wrapped; if
                // that also fails, Gson's exception propagates out of deserialize.
                time = new DateTime(date);
            }

            return time;
        }
    }

}
