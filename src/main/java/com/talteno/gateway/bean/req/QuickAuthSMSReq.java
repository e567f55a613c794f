/*
 * Carries the card details for the SMS step of a quick payment: bank, account, holder, amount,
 * certificate, mobile number, and the card's expiry date and CVV2. QuickPayReq extends it, so the
 * same card fields are sent again with the order, next to what the SMS step returned. The amount
 * is a BigDecimal and the rest are plain strings, none of them checked here.
 */
package com.talteno.gateway.bean.req;

import java.math.BigDecimal;

/**
 * 快捷支付鉴权短信请求
 */
public class QuickAuthSMSReq extends BaseReq {

    private String bankName;

    private String accountNo;

    private String accountName;

    private BigDecimal tradeAmount;

    private String certType;

    private String certNo;

    private String mobileNo;

    /**
     * Expiry date and CVV2 are strings, so leading zeros, as in a month of 05 or a code of 012,
     * are kept as typed.
     */
    private String expiredDate;

    private String cvv2;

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

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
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

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }
}
