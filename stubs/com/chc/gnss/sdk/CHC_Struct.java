// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: the base of its
// structs. delete() frees nothing here; toString() shows the fields set, in the order set.
package com.chc.gnss.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class CHC_Struct {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    void put(String name, Object value) {
        fields.put(name, value);
    }

    Object get(String name, Object def) {
        return fields.getOrDefault(name, def);
    }

    public void delete() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
