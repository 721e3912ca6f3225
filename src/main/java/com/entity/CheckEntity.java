package com.entity;

/**
 * Pairs a checked flag with collect_id. Both are fixed at construction.
 */
public class CheckEntity {
    private boolean check;
    private String collect_id;

    public CheckEntity(boolean check, String collect_id) {
        this.check = check;
        this.collect_id = collect_id;
    }

    public boolean isCheck() {
        return check;
    }

    public String getCollect_id() {
        return collect_id;
    }
}
