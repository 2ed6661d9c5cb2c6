/*
 * Field-less marker event; its type alone tells subscribers to close the popup.
 */
package com.solravo.rtk.event;

/**
 * 隐藏对中杆的弹窗
 */
public class RtkDismissTiltEvent {
    public RtkDismissTiltEvent() {
    }
}
