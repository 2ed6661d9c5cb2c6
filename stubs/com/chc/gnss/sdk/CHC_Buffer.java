// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a byte
// buffer of the given size (empty by default) that a getter would fill.
package com.chc.gnss.sdk;

public class CHC_Buffer extends CHC_Struct {
    private final byte[] data;

    public CHC_Buffer() {
        this(0);
    }

    public CHC_Buffer(int size) {
        data = new byte[size];
    }

    public byte[] getData() {
        return data;
    }
}
