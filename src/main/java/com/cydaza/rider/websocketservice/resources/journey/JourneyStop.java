/*
 * Holds one journey stop. With no @SerializedName, Gson binds each field to the JSON key of the
 * same name, such as location_id.
 */
package com.cydaza.rider.websocketservice.resources.journey;

import java.util.List;

public class JourneyStop {

    private List<Double> loc;
    private String name;
    private String addr;
    private String city;
    private String country;
    private String instr;
    private String location_id;
    private String num;

    public List<Double> getLoc() {
        return loc;
    }

}
