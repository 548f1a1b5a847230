package com.cydaza.rider.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * The checks the old sign-in and sign-up forms run before sending anything: each is false for a null or blank
 * value.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    public static boolean isEmailValid(CharSequence email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    /** Any non-blank password: the server applies its own rules. */
    public static boolean isPasswordValid(CharSequence password) {
        return !isBlank(password);
    }

    public static boolean isNameValid(CharSequence name) {
        return !isBlank(name);
    }

    public static boolean isSurnameValid(CharSequence surname) {
        return !isBlank(surname);
    }

    /** A phone number with its prefix, such as "+34600111222". */
    public static boolean isPhoneNumberValid(CharSequence phoneNumber) {
        return !isBlank(phoneNumber) && Patterns.PHONE.matcher(phoneNumber.toString().trim()).matches();
    }

    private static boolean isBlank(CharSequence value) {
        return value == null || TextUtils.isEmpty(value.toString().trim());
    }
}
