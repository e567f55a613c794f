/*
 * Carries one collection order: the payer's bank account and holder, the amount and currency, the
 * holder's certificate and mobile number, the branch where the account was opened, and free
 * product and extension text. WithdrawReq extends it without adding fields, so any field added
 * here also reaches a withdraw request. Every field except the amount is a plain string with no
 * check here.
 */
package com.talteno.gateway.bean.req;

import java.math.BigDecimal;

/**
 * 下单（代收）请求
 */
public class PayReq extends BaseReq {

    private String bankName;

    private String accountNo;

    private String accountName;

    private String accountType;

    /**
     * Kept as a BigDecimal so decimal amounts such as 0.10 stay exact. No scale, sign or null
     * check is done here, so 10, 10.0 and 10.00 are stored as given; they are equal by compareTo
     * but differ in scale, so equals treats them as different.
     */
    private BigDecimal tradeAmount;

    /**
     * Currency is a free string and is not tied to the amount's scale in this class.
     */
    private String currency;

    private String bsnType;

    private String merPlatAcctAlias;

    private String protocolNo;

    /**
     * Province, city and branch name are three separate strings, and nothing here checks that they
     * agree with one another.
     */
    private String openProvince;

    private String openCity;

    private String openName;

    private String certType;

    private String certNo;

    private String mobileNo;

    private String prodInfo;

    private String msgExt;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBsnType() {
        return bsnType;
    }

    public void setBsnType(String bsnType) {
        this.bsnType = bsnType;
    }

    public String getMerPlatAcctAlias() {
        return merPlatAcctAlias;
    }

    public void setMerPlatAcctAlias(String merPlatAcctAlias) {
        this.merPlatAcctAlias = merPlatAcctAlias;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getOpenProvince() {
        return openProvince;
    }

    public void setOpenProvince(String openProvince) {
        this.openProvince = openProvince;
    }

    public String getOpenCity() {
        return openCity;
    }

    public void setOpenCity(String openCity) {
        this.openCity = openCity;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getProdInfo() {
        return prodInfo;
    }

    public void setProdInfo(String prodInfo) {
        this.prodInfo = prodInfo;
    }

    public String getMsgExt() {
        return msgExt;
    }

    public void setMsgExt(String msgExt) {
        this.msgExt = msgExt;
    }
}
