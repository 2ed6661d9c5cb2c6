package com.solravo;

/**
 * Stand-in for the maker's coordinate-system source (outside this library), implemented by the host
 * app: it keeps the listener and calls it with the current coordinate system.
 */
public interface ICoordinatorSystemNotifier {
    void registerListener(ICoordinatorSystemListener listener);
}
