package com.alvotia.internal;

import android.location.Location;

import kotlin.Result;
import kotlin.ResultKt;

public final class LocationSnapshotter {

    public final LocationParcelReader locationHelper;
    public final RemoteConfig settings;

    ////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// PUBLIC API ////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public LocationSnapshotter(LocationParcelReader locationHelper, RemoteConfig settings) {
        this.locationHelper = locationHelper;
        this.settings = settings;
    }

    public final ConfigEntry snapshot(Location location) {
        String rawData = null;
        Integer extra = null;
        if (location == null) {
            return null;
        }

        if (settings.getBoolean((String) LazyStringCatalog.locationFlag.getValue(), false)) {
            Object markerObj = null;
            try {
                Result.Companion companion = Result.Companion;
                markerObj = location.toString();
            }
            catch (Throwable t) {
                Result.Companion companion = Result.Companion;
                markerObj = ResultKt.createFailure(t);
            }
            if (Results.isFailure(markerObj)) {
                markerObj = null;
            }
            rawData = (String)markerObj;
        }
        if (settings.getBoolean((String) LazyStringCatalog.accuracyFlag.getValue(), false)) {
            Object markerObj = null;
            try {
                Result.Companion companion = Result.Companion;
                Object parcelBlob = LocationParcelReader.extractParcelInt(location);
                markerObj = parcelBlob;
            }
            catch (Throwable t) {
                Result.Companion companion = Result.Companion;
                markerObj = ResultKt.createFailure(t);
            }
            if (Results.isFailure(markerObj)) {
                markerObj = null;
            }
            extra = (Integer)markerObj;
        }
        return new ConfigEntry(rawData, extra);
    }
}
