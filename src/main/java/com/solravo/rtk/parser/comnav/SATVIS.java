/*
 * Wraps a list of SatInfo entries that starts empty. The getter returns the live list, and the
 * setter replaces it with whatever list is passed, including null.
 */
package com.solravo.rtk.parser.comnav;

import com.solravo.rtk.parser.nmea0183.SatInfo;

import java.util.ArrayList;

public class SATVIS {

	private ArrayList<SatInfo> satInfoArray = new ArrayList<SatInfo>();

	public ArrayList<SatInfo> getSatInfoArray() {
		return satInfoArray;
	}

	public void setSatInfoArray(ArrayList<SatInfo> satInfoArray) {
		this.satInfoArray = satInfoArray;
	}

}
