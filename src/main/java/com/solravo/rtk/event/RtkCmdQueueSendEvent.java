/*
 * Event that passes a queue of SendCommand objects to its receivers; the queue is shared by
 * reference, not copied.
 */
package com.solravo.rtk.event;

import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RtkCmdQueueSendEvent {
    /**
     * The constructor overwrites this empty queue, so a null argument leaves the field null.
     */
    private ConcurrentLinkedQueue<SendCommand> queue = new ConcurrentLinkedQueue<>();

    public RtkCmdQueueSendEvent(ConcurrentLinkedQueue<SendCommand> queue) {
        this.queue = queue;
    }

    public ConcurrentLinkedQueue<SendCommand> getQueue() {
        return queue;
    }

    public void setQueue(ConcurrentLinkedQueue<SendCommand> queue) {
        this.queue = queue;
    }
}
