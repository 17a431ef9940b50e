/*
 * Serializable holder for per-transaction control values: branch, channel, serial numbers, teller,
 * system and service identifiers, request time, paging, authorization flags and corporate
 * identifiers. It has only plain getters and setters and no logic. BaseInput carries one instance
 * as its ctrlData, so every input subclass reaches these values through getCtrlData. Nothing is
 * checked when a value is set; the @NotNull marks take effect only when a Bean Validation
 * validator is run on the instance.
 */
package com.dalsalio.common.domain;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 控制基域
 * 
 */

public class ControlData implements Serializable {

	/**
	 * Fixed stream identifier: changing it makes instances serialized under the current value fail
	 * to deserialize, while adding fields without changing it stays compatible under default Java
	 * serialization.
	 */
	private static final long serialVersionUID = 5713354867420373586L;

	@NotNull
	private String transBranch;
	/**
	 * 交易渠道
	 */
	@NotNull
	private String transMedium;
	/**
	 * 交易流水
	 */
	@NotNull
	private String transSeqNo;
	/**
	 * 交易柜员
	 */
	private String transTeller = "";
	/**
	 * 系统标识
	 */
	@NotNull
	private String sysIndicator;
	/**
	 * 服务ID
	 */
	@NotNull
	private String servcId;
	/**
	 * 终端ID
	 */
	private String termId;
	/**
	 * 用户ID
	 */
	private String userId;
	/**
	 * 请求时间
	 */
	@NotNull
	private Date reqTime;
	/** 全行统一流水号 */
	@NotNull
	private String bizTrackNo;
	/** 页大小 */
	private int pageSize;
	/** 页签 */
	private int pageIndex;
	/** 客户端主机IP */
	@NotNull
	private String hostIp;
	/** 授权交易是否成功标识 */
	private String authTransSuccFlag;
	/** 授权交易金额是否成功标识 */
	private String authTransAmtSuccFlag;
	/** 柜员流水号 */
	private String tellerSeqNo;
	/** 交易描述 */
	private String transDesc;
	/** app push id */
	private String appPushId;
	/** 服务备注 */
	private String servRemark;
	
	/** 法人编号 */
	private String corpId;
	/** 法人号 */
	private String corpCoreId;
	/** 认证渠道 */
	private String corpAuthFlag;
	/** 授权柜员 */
	private String authTeller;
	
	/** 交易摘要 */
	private String transRemark;

	public String getTransBranch() {
		return transBranch;
	}

	public void setTransBranch(String transBranch) {
		this.transBranch = transBranch;
	}

	public String getTransMedium() {
		return transMedium;
	}

	public void setTransMedium(String transMedium) {
		this.transMedium = transMedium;
	}

	public String getTransSeqNo() {
		return transSeqNo;
	}

	public void setTransSeqNo(String transSeqNo) {
		this.transSeqNo = transSeqNo;
	}

	/**
	 * Returns an empty string, not null, until a setter call replaces the initial value; passing
	 * null to setTransTeller makes it return null from then on.
	 */
	public String getTransTeller() {
		return transTeller;
	}

	public void setTransTeller(String transTeller) {
		this.transTeller = transTeller;
	}

	public String getSysIndicator() {
		return sysIndicator;
	}

	public void setSysIndicator(String sysIndicator) {
		this.sysIndicator = sysIndicator;
	}

	public String getServcId() {
		return servcId;
	}

	public void setServcId(String servcId) {
		this.servcId = servcId;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns the stored Date reference itself, so mutating the result (for example with setTime)
	 * also changes this object's reqTime; setReqTime likewise keeps the caller's instance.
	 */
	public Date getReqTime() {
		return reqTime;
	}

	public void setReqTime(Date reqTime) {
		this.reqTime = reqTime;
	}

	public String getBizTrackNo() {
		return bizTrackNo;
	}

	public void setBizTrackNo(String bizTrackNo) {
		this.bizTrackNo = bizTrackNo;
	}

	/**
	 * Primitive, so an unset page size reads as 0 rather than null; the setter takes any int,
	 * including 0 or negatives, without checks.
	 */
	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Also 0 when never set; nothing here fixes whether page indexes count from 0 or 1.
	 */
	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getHostIp() {
		return hostIp;
	}

	public void setHostIp(String hostIp) {
		this.hostIp = hostIp;
	}

	/**
	 * Both authorization flags are free-form strings with no default, so they read as null until
	 * set; no allowed values are enforced.
	 */
	public String getAuthTransSuccFlag() {
		return authTransSuccFlag;
	}

	public void setAuthTransSuccFlag(String authTransSuccFlag) {
		this.authTransSuccFlag = authTransSuccFlag;
	}

	public String getAuthTransAmtSuccFlag() {
		return authTransAmtSuccFlag;
	}

	public void setAuthTransAmtSuccFlag(String authTransAmtSuccFlag) {
		this.authTransAmtSuccFlag = authTransAmtSuccFlag;
	}

	public String getTellerSeqNo() {
		return tellerSeqNo;
	}

	public void setTellerSeqNo(String tellerSeqNo) {
		this.tellerSeqNo = tellerSeqNo;
	}

	public String getTransDesc() {
		return transDesc;
	}

	public void setTransDesc(String transDesc) {
		this.transDesc = transDesc;
	}

	public String getAppPushId() {
		return appPushId;
	}

	public void setAppPushId(String appPushId) {
		this.appPushId = appPushId;
	}

	public String getServRemark() {
		return servRemark;
	}

	public void setServRemark(String servRemark) {
		this.servRemark = servRemark;
	}

	public String getCorpId() {
		return corpId;
	}

	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}

	public String getCorpCoreId() {
		return corpCoreId;
	}

	public void setCorpCoreId(String corpCoreId) {
		this.corpCoreId = corpCoreId;
	}

	public String getCorpAuthFlag() {
		return corpAuthFlag;
	}

	public void setCorpAuthFlag(String corpAuthFlag) {
		this.corpAuthFlag = corpAuthFlag;
	}

	public String getAuthTeller() {
		return authTeller;
	}

	public void setAuthTeller(String authTeller) {
		this.authTeller = authTeller;
	}

	public String getTransRemark() {
		return transRemark;
	}

	public void setTransRemark(String transRemark) {
		this.transRemark = transRemark;
	}

}
