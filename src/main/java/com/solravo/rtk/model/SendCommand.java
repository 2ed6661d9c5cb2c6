/*
 * Plain mutable holder that pairs a command in text and byte form with an answer head in both
 * forms, plus an interval, a timeout, a function label and two flags. Every field is public and is
 * also wrapped by a getter and setter, so both access paths read and write the same state.
 */
package com.solravo.rtk.model;

public class SendCommand {
    public int    interval = 3;
    public int    timeOut = -1;
    public String strAnswerHead = "";
    public String strCommand = "";
    public String function = "";
    /**
     * Byte arrays start empty rather than null, so a fresh instance can be length-checked safely.
     * The setters store the passed array reference itself, so later changes the caller makes to
     * that array show up here.
     */
    public byte[] byteCommand = {};
    public byte[] byteAnswerHead = {};
    public boolean timeOutPass = false;
    public boolean hideDialog = false;

    public String getStrCommand() {
        return strCommand;
    }

    public void setStrCommand(String StrCommand) {
        this.strCommand = StrCommand;
    }

    public String getStrAnswerHead() {
        return strAnswerHead;
    }

    public void setStrAnswerHead(String StrAnswerHead) {
        this.strAnswerHead = StrAnswerHead;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public byte[] getByteCommand() {
        return byteCommand;
    }

    public void setByteCommand(byte[] byteCommand) {
        this.byteCommand = byteCommand;
    }

    public byte[] getByteAnswerHead() {
        return byteAnswerHead;
    }

    public void setByteAnswerHead(byte[] byteAnswerHead) {
        this.byteAnswerHead = byteAnswerHead;
    }

    public boolean isTimeOutPass() {
        return timeOutPass;
    }

    public void setTimeOutPass(boolean timeOutPass) {
        this.timeOutPass = timeOutPass;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public void setHideDialog(boolean hideDialog)
    {
        this.hideDialog = hideDialog;
    }

}
