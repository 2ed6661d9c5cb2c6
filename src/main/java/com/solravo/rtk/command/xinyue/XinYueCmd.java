/*
 * Every command builder returns the inherited sendCmdQueue without adding any SendCommand, so
 * callers get whatever the queue still holds. The builders differ only in how they clear the
 * queue. setStatic and setBase always empty it, and getNetworkMountPoint and register never touch
 * it. Each of the other builders empties it only when isClearQueue is true.
 */
package com.solravo.rtk.command.xinyue;

import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

public class XinYueCmd extends RtkCommand {
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // When the flag is false, commands queued earlier are kept and returned unchanged.
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // This builder takes no flag and always empties the queue.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        // isClearQueue is ignored here and the queue is always emptied, unlike in setRover.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        // ip and port are not used, and the queue is returned without being cleared.
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if(isClearQueue){
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        // regCode is not used, and the queue is returned as it is.
        return sendCmdQueue;
    }
}
