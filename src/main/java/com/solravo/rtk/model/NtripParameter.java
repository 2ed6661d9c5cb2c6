/*
 * Groups an NTRIP mount point with an account parameter set and a TCP parameter set, both created
 * eagerly so the getters return objects from the start.
 */
package com.solravo.rtk.model;

public class NtripParameter
{
    private String mountPoint = "";
    /**
     * The getters hand out these live objects, so editing them changes this parameter set.
     */
    private AccountParameter accountPar = new AccountParameter();
    private NetworkTcpParameter tcpPar = new NetworkTcpParameter();

    public NetworkTcpParameter getTcpPar()
    {
        return tcpPar;
    }

    public void setTcpPar(NetworkTcpParameter tcpPar)
    {
        this.tcpPar = tcpPar;
    }

    public AccountParameter getAccountPar()
    {
        return accountPar;
    }

    public void setAccountPar(AccountParameter accountPar)
    {
        this.accountPar = accountPar;
    }

    public String getMountPoint()
    {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint)
    {
        this.mountPoint = mountPoint;
    }
}
