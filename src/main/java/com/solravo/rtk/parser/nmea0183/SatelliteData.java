/*
 * Holds a list of satellite records and a validity flag. getInstance hands out one lazily created
 * shared object, while the public constructor still lets callers make separate instances that do
 * not share its list.
 */
package com.solravo.rtk.parser.nmea0183;

import java.util.ArrayList;
import java.util.List;

//Satellite information: position in the celestial sphere according to azimuth and elevation qualification of satellite signals
public class SatelliteData {
    private static SatelliteData satelliteInstance = null;
    private List<SatInfo> satInfoArray;
    private boolean validate;

    public SatelliteData() {
        satInfoArray = new ArrayList<>();
    }

    public static SatelliteData getInstance() {
        if (satelliteInstance == null) {
            satelliteInstance = new SatelliteData();
        }
        return satelliteInstance;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public List<SatInfo> getSatInfoArray() {
        return satInfoArray;
    }

    /**
     * Replaces the list reference, not its contents, so references taken earlier from
     * getSatInfoArray keep pointing at the old list.
     */
    public void setSatInfoArray(List<SatInfo> SatInfoArray) {
        satInfoArray = SatInfoArray;
    }
}
