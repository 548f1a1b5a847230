package com.cydaza.rider.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cydaza.rider.CydazaApplication;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * The device's own phone number, to prefill the sign-up form, and its two parts: the country prefix ("+34")
 * and the national number. A number that can't be read or parsed gives null.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** The SIM's number, in international form when the network gives it so; null without it or without permission. */
    public static String getPhoneNumberFromDevice() {
        Context context = CydazaApplication.getAppContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        try {
            return telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getNationalPhoneNumber(String phoneNumber) {
        Phonenumber.PhoneNumber parsed = parse(phoneNumber);
        return parsed == null ? null : String.valueOf(parsed.getNationalNumber());
    }

    public static String getPrefix(String phoneNumber) {
        Phonenumber.PhoneNumber parsed = parse(phoneNumber);
        return parsed == null ? null : "+" + parsed.getCountryCode();
    }

    /** Numbers without "+" are read as numbers of the SIM's country. */
    private static Phonenumber.PhoneNumber parse(String phoneNumber) {
        Context context = CydazaApplication.getAppContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
        try {
            return PhoneNumberUtil.getInstance().parse(phoneNumber,
                    region == null ? null : region.toUpperCase(java.util.Locale.US));
        } catch (NumberParseException e) {
            return null;
        }
    }
}
