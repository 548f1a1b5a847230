package com.cydaza.rider.domain.interactors.address;

import android.text.TextUtils;

import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;
import com.cydaza.rider.helper.AddressHelper;
import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.events.PlaceDetailEvent;

import de.greenrobot.event.EventBus;

/**
 * Interactor to get the detail of a PlaceId
 */
public class GetAddressDetailInteractor implements Interactor, GetAddressDetail {

    private final Executor mExecutor;
    private CydazaAddress mReference;

    /**
     * Interactor to fetch the detail of an address and post it on the event bus
     * @param mExecutor The executor to run this interactor
     */
    public GetAddressDetailInteractor(final Executor mExecutor) {
        // A null executor fails here, at construction, instead of later on execute.
        if (mExecutor == null) {
            throw new IllegalArgumentException("You must provide a valid executor");
        }
        this.mExecutor = mExecutor;
    }

    @Override
    public void run() {
        // Runs on the executor's thread and reads the reference stored by the latest execute.
        final CydazaAddress address = AddressHelper.getPlaceDetail(mReference);
        // The result goes only to the default EventBus, so receivers must be registered there.
        EventBus.getDefault().post(new PlaceDetailEvent(address));
    }

    @Override
    public void execute(final CydazaAddress reference) {

        // Rejects a null address, and one whose reference is null or empty, before anything is
        // scheduled.
        if(reference == null || TextUtils.isEmpty(reference.getReference())){
            throw new IllegalArgumentException("You must provide a valid reference");
        }

        // Stored before scheduling so run can read it; another execute before run replaces it.
        this.mReference = reference;
        mExecutor.run(this);
    }
}
