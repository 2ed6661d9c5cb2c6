/*
 * Wraps a single Coordinate; the no-argument constructor supplies a fresh Coordinate, while the
 * other constructor and the setter store the given reference as is.
 */
package com.solravo.rtk.gnss.setting;

import com.solravo.coordlib.model.Coordinate;

public class BaseCorrect
{
    private Coordinate correctPoint = new Coordinate();

    public BaseCorrect(){}

    public BaseCorrect(Coordinate correctPoint)
    {
        this.correctPoint = correctPoint;
    }

    public Coordinate getCorrectPoint()
    {
        return correctPoint;
    }

    public void setCorrectPoint(Coordinate correctPoint)
    {
        this.correctPoint = correctPoint;
    }
}
