package com.solravo.rtk.model;

/**
 * The TCP address part of an NtripParameter. Nothing in the library reads or sets its content yet.
 */
public class NetworkTcpParameter
{
}
