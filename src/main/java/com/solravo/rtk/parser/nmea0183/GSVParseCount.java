/*
 * Tracks how far the parser has got through a multi-row satellite report: the total number of rows
 * and the current row index. Both are public ints that start at 0.
 */
package com.solravo.rtk.parser.nmea0183;

public class GSVParseCount {
    /**
     * 总行数
     */
    public int rowTotal;
    /**
     * 当前行
     */
    public int rowIndex;

    public GSVParseCount() {
    }

    /*get set*/
    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getRowTotal() {
        return rowTotal;
    }

    public void setRowTotal(int rowTotal) {
        this.rowTotal = rowTotal;
    }
}
