/*
 * Mutable event holding one flag; the constructor value replaces the field's false default, and
 * the setter can change it later.
 */
package com.solravo.rtk.event;

public class RtkCheckBaseMoveEvent {
    /**
     * 是否手动确认过基站移动过命令下发
     */
    private boolean isConfirmMoved = false;

    public RtkCheckBaseMoveEvent(boolean isConfirmMoved) {
        this.isConfirmMoved = isConfirmMoved;
    }

    public boolean isConfirmMoved() {
        return isConfirmMoved;
    }

    public void setConfirmMoved(boolean confirmMoved) {
        isConfirmMoved = confirmMoved;
    }
}
