/*
 * Abstract serializable input base with one ControlData reference, null until setCtrlData is
 * called; every input subclass inherits the getter and setter.
 */
package com.obnenia.param;

import java.io.Serializable;

/**
 * 输入交易基类，所有交易都必须继承该抽象类
 *
 */
public abstract class BaseInput implements Serializable
{
    private static final long serialVersionUID = 7135801488182597428L;
    
    private ControlData ctrlData;

    public ControlData getCtrlData()
    {
        return ctrlData;
    }

    public void setCtrlData(ControlData ctrlData)
    {
        this.ctrlData = ctrlData;
    }
    
}
