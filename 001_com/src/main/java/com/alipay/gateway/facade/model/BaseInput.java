/*
 * Abstract serializable base for request types; every subclass carries one ControlData header,
 * which stays null until set.
 */
package com.alipay.gateway.facade.model;

import java.io.Serializable;

public abstract class BaseInput implements Serializable {
    private static final long serialVersionUID = 7135801488182597428L;
    private ControlData ctrlData;

    public ControlData getCtrlData() {
        return ctrlData;
    }

    public void setCtrlData(ControlData ctrlData) {
        this.ctrlData = ctrlData;
    }
}
