/*
 * Holds APN login settings: name starts as a preset value while user and password start empty, and
 * each is replaced whole through its setter with no checks.
 */
package com.solravo.rtk.model;

public class NetworkApn
{
    private String name = "CMNET";
    private String password = "";
    private String user = "";

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
