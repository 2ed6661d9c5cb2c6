package com.solravo;

import com.solravo.coordlib.model.CoordinateSystem;

/**
 * Stand-in for the maker's coordinate-system callback (outside this library): told when the app's
 * current coordinate system changes.
 */
public interface ICoordinatorSystemListener {
    void onCurrentCoordinateSystemChanged(CoordinateSystem coordinateSystem);
}
