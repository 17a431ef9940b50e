/*
 * Serializable header describing a transaction's origin, identity, timing, paging and
 * authorization state, held by BaseInput so each request type can carry it. Every field has a
 * plain getter and setter that store and return values as given. The @NotNull fields are enforced
 * only when a Bean Validation validator checks the object; the setters themselves accept null. No
 * equals or hashCode is defined, so two headers with identical values are still distinct objects.
 */
package com.alipay.gateway.facade.model;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

public class ControlData implements Serializable {

    /**
     * Pinned so instances serialized earlier still deserialize after the class is rebuilt;
     * changing it makes old serialized data unreadable.
     */
    private static final long serialVersionUID = 5713354867420373586L;

    /**
     * 交易机构
     */
    @NotNull
    private String transBranch;

    /**
     * 交易渠道
     */
    @NotNull
    private String transMedium;

    /**
     * 交易流水号
     */
    @NotNull
    private String transSeqNo;

    /**
     * 交易柜员
     */
    private String transTeller = "";

    /**
     * 系统标识，如手机金融，如网银
     */
    @NotNull
    private String sysIndicator;

    /**
     * 服务标识
     */
    @NotNull
    private String servcId;

    /**
     * 终端编号
     */
    private String termId;

    /**
     * 登录用户
     */
    private String userId;

    /**
     * 交易请求时间
     */
    @NotNull
    private Date reqTime;

    /**
     * 业务追踪号
     */
    @NotNull
    private String bizTrackNo;

    /**
     * 每页记录条数
     */
    private int pageSize;

    /**
     * 请求页数
     */
    private int pageIndex;

    /**
     * 主机IP
     */
    @NotNull
    private String hostIp;
    /**
     * T/F：共享服务授权交易成功/失败标志
     */
    private String authTransSuccFlag;

    /**
     * T/F：全额授权
     */
    private String authTransAmtSuccFlag;

    /**
     * 柜员日志流水号
     */
    private String tellerSeqNo;


    /**
     * 交易描述。
     */
    private String transDesc;


    /**
     * 柜员app推送映射id。
     */
    private String appPushId;


    /**
     * 服务备注
     */
    private String servRemark;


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
     * Returns an empty string rather than null unless a caller has explicitly set null, because
     * the field starts as an empty string.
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
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this
     * header's request time.
     */
    public Date getReqTime() {
        return reqTime;
    }

    /**
     * Keeps the caller's Date reference; mutating that Date afterwards also changes the value held
     * here.
     */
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
     * Zero when never set, since the field is a primitive int; the setter takes any int, including
     * zero or negatives.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Same as page size: zero when unset, and any int is stored as given.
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
     * The flag is a String, so anything besides T or F, including null, is stored unchanged.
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
}
