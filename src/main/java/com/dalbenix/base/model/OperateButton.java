package com.dalbenix.base.model;

/**
 * One operation of an order: its label, an optional confirm message and the operation type 1 to 4.
 */
public class OperateButton {
    private String btn_name;
    private String btn_msg;
    private int btn_type;

    public String getBtn_name() {
        return btn_name;
    }

    public String getBtn_msg() {
        return btn_msg;
    }

    public int getBtn_type() {
        return btn_type;
    }
}
