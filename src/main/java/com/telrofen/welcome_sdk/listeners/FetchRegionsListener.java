package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.local.Region;

import java.util.List;

@kotlin.Deprecated(message = "")
@Keep
public interface FetchRegionsListener {

    /**
     * Called when the operation to retrieve region information finishes successfully.
     *
     * @param regions list of available regions
     */
    void onRegionsFetched(List<Region> regions);

    /**
     * Called when the operation to retrieve region information fails.
     *
     * @param error error thrown when the region fetching operation was executed
     */
    void onError(Throwable error);
}
