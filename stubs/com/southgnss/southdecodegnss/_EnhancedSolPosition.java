// Stand-in for the South GNSS decoder SDK, a native vendor library that cannot be had: a callback
// argument type; nothing of it is read, and delete() frees nothing here.
package com.southgnss.southdecodegnss;

public class _EnhancedSolPosition {
    public void delete() {
    }
}
