/*
 * A mutable container that pairs a byte count with a list of ComNavModule entries. The list starts
 * empty.
 */
package com.solravo.rtk.parser.comnav;

import java.util.ArrayList;
import java.util.List;

public class CompVersion {

    /**
     * Nothing here keeps this count equal to moduleList.size(), so callers must set the two
     * separately.
     */
    private byte pidNumber = 0;

    private List<ComNavModule> moduleList = new ArrayList<>();

    public byte getPidNumber() {
        return pidNumber;
    }

    public void setPidNumber(byte pidNumber) {
        this.pidNumber = pidNumber;
    }

    public List<ComNavModule> getModuleList() {
        return moduleList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here. A null argument is also stored.
     */
    public void setModuleList(List<ComNavModule> moduleList) {
        this.moduleList = moduleList;
    }
}
