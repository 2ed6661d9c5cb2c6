/*
 * Holds one CoordSys, created at construction, so getCoordSys returns non-null until the setter is
 * given null.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.gnss.cmcc.CoordSys;

public class Cmcc {
    private CoordSys coordSys = new CoordSys();

    public CoordSys getCoordSys() {
        return coordSys;
    }

    public void setCoordSys(CoordSys coordSys) {
        this.coordSys = coordSys;
    }
}
