/*
 * Carries a single boolean status, written only by the constructor since no setter exists.
 */
package com.entity;

public class ApplyBackBean {
    private boolean status;

    public ApplyBackBean(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
