/*
 * Has no fields or methods, so only its type tells it apart.
 */
package com.solravo.rtk.event;

public class RtkStartQxwzSdkServiceEvent {
}
