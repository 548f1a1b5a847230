/*
 * Mutable builder that collects device signal fields one at a time and turns them into a
 * DeviceSignalSnapshot. Any field that is never set stays null and is passed on as null.
 */
package com.alvotia.internal;

import java.util.List;

public final class SignalBuilder {
    public String model;
    public String name;
    public String carrier;
    public Long startTime;
    public Long endTime;
    public Long ramTotal;
    public String manufacturer;
    public Long uptime;
    public Long batteryLevel;
    public Long storageFree;
    public String version;
    /**
     * sensors, brightness and volume have no setter and are filled by writing the public fields
     * directly.
     */
    public List<SignalSnapshot3> sensors;

    public Long brightness;
    public Long volume;

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public final void setRamTotal(Long ramTotal) {
        this.ramTotal = ramTotal;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUptime(Long uptime) {
        this.uptime = uptime;
    }

    public final void setBatteryLevel(Long batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setStorageFree(Long storageFree) {
        this.storageFree = storageFree;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * The arguments follow the DeviceSignalSnapshot constructor order, which differs from the
     * field order here. Reordering them would silently swap values of the same type, such as
     * startTime and endTime. build does not clear any field, so a reused builder carries its
     * values into the next snapshot.
     */
    public final DeviceSignalSnapshot build() {
        return new DeviceSignalSnapshot(
                this.startTime,
                this.endTime,
                this.name,
                this.version,
                this.model,
                this.manufacturer,
                this.carrier,
                this.batteryLevel,
                this.storageFree,
                this.ramTotal,
                this.sensors,
                this.uptime,
                this.brightness,
                this.volume
        );
    }
}
