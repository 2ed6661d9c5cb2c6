// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a parameter struct.
// Its setters record the values set, and a command built from it spells them out. Its getters give what was
// set, else "".
package com.chc.gnss.sdk;

public class CHC_CORSInfo extends CHC_Struct {
    public void setSource(String v) { put("source", v); }
    public void setUserName(String v) { put("userName", v); }
    public void setPassword(String v) { put("password", v); }
    public String getSource() { return (String) get("source", ""); }
    public String getUserName() { return (String) get("userName", ""); }
    public String getPassword() { return (String) get("password", ""); }
}
