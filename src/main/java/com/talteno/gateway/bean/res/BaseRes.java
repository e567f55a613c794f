/*
 * Holds the result fields that every response returns through plain getters and setters, and
 * builds its log text by reflection, so a field added to any subclass appears in toString with no
 * further code. The result code, message and state are strings with no check here.
 */
package com.talteno.gateway.bean.res;

import java.lang.reflect.Field;

/**
 * Fields every gateway response carries. b_orderId is the gateway pay order id and
 * b_payChannelOrderId the channel's flow number of that order.
 */
public class BaseRes {

    private String b_merchantNo;

    private String b_merOrderId;

    private String b_tranCode;

    private String b_subTranCode;

    private String b_serverDate;

    private String b_serverTime;

    private String b_resCode;

    private String b_resMsg;

    private String b_state;

    private String b_orderId;

    private String b_payChannelOrderId;

    public String getB_merchantNo() {
        return b_merchantNo;
    }

    public void setB_merchantNo(String b_merchantNo) {
        this.b_merchantNo = b_merchantNo;
    }

    public String getB_merOrderId() {
        return b_merOrderId;
    }

    public void setB_merOrderId(String b_merOrderId) {
        this.b_merOrderId = b_merOrderId;
    }

    public String getB_tranCode() {
        return b_tranCode;
    }

    public void setB_tranCode(String b_tranCode) {
        this.b_tranCode = b_tranCode;
    }

    public String getB_subTranCode() {
        return b_subTranCode;
    }

    public void setB_subTranCode(String b_subTranCode) {
        this.b_subTranCode = b_subTranCode;
    }

    public String getB_serverDate() {
        return b_serverDate;
    }

    public void setB_serverDate(String b_serverDate) {
        this.b_serverDate = b_serverDate;
    }

    public String getB_serverTime() {
        return b_serverTime;
    }

    public void setB_serverTime(String b_serverTime) {
        this.b_serverTime = b_serverTime;
    }

    public String getB_resCode() {
        return b_resCode;
    }

    public void setB_resCode(String b_resCode) {
        this.b_resCode = b_resCode;
    }

    public String getB_resMsg() {
        return b_resMsg;
    }

    public void setB_resMsg(String b_resMsg) {
        this.b_resMsg = b_resMsg;
    }

    public String getB_state() {
        return b_state;
    }

    public void setB_state(String b_state) {
        this.b_state = b_state;
    }

    public String getB_orderId() {
        return b_orderId;
    }

    public void setB_orderId(String b_orderId) {
        this.b_orderId = b_orderId;
    }

    public String getB_payChannelOrderId() {
        return b_payChannelOrderId;
    }

    public void setB_payChannelOrderId(String b_payChannelOrderId) {
        this.b_payChannelOrderId = b_payChannelOrderId;
    }

    /**
     * Every field of the response, its own class's first and these common ones last, so a
     * logged response shows all that the merchant gets back.
     */
    @Override
    public String toString() {
        // getSimpleName uses the runtime class, so a BalanceQueryRes prints as "BalanceQueryRes
        // [".
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append(" [");
        // Stops before Object; each pass covers only the fields that one class declares.
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            // getDeclaredFields includes private fields but returns them in no guaranteed order,
            // so the order within one class can vary.
            for (Field f : c.getDeclaredFields()) {
                // Needed because every field here is private; without it, f.get throws
                // IllegalAccessException.
                f.setAccessible(true);
                try {
                    // Null values print as "null", and BigDecimal and Integer print through their
                    // own toString. Each pair is followed by a comma and a space.
                    sb.append(f.getName()).append('=').append(f.get(this)).append(", ");
                } catch (IllegalAccessException e) {
                    // Not expected once setAccessible(true) has succeeded; it is rethrown
                    // unchecked so toString keeps its signature.
                    throw new IllegalStateException(e);
                }
            }
        }
        // Drops the trailing comma and space. BaseRes alone declares eleven fields, so at least
        // one pair is always present; for example, "X [a=1, " becomes "X [a=1]" once the bracket
        // is added.
        sb.setLength(sb.length() - 2);
        return sb.append(']').toString();
    }
}
