/*
 * Abstract serializable input base holding one ControlData, which is null until setCtrlData is
 * called; subclasses inherit both accessors.
 */
package com.dalsalio.common.domain;

import java.io.Serializable;

/**
 * 输入交易基类，所有交易都必须继承该抽象类
 * 
 */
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
