/*
 * Runs an address search off the calling thread and hands the outcome back through a callback on
 * the main thread. execute stores the callback, position and query in fields and passes itself to
 * the executor, which later calls run. run reads those fields, queries AddressHelper and posts
 * either the result list or an error to MainThread. The fields are shared between execute and run,
 * so each run uses whatever the latest execute stored.
 */
package com.cydaza.rider.domain.interactors.address;

import com.cydaza.rider.domain.executors.Interactor;
import com.cydaza.rider.domain.executors.MainThread;
import com.cydaza.rider.domain.executors.ThreadExecutor;
import com.cydaza.rider.helper.AddressHelper;
import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.Point;

import java.util.List;

public class SearchAddressInteractor implements Interactor, SearchAddress {
    private MainThread mMainThread;
    private ThreadExecutor mExecutor;

    SearchAddress.Callback mCallback;
    Point mPoint;
    String mQuery;


    public SearchAddressInteractor(final MainThread mainThread,
                                   final ThreadExecutor executor) {
        this.mMainThread = mainThread;
        this.mExecutor = executor;
    }

    @Override
    public void execute(final SearchAddress.Callback callback,
                        final Point point,
                        final String query) {

        this.mCallback = callback;
        this.mPoint = point;
        this.mQuery = query;

        if (callback == null) {
            throw new IllegalArgumentException("You must set a valid callback to deliver the results back");
        }

        mExecutor.run(this);
    }

    @Override
    public void run() {
        final List<CydazaAddress> results = AddressHelper.getCydazaAddressesFromGoogle(this.mPoint, this.mQuery);
        // Only a null list counts as failure; an empty list is still delivered through
        // onAddressLoaded.
        if (results == null) {
            notifySearchError();
        } else {
            notifySearchResults(results);
        }
    }

    /**
     * Notify an error
     */
    private void notifySearchError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSearchError();
            }
        });
    }

    private void notifySearchResults(final List<CydazaAddress> results) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onAddressLoaded(results);
            }
        });
    }
}
