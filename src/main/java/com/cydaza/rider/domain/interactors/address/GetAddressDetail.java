/*
 * Contract for starting a detail lookup of one address.
 */
package com.cydaza.rider.domain.interactors.address;

import com.cydaza.rider.io.CydazaAddress;

public interface GetAddressDetail {
    void execute(CydazaAddress reference);
}
