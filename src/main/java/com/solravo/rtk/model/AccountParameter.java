package com.solravo.rtk.model;

/**
 * The account part of an NtripParameter. Nothing in the library reads or sets its content yet.
 */
public class AccountParameter
{
}
