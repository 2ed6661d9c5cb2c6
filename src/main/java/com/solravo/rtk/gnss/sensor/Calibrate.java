/*
 * Plain holder for five string settings, info, level, debug, posThreshold and hrmsThreshold, each
 * starting as an empty string and read or replaced whole through a matching getter and setter,
 * with no parsing or checks.
 */
package com.solravo.rtk.gnss.sensor;

public class Calibrate
{
    /**
     * Values are stored exactly as given, so a setter accepts any string, including one that is
     * not a number.
     */
    private String info = "";
    private String level = "";
    private String debug = "";
    private String posThreshold = "";
    private String hrmsThreshold = "";

    public String getInfo()
    {
        return info;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public String getDebug()
    {
        return debug;
    }

    public void setDebug(String debug)
    {
        this.debug = debug;
    }

    public String getPosThreshold()
    {
        return posThreshold;
    }

    public void setPosThreshold(String posThreshold)
    {
        this.posThreshold = posThreshold;
    }

    public String getHrmsThreshold()
    {
        return hrmsThreshold;
    }

    public void setHrmsThreshold(String hrmsThreshold)
    {
        this.hrmsThreshold = hrmsThreshold;
    }
}
