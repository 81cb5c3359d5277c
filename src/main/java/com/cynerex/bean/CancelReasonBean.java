/*
 * Pairs a cancel reason's id with its display text through plain accessors, with no checks on
 * either value.
 */
package com.cynerex.bean;

/**
 * One order-cancel reason offered by the server.
 */
public class CancelReasonBean extends BaseBean {
    private String id;
    /**
     * The text shown for the reason.
     */
    private String cancelReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
