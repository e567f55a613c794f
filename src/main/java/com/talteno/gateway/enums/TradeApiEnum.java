/*
 * Binds each transaction code from TranCodeEnum to a display name and to the request and response
 * bean classes for that transaction. Callers resolve an entry either from a transaction code with
 * getByCode or from a request class with getByReqClass, then read getResClass for the matching
 * response type. Codes are bare TranCodeEnum codes without sub-codes, so one entry such as
 * WITHDRAW covers both sub-code variants that AgentPayTranCodeMappingEnum keeps apart.
 */
package com.talteno.gateway.enums;

import com.talteno.gateway.bean.req.BalanceQueryReq;
import com.talteno.gateway.bean.req.IdentityAuthQueryReq;
import com.talteno.gateway.bean.req.IdentityAuthReq;
import com.talteno.gateway.bean.req.MoneyRecordQueryReq;
import com.talteno.gateway.bean.req.PayReq;
import com.talteno.gateway.bean.req.QuickAuthSMSReq;
import com.talteno.gateway.bean.req.QuickPayReq;
import com.talteno.gateway.bean.req.SingleNoticeReq;
import com.talteno.gateway.bean.req.SingleTradeQueryReq;
import com.talteno.gateway.bean.req.TradeDetailQueryReq;
import com.talteno.gateway.bean.req.VerCodeSendReq;
import com.talteno.gateway.bean.req.WithdrawReq;
import com.talteno.gateway.bean.res.BalanceQueryRes;
import com.talteno.gateway.bean.res.IdentityAuthQueryRes;
import com.talteno.gateway.bean.res.IdentityAuthRes;
import com.talteno.gateway.bean.res.MoneyRecordQueryRes;
import com.talteno.gateway.bean.res.PayRes;
import com.talteno.gateway.bean.res.QuickAuthSMSRes;
import com.talteno.gateway.bean.res.QuickPayRes;
import com.talteno.gateway.bean.res.SingleNoticeRes;
import com.talteno.gateway.bean.res.SingleTradeQueryRes;
import com.talteno.gateway.bean.res.TradeDetailQueryRes;
import com.talteno.gateway.bean.res.VerCodeSendRes;
import com.talteno.gateway.bean.res.WithdrawRes;

/**
 * 支付接口枚举
 */
public enum TradeApiEnum {

    /**
     * Each entry pairs one request class with one response class. Request classes should stay
     * distinct, because getByReqClass returns the first match in declaration order.
     */
    PAY(TranCodeEnum.PAY.getCode(), "支付", PayReq.class, PayRes.class),
    WITHDRAW(TranCodeEnum.WITHDRAW.getCode(), "提现", WithdrawReq.class, WithdrawRes.class),
    QUICK_AUTH_SMS(TranCodeEnum.QUICK_AUTH_SMS.getCode(), "快捷鉴权短信", QuickAuthSMSReq.class, QuickAuthSMSRes.class),
    QUICK_PAY(TranCodeEnum.QUICK_PAY.getCode(), "快捷充值", QuickPayReq.class, QuickPayRes.class),
    VER_CODE_SEND(TranCodeEnum.VER_CODE_SEND.getCode(), "验证码", VerCodeSendReq.class, VerCodeSendRes.class),
    IDENTITY_AUTH(TranCodeEnum.IDENTITY_AUTH.getCode(), "实名身份认证", IdentityAuthReq.class, IdentityAuthRes.class),
    SINGLE_TRADE_QUERY(TranCodeEnum.SINGLE_TRADE_QUERY.getCode(), "单笔交易结果查询", SingleTradeQueryReq.class, SingleTradeQueryRes.class),
    BALANCE_QUERY(TranCodeEnum.BALANCE_QUERY.getCode(), "余额查询", BalanceQueryReq.class, BalanceQueryRes.class),
    TRADE_DETAIL_QUERY(TranCodeEnum.TRADE_DETAIL_QUERY.getCode(), "交易明细查询", TradeDetailQueryReq.class, TradeDetailQueryRes.class),
    MONEY_RECORD_QUERY(TranCodeEnum.MONEY_RECORD_QUERY.getCode(), "资金流水查询", MoneyRecordQueryReq.class, MoneyRecordQueryRes.class),
    IDENTITY_AUTH_QUERY(TranCodeEnum.IDENTITY_AUTH_QUERY.getCode(), "实名身份认证查询", IdentityAuthQueryReq.class, IdentityAuthQueryRes.class),
    SINGLE_NOTICE(TranCodeEnum.SINGLE_NOTICE.getCode(), "单笔交易结果通知", SingleNoticeReq.class, SingleNoticeRes.class),

    ;

    private String code;
    private String name;
    /**
     * Request and response bean types for this transaction; getByReqClass compares reqClass by
     * exact class identity.
     */
    private Class<?> reqClass;
    private Class<?> resClass;

    /**
     * Leaves reqClass and resClass null. getByReqClass calls equals on each constant's reqClass,
     * so that lookup relies on every constant being built with the four-argument form, as all
     * listed constants are.
     */
    TradeApiEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    TradeApiEnum(String code, String name, Class<?> reqClass, Class<?> resClass) {
        this.code = code;
        this.name = name;
        this.reqClass = reqClass;
        this.resClass = resClass;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Class<?> getReqClass() {
        return reqClass;
    }

    public Class<?> getResClass() {
        return resClass;
    }

    /**
     * Exact match on the bare transaction code: "PAY_T00002" returns WITHDRAW, but a sub-coded key
     * such as "PAY_T0000201" returns null.
     */
    public static TradeApiEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (TradeApiEnum tradeApiEnum : TradeApiEnum.values()) {
            if (tradeApiEnum.getCode().equals(code)) {
                return tradeApiEnum;
            }
        }
        return null;
    }

    /**
     * Uses Class.equals, so only the exact class matches: PayReq.class returns PAY, while a
     * subclass of PayReq returns null, as do null and unlisted classes.
     */
    public static TradeApiEnum getByReqClass(Class<?> reqClass) {
        if (reqClass == null) {
            return null;
        }
        for (TradeApiEnum tradeApiEnum : TradeApiEnum.values()) {
            if (tradeApiEnum.getReqClass().equals(reqClass)) {
                return tradeApiEnum;
            }
        }
        return null;
    }

    public static boolean hasCode(String code) {
        if (getByCode(code) == null) {
            return false;
        }
        return true;
    }
}
