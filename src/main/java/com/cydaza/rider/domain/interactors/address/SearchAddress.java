package com.cydaza.rider.domain.interactors.address;

import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.Point;

import java.util.List;

/**
 * Interactor to perform address searches
 */
public interface SearchAddress {

    /**
     * Retrieve a list of addresses based on a given query
     *
     * @param callback The callback interface to receive the results
     * @param point    The current position to set as reference
     * @param query    The query to perform
     */
    void execute(SearchAddress.Callback callback, Point point, String query);

    /**
     * Results come back through one of these two methods; the interactor posts both via its main
     * thread.
     */
    public interface Callback {
        /**
         * On search error, throw to the callback
         */
        void onSearchError();

        /**
         * Once the addresses are loaded, throw to the callback
         * @param addresses The list of addresses
         */
        void onAddressLoaded(List<CydazaAddress> addresses);
    }
}
