/*
 * Turns a PaymentAddress into a NamedValue2 that pairs the address's type string with a
 * DeviceProperties record, which the static EventAddressMapper.toRecord builds from the address's
 * EventAddress.
 */
package com.alvotia.internal;

import com.alvotia.EventAddress;
import com.alvotia.PaymentAddress;

public final class AddressMapper implements Converter2
{

    public final EventAddressMapper converter;

    public AddressMapper(EventAddressMapper eventAddressMapper)
    {
        converter = eventAddressMapper;
    }

    @Override
    public final Object convert(Object obj)
    {
        // The cast throws ClassCastException for any input that is not a PaymentAddress.
        PaymentAddress paymentAddress = (PaymentAddress)obj;
        String s = paymentAddress.getType();
        EventAddressMapper eventAddressMapper = converter;
        EventAddress eventAddress = paymentAddress.getAddress();
        // Throws NullPointerException when the injected mapper is null, although the static
        // toRecord call below needs no instance.
        eventAddressMapper.getClass();
        DeviceProperties serviceSlotInfo = EventAddressMapper.toRecord(eventAddress);
        return new NamedValue2(s, serviceSlotInfo);
    }
}
