/*
 * Builds response beans for trade requests. It first looks up the request's trade code in
 * TradeApiEnum, falls back to the request's class, and creates the mapped response class by
 * reflection. produceRetComm then copies the merchant number, order id and trade codes from the
 * request and stamps the server date and time. The error and warning producers also set a result
 * code and message. setRetComm does the same copying and stamping on a bean the caller already
 * has.
 */
package com.talteno.gateway.utils;

import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.res.BaseRes;
import com.talteno.gateway.enums.ResCodeEnum;
import com.talteno.gateway.enums.TradeApiEnum;
import com.talteno.gateway.message.ResultData;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @Package com.talteno.gateway.utils
 * @ClassName: TradeBeanUtil
 * @Description: 交易Bean帮助类
 */
public class TradeBeanUtil {

    private static final Log logger = LogFactory.getLog(TradeBeanUtil.class);

    /**
     * 根据 交易码 获取接口类对象
     * 
     * @param tranCode
     * @param <T>
     * @return
     */
    public static <T extends BaseRes> T queryResClass(String tranCode) {
        // Every failure path, including an unmapped code or a reflective error, returns null
        // rather than throwing, so callers must check the result.
        try {
            if (StringUtil.isEmpty(tranCode)) {
                logger.info("TradeBeanUtil.queryResClass() 交易码不能为空");
                return null;
            }

            TradeApiEnum apiEnum = TradeApiEnum.getByCode(tranCode);
            if (apiEnum == null) {
                logger.info("TradeBeanUtil.queryResClass() 获取交易TradeApiEnum失败，请确定交易码已配置到TradeApiEnum，tranCode:" + tranCode);
                return null;
            }

            Class<?> clazz = apiEnum.getResClass();
            if (clazz == null) {
                return null;
            }
            // newInstance needs an accessible no-argument constructor; if it fails, the exception
            // is logged below and null is returned.
            return (T) clazz.newInstance();
        } catch (Exception e) {
            logger.error(String.format("取业务Bean对象异常。tranCode = %s", tranCode), e);
        }
        return null;
    }


    public static <T extends BaseRes> T queryResClassByReqClass(Class<?> reqClass) {
        try {
            if (reqClass == null) {
                logger.info("TradeBeanUtil.queryResClassByReqClass() 请求类为空");
                return null;
            }

            // The reverse lookup matches on the request's runtime class and is used when the trade
            // code is empty or unmapped.
            TradeApiEnum apiEnum = TradeApiEnum.getByReqClass(reqClass);
            if (apiEnum == null) {
                logger.info("TradeBeanUtil.queryResClassByReqClass() 获取交易TradeApiEnum失败，请求类" + reqClass);
                return null;
            }

            Class<?> clazz = apiEnum.getResClass();
            if (clazz == null) {
                return null;
            }
            return (T) clazz.newInstance();
        } catch (Exception e) {
            logger.error(String.format("取业务Bean对象异常。reqClass = %s", reqClass), e);
        }
        return null;
    }

    /**
     * @param baseReq
     * @param rd 交易操作结果，错误时候rd不能为null
     * @param <O>
     * @param <T>
     * @return
     */
    public static <O, T extends BaseRes> T produceResErr(BaseReq baseReq, ResultData<O> rd) {
        // rd must be non-null, since its code and message become the bean's result code and
        // message.
        T resBean = produceRetComm(baseReq);
        resBean.setB_resCode(rd.getCode());
        resBean.setB_resMsg(rd.getMsg());
        return resBean;
    }

    public static <O, T extends BaseRes> T produceResCommErr(BaseReq baseReq) {
        T resBean = produceRetComm(baseReq);
        // Applies the fixed generic error code and message from ResCodeEnum when no specific
        // result is available.
        resBean.setB_resCode(ResCodeEnum.ERROR.getCode());
        resBean.setB_resMsg(ResCodeEnum.ERROR.getMsg());
        return resBean;
    }

    public static <O, T extends BaseRes> T produceResCommWarn(BaseReq baseReq) {
        T resBean = produceRetComm(baseReq);
        resBean.setB_resCode(ResCodeEnum.WARNING.getCode());
        resBean.setB_resMsg(ResCodeEnum.WARNING.getMsg());
        return resBean;
    }

    public static <T extends BaseRes> T produceRetComm(BaseReq baseReq) {
        // baseReq must be non-null; the trade code is tried first and the request class only as a
        // fallback.
        T resBean = TradeBeanUtil.queryResClass(baseReq.getB_tranCode());
        if (resBean == null) {
            //根据交易码未获取到，则根据请求class查找
            resBean = TradeBeanUtil.queryResClassByReqClass(baseReq.getClass());
            if (resBean == null) {
                logger.error("取返回bean失败");
                return null;
            }
        }

        resBean.setB_merchantNo(baseReq.getB_merchantNo());
        resBean.setB_merOrderId(baseReq.getB_merOrderId());
        resBean.setB_tranCode(baseReq.getB_tranCode());
        resBean.setB_subTranCode(baseReq.getB_subTranCode());

        // A single timestamp feeds both fields, so date and time agree. The first eight characters
        // (yyyyMMdd) become the date and the remaining six (HHmmss) the time.
        String sNowEnd = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
        resBean.setB_serverDate(sNowEnd.substring(0, 8));
        resBean.setB_serverTime(sNowEnd.substring(8));
        return resBean;
    }

    /**
     * Fills a bean the caller supplies, so no enum lookup happens and t must be non-null; the
     * result code and message are left untouched.
     */
    public static <T extends BaseRes> void setRetComm(BaseReq baseReq, T t) {
        t.setB_merchantNo(baseReq.getB_merchantNo());
        t.setB_merOrderId(baseReq.getB_merOrderId());
        t.setB_tranCode(baseReq.getB_tranCode());
        t.setB_subTranCode(baseReq.getB_subTranCode());

        String sNowEnd = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
        t.setB_serverDate(sNowEnd.substring(0, 8));
        t.setB_serverTime(sNowEnd.substring(8));
    }
}
