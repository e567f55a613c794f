/*
 * Validates inbound gateway requests field by field and reports the first problem as an error code
 * in a ResultData. baseCheck validates the header fields that every request type carries, and it
 * looks up the merchant through MerchantService. Each transaction-specific method first runs
 * baseCheck and returns that result unchanged if its code is not the success code. It then
 * requires its own transaction code and checks its body fields in a fixed order. Every check
 * returns immediately on failure, so the order of the checks decides which code the caller sees
 * when several fields are bad.
 */
package com.talteno.gateway.service.impl;

import com.talteno.gateway.bean.req.BalanceQueryReq;
import com.talteno.gateway.bean.req.BaseReq;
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
import com.talteno.gateway.constants.GatewayConstants;
import com.talteno.gateway.dao.map.GatewayMerchantInfo;
import com.talteno.gateway.enums.ResCodeEnum;
import com.talteno.gateway.enums.ResStateEnum;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;
import com.talteno.gateway.message.ResultData;
import com.talteno.gateway.service.InputCheckService;
import com.talteno.gateway.service.MerchantService;
import com.talteno.gateway.utils.CheckUtil;
import com.talteno.gateway.utils.StringUtil;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 输入参数的合法性检查
 * 检查每笔交易接口调用的合法性
 * 检查每笔交易的输入参数是否符合接口要求。如果输入参数中有不符合接口要求的情况，交易会被拒绝。
 * 具体检查项如下：
 * 1.字段存在性检查：检查每一个字段是否存在。如果其中一条字段缺失，将终止进一步检查并导致交易失败
 * 2.字段合法性检查：字段格式合法性检查和字段逻辑合法性检查
 */
@Service("inputCheckService")
public class InputCheckServiceImpl implements InputCheckService {
    /**
     * 商户信息服务
     */
    @Resource
    MerchantService merchantService;


    /**
     * Checks the header fields in this order: version, merchant number, merchant existence,
     * merchant order id, transaction code, client date, client time. It returns at the first
     * failure. When every check passes it returns the new ResultData without setting a code, so
     * the callers' success test depends on the code a fresh ResultData starts with.
     */
    @Override
    public ResultData<String> baseCheck(BaseReq baseReq) {
        ResultData<String> rd=new ResultData<>();
        // A null request gets EIPT0000 before any getter is called. Each per-transaction method
        // hands its own request straight to this method, so a null argument to any of them ends
        // here.
        if(baseReq==null){
            rd.setCode("EIPT0000");
            return rd;
        }else{
            //检查版本号
            if(StringUtil.isEmpty(baseReq.getB_version())){
                rd.setCode("EIPT0001");
                return rd;
            }else if(!GatewayConstants.BASE_VERSION.equals(baseReq.getB_version())){
                rd.setCode("EIPT0002");
                return rd;
            }
            //检查商户号
            if(StringUtil.isEmpty(baseReq.getB_merchantNo())){
                rd.setCode("EIPT0011");
                return rd;
            }else if(baseReq.getB_merchantNo().length()!=8){
                rd.setCode("EIPT0012");
                return rd;
            }
            // The lookup runs only after the format checks, so an empty or wrong-length number
            // returns before MerchantService is called. The record it returns is needed two checks
            // below to check the order id prefix.
            GatewayMerchantInfo gmi=merchantService.queryMerchantById(baseReq.getB_merchantNo());
            // A missing record and a record with an empty merchant number both count as an unknown
            // merchant and get EIPT0013.
            if(gmi == null || StringUtil.isEmpty(gmi.getMerchantNo())){
                rd.setCode("EIPT0013");
                return rd;
            }
            //检查商户订单号
            if(StringUtil.isEmpty(baseReq.getB_merOrderId())){
                rd.setCode("EIPT0021");
                return rd;
            }else if(!baseReq.getB_merOrderId().startsWith(gmi.getMerchantNo())){
                rd.setCode("EIPT0022");
                return rd;
            }
            //检查交易码
            if(StringUtil.isEmpty(baseReq.getB_tranCode())){
                rd.setCode("EIPT0031");
                return rd;
            }else if(TranCodeEnum.getByCode(baseReq.getB_tranCode())==null){
                rd.setCode("EIPT0032");
                return rd;
            }
            //检查客户端日期
            if(StringUtil.isEmpty(baseReq.getB_clientDate())){
                rd.setCode("EIPT0051");
                return rd;
            }else if(!CheckUtil.isNumber(baseReq.getB_clientDate(),8)){
                rd.setCode("EIPT0052");
                return rd;
            }
            //检查客户端时间
            if(StringUtil.isEmpty(baseReq.getB_clientTime())){
                rd.setCode("EIPT0061");
                return rd;
            }else if(!CheckUtil.isNumber(baseReq.getB_clientTime(),6)){
                rd.setCode("EIPT0062");
                return rd;
            }
        }
        // This line is reached only when every header check has passed, and rd still holds
        // whatever code it was created with.
        return rd;
    }

    /**
     * After the base checks, requires the PAY transaction code and then checks bank name, account
     * number, account name, account type, amount with currency, and business type. Each one
     * returns at its first failure.
     */
    @Override
    public ResultData<String> payCheck(PayReq payReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(payReq);
        // A failed base check is passed back as it is, so the caller sees the header code (for
        // example EIPT0013) and no pay-specific field is examined.
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.PAY.getCode().equals(payReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查银行名称
            if(StringUtil.isEmpty(payReq.getBankName())){
                rd.setCode("EIPT0101");
                return rd;
            }
            //检查银行账号
            if(StringUtil.isEmpty(payReq.getAccountNo())){
                rd.setCode("EIPT0102");
                return rd;
            }
            //检查银行开户名
            if(StringUtil.isEmpty(payReq.getAccountName())){
                rd.setCode("EIPT0103");
                return rd;
            }
            //检查账号类型
            if(StringUtil.isEmpty(payReq.getAccountType())){
                rd.setCode("EIPT0104");
                return rd;
            }else if(!("00".equals(payReq.getAccountType()) || "01".equals(payReq.getAccountType()))){
                rd.setCode("EIPT0105");
                return rd;
            }
            //检查交易金额
            if(payReq.getTradeAmount()==null || payReq.getTradeAmount().compareTo(BigDecimal.ZERO)<0){
                rd.setCode("EIPT0106");
                return rd;
            }else if(payReq.getTradeAmount()==null || !"CNY".equals(payReq.getCurrency())){
                rd.setCode("EIPT0107");
                return rd;
            }
            //检查业务类型
            if(StringUtil.isEmpty(payReq.getBsnType())){
                rd.setCode("EIPT0108");
                return rd;
            }
        }
        // rd is the same object baseCheck returned, and none of the checks above set a new code,
        // so the base result passes through.
        return rd;
    }

    /**
     * Follows the pay rules with three additions. It requires the WITHDRAW transaction code and a
     * sub-transaction code of SUB_01 or SUB_02, checked before any body field. It also requires an
     * opening province and city.
     */
    @Override
    public ResultData<String> withdrawCheck(WithdrawReq withdrawReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(withdrawReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.WITHDRAW.getCode().equals(withdrawReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查子交易码
            if(StringUtil.isEmpty(withdrawReq.getB_subTranCode())){
                rd.setCode("EIPT0041");
                return rd;
            }else if(!SubTranCodeEnum.SUB_01.getCode().equals(withdrawReq.getB_subTranCode())
                    && !SubTranCodeEnum.SUB_02.getCode().equals(withdrawReq.getB_subTranCode())){
                rd.setCode("EIPT0042");
                return rd;
            }
            //检查银行名称
            if(StringUtil.isEmpty(withdrawReq.getBankName())){
                rd.setCode("EIPT0101");
                return rd;
            }
            //检查银行账号
            if(StringUtil.isEmpty(withdrawReq.getAccountNo())){
                rd.setCode("EIPT0102");
                return rd;
            }
            //检查银行开户名
            if(StringUtil.isEmpty(withdrawReq.getAccountName())){
                rd.setCode("EIPT0103");
                return rd;
            }
            //检查账号类型
            if(StringUtil.isEmpty(withdrawReq.getAccountType())){
                rd.setCode("EIPT0104");
                return rd;
            }else if(!("00".equals(withdrawReq.getAccountType()) || "01".equals(withdrawReq.getAccountType()))){
                rd.setCode("EIPT0105");
                return rd;
            }
            //检查开户省
            if(StringUtil.isEmpty(withdrawReq.getOpenProvince())){
                rd.setCode("EIPT0109");
                return rd;
            }
            //检查开户市
            if(StringUtil.isEmpty(withdrawReq.getOpenCity())){
                rd.setCode("EIPT0110");
                return rd;
            }
            //检查交易金额
            if(withdrawReq.getTradeAmount()==null || withdrawReq.getTradeAmount().compareTo(BigDecimal.ZERO)<0){
                rd.setCode("EIPT0106");
                return rd;
            }else if(withdrawReq.getTradeAmount()==null || !"CNY".equals(withdrawReq.getCurrency())){
                rd.setCode("EIPT0107");
                return rd;
            }
            //检查业务类型
            if(StringUtil.isEmpty(withdrawReq.getBsnType())){
                rd.setCode("EIPT0108");
                return rd;
            }
        }
        return rd;
    }

    /**
     * Requires the QUICK_AUTH_SMS code, bank name, account number and account name, a non-negative
     * amount, certificate type "01", a certificate number, and a mobile number that passes
     * CheckUtil.checkPhone. Unlike pay, it checks no account type, currency or business type.
     */
    @Override
    public ResultData<String> quickAuthSMSCheck(QuickAuthSMSReq quickAuthSMSReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(quickAuthSMSReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.QUICK_AUTH_SMS.getCode().equals(quickAuthSMSReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查银行名称
            if(StringUtil.isEmpty(quickAuthSMSReq.getBankName())){
                rd.setCode("EIPT0101");
                return rd;
            }
            //检查银行账号
            if(StringUtil.isEmpty(quickAuthSMSReq.getAccountNo())){
                rd.setCode("EIPT0102");
                return rd;
            }
            //检查银行开户名
            if(StringUtil.isEmpty(quickAuthSMSReq.getAccountName())){
                rd.setCode("EIPT0103");
                return rd;
            }
            //检查交易金额
            if(quickAuthSMSReq.getTradeAmount()==null || quickAuthSMSReq.getTradeAmount().compareTo(BigDecimal.ZERO)<0){
                rd.setCode("EIPT0106");
                return rd;
            }
            //检查证件类型
            if(StringUtil.isEmpty(quickAuthSMSReq.getCertType())){
                rd.setCode("EIPT0111");
                return rd;
            }else if(!("01".equals(quickAuthSMSReq.getCertType()))){
                rd.setCode("EIPT0112");
                return rd;
            }
            //检查证件号码
            if(StringUtil.isEmpty(quickAuthSMSReq.getCertNo())){
                rd.setCode("EIPT0113");
                return rd;
            }
            //检查手机号
            if(StringUtil.isEmpty(quickAuthSMSReq.getMobileNo())){
                rd.setCode("EIPT0114");
                return rd;
            }else if(!CheckUtil.checkPhone(quickAuthSMSReq.getMobileNo())){
                rd.setCode("EIPT0115");
                return rd;
            }
        }
        return rd;
    }

    /**
     * Repeats the quick-auth-SMS field checks in the same order under the QUICK_PAY code. It then
     * requires four verification fields: merOrderId, custId, phoneToken and phoneVerCode.
     */
    @Override
    public ResultData<String> quickPayCheck(QuickPayReq quickPayReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(quickPayReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.QUICK_PAY.getCode().equals(quickPayReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查银行名称
            if(StringUtil.isEmpty(quickPayReq.getBankName())){
                rd.setCode("EIPT0101");
                return rd;
            }
            //检查银行账号
            if(StringUtil.isEmpty(quickPayReq.getAccountNo())){
                rd.setCode("EIPT0102");
                return rd;
            }
            //检查银行开户名
            if(StringUtil.isEmpty(quickPayReq.getAccountName())){
                rd.setCode("EIPT0103");
                return rd;
            }
            //检查交易金额
            if(quickPayReq.getTradeAmount()==null || quickPayReq.getTradeAmount().compareTo(BigDecimal.ZERO)<0){
                rd.setCode("EIPT0106");
                return rd;
            }
            //检查证件类型
            if(StringUtil.isEmpty(quickPayReq.getCertType())){
                rd.setCode("EIPT0111");
                return rd;
            }else if(!("01".equals(quickPayReq.getCertType()))){
                rd.setCode("EIPT0112");
                return rd;
            }
            //检查证件号码
            if(StringUtil.isEmpty(quickPayReq.getCertNo())){
                rd.setCode("EIPT0113");
                return rd;
            }
            //检查手机号
            if(StringUtil.isEmpty(quickPayReq.getMobileNo())){
                rd.setCode("EIPT0114");
                return rd;
            }else if(!CheckUtil.checkPhone(quickPayReq.getMobileNo())){
                rd.setCode("EIPT0115");
                return rd;
            }
            //检查商户验证订单号
            if(StringUtil.isEmpty(quickPayReq.getMerOrderId())){
                rd.setCode("EIPT0116");
                return rd;
            }
            //检查验证的用户ID
            if(StringUtil.isEmpty(quickPayReq.getCustId())){
                rd.setCode("EIPT0117");
                return rd;
            }
            //检查手机验证请求标识
            if(StringUtil.isEmpty(quickPayReq.getPhoneToken())){
                rd.setCode("EIPT0118");
                return rd;
            }
            //检查手机验证码
            if(StringUtil.isEmpty(quickPayReq.getPhoneVerCode())){
                rd.setCode("EIPT0119");
                return rd;
            }
        }
        return rd;
    }

    /**
     * Beyond the header and the VER_CODE_SEND code, requires only an account name and a mobile
     * number that passes CheckUtil.checkPhone. It checks no bank, account number or amount fields.
     */
    @Override
    public ResultData<String> verCodeSendCheck(VerCodeSendReq verCodeSendReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(verCodeSendReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.VER_CODE_SEND.getCode().equals(verCodeSendReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查银行开户名
            if(StringUtil.isEmpty(verCodeSendReq.getAccountName())){
                rd.setCode("EIPT0103");
                return rd;
            }
            //检查手机号
            if(StringUtil.isEmpty(verCodeSendReq.getMobileNo())){
                rd.setCode("EIPT0114");
                return rd;
            }else if(!CheckUtil.checkPhone(verCodeSendReq.getMobileNo())){
                rd.setCode("EIPT0115");
                return rd;
            }
        }

        return rd;
    }

    /**
     * Requires the IDENTITY_AUTH code, bank name, account number and account name, and an account
     * type of "00" or "01" as in pay. The certificate type, certificate number and mobile number
     * only need to be non-empty: no "01" restriction and no checkPhone call apply here.
     */
    @Override
    public ResultData<String> identityAuthCheck(IdentityAuthReq identityAuthReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(identityAuthReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.IDENTITY_AUTH.getCode().equals(identityAuthReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查银行名称
            if(StringUtil.isEmpty(identityAuthReq.getBankName())){
                rd.setCode("EIPT0101");
                return rd;
            }
            //检查银行账号
            if(StringUtil.isEmpty(identityAuthReq.getAccountNo())){
                rd.setCode("EIPT0102");
                return rd;
            }
            //检查银行开户名
            if(StringUtil.isEmpty(identityAuthReq.getAccountName())){
                rd.setCode("EIPT0103");
                return rd;
            }
            //检查账号类型
            if(StringUtil.isEmpty(identityAuthReq.getAccountType())){
                rd.setCode("EIPT0104");
                return rd;
            }else if(!("00".equals(identityAuthReq.getAccountType()) || "01".equals(identityAuthReq.getAccountType()))){
                rd.setCode("EIPT0105");
                return rd;
            }
            //检查证件类型
            if(StringUtil.isEmpty(identityAuthReq.getCertType())){
                rd.setCode("EIPT0111");
                return rd;
            }
            //检查证件号码
            if(StringUtil.isEmpty(identityAuthReq.getCertNo())){
                rd.setCode("EIPT0113");
                return rd;
            }
            //检查手机号
            if(StringUtil.isEmpty(identityAuthReq.getMobileNo())){
                rd.setCode("EIPT0114");
                return rd;
            }
            //检查短信验证码
            if(StringUtil.isEmpty(identityAuthReq.getPhoneVerCode())){
                rd.setCode("EIPT0119");
                return rd;
            }
            //检查短信验证码标识
            if(StringUtil.isEmpty(identityAuthReq.getPhoneToken())){
                rd.setCode("EIPT0118");
                return rd;
            }
        }
        return rd;
    }

    /**
     * Requires the SINGLE_TRADE_QUERY code, a sub code of SUB_01 or SUB_02, and a non-empty
     * original merchant order id. That original id is not checked against the merchant prefix the
     * way the header order id is.
     */
    @Override
    public ResultData<String> singleTradeQueryCheck(SingleTradeQueryReq singleTradeQueryReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(singleTradeQueryReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.SINGLE_TRADE_QUERY.getCode().equals(singleTradeQueryReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查子交易码
            if(StringUtil.isEmpty(singleTradeQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0041");
                return rd;
            }else if(!SubTranCodeEnum.SUB_01.getCode().equals(singleTradeQueryReq.getB_subTranCode())
                    && !SubTranCodeEnum.SUB_02.getCode().equals(singleTradeQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0042");
                return rd;
            }
            //检查原商户订单号
            if(StringUtil.isEmpty(singleTradeQueryReq.getOrgMerOrderId())){
                rd.setCode("EIPT0120");
                return rd;
            }
        }

        return rd;
    }

    /**
     * Requires the BALANCE_QUERY code, a sub code of SUB_01 or SUB_02, and an account number. Only
     * for SUB_02 does it also require a query time.
     */
    @Override
    public ResultData<String> balanceQueryCheck(BalanceQueryReq balanceQueryReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(balanceQueryReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.BALANCE_QUERY.getCode().equals(balanceQueryReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查子交易码
            if(StringUtil.isEmpty(balanceQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0041");
                return rd;
            }else if(!SubTranCodeEnum.SUB_01.getCode().equals(balanceQueryReq.getB_subTranCode())
                    && !SubTranCodeEnum.SUB_02.getCode().equals(balanceQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0042");
                return rd;
            }
            //检查账号
            if(StringUtil.isEmpty(balanceQueryReq.getAcctNo())){
                rd.setCode("EIPT0121");
                return rd;
            }
            //检查查询时间
            if(SubTranCodeEnum.SUB_02.getCode().equals(balanceQueryReq.getB_subTranCode())){
                if(StringUtil.isEmpty(balanceQueryReq.getQueryTime())){
                    rd.setCode("EIPT0122");
                    return rd;
                }else if(!CheckUtil.isNumber(balanceQueryReq.getQueryTime(),14)){
                    rd.setCode("EIPT0123");
                    return rd;
                }
            }
        }
        return rd;
    }

    /**
     * Requires the TRADE_DETAIL_QUERY code, a sub code, a transaction-type filter, a state filter,
     * and start and end times. The sub code decides which length the two times must have.
     */
    @Override
    public ResultData<String> tradeDetailQueryCheck(TradeDetailQueryReq tradeDetailQueryReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(tradeDetailQueryReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.TRADE_DETAIL_QUERY.getCode().equals(tradeDetailQueryReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查子交易码
            if(StringUtil.isEmpty(tradeDetailQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0041");
                return rd;
            }else if(!SubTranCodeEnum.SUB_01.getCode().equals(tradeDetailQueryReq.getB_subTranCode())
                    && !SubTranCodeEnum.SUB_02.getCode().equals(tradeDetailQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0042");
                return rd;
            }
            //检查交易类型
            if(StringUtil.isEmpty(tradeDetailQueryReq.getTranCode())){
                rd.setCode("EIPT0124");
                return rd;
            }else if(!TranCodeEnum.PAY.getCode().equals(tradeDetailQueryReq.getTranCode())
                    && !TranCodeEnum.WITHDRAW.getCode().equals(tradeDetailQueryReq.getTranCode())
                    && !"0".equals(tradeDetailQueryReq.getTranCode())){
                rd.setCode("EIPT0125");
                return rd;
            }
            //检查交易状态
            if(StringUtil.isEmpty(tradeDetailQueryReq.getTranState())){
                rd.setCode("EIPT0126");
                return rd;
            }else if(!"0".equals(tradeDetailQueryReq.getTranState()) && ResStateEnum.getByCode(tradeDetailQueryReq.getTranState())==null){
                rd.setCode("EIPT0127");
                return rd;
            }
            //检查开始时间
            if(StringUtil.isEmpty(tradeDetailQueryReq.getStartTime())){
                rd.setCode("EIPT0128");
                return rd;
            }
            //检查结束时间
            if(StringUtil.isEmpty(tradeDetailQueryReq.getEndTime())){
                rd.setCode("EIPT0129");
                return rd;
            }
            //检查时间格式
            if(SubTranCodeEnum.SUB_01.getCode().equals(tradeDetailQueryReq.getB_subTranCode())){
                if(!CheckUtil.isNumber(tradeDetailQueryReq.getStartTime(),14)){
                    rd.setCode("EIPT0130");
                    return rd;
                }
                if(!CheckUtil.isNumber(tradeDetailQueryReq.getEndTime(),14)){
                    rd.setCode("EIPT0131");
                    return rd;
                }
            }else{
                if(!CheckUtil.isNumber(tradeDetailQueryReq.getStartTime(),8)){
                    rd.setCode("EIPT0130");
                    return rd;
                }
                if(!CheckUtil.isNumber(tradeDetailQueryReq.getEndTime(),8)){
                    rd.setCode("EIPT0131");
                    return rd;
                }
            }
        }
        return rd;
    }

    /**
     * Requires the MONEY_RECORD_QUERY code, a sub code of SUB_01 or SUB_02, an account number, and
     * start and end times. It has no transaction-type or state filter.
     */
    @Override
    public ResultData<String> moneyRecordQueryCheck(MoneyRecordQueryReq moneyRecordQueryReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(moneyRecordQueryReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.MONEY_RECORD_QUERY.getCode().equals(moneyRecordQueryReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查子交易码
            if(StringUtil.isEmpty(moneyRecordQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0041");
                return rd;
            }else if(!SubTranCodeEnum.SUB_01.getCode().equals(moneyRecordQueryReq.getB_subTranCode())
                    && !SubTranCodeEnum.SUB_02.getCode().equals(moneyRecordQueryReq.getB_subTranCode())){
                rd.setCode("EIPT0042");
                return rd;
            }
            //检查账号
            if(StringUtil.isEmpty(moneyRecordQueryReq.getAcctNo())){
                rd.setCode("EIPT0121");
                return rd;
            }
            //检查开始时间
            if(StringUtil.isEmpty(moneyRecordQueryReq.getStartTime())){
                rd.setCode("EIPT0128");
                return rd;
            }
            //检查结束时间
            if(StringUtil.isEmpty(moneyRecordQueryReq.getEndTime())){
                rd.setCode("EIPT0129");
                return rd;
            }
            //检查时间格式
            if(SubTranCodeEnum.SUB_01.getCode().equals(moneyRecordQueryReq.getB_subTranCode())){
                if(!CheckUtil.isNumber(moneyRecordQueryReq.getStartTime(),14)){
                    rd.setCode("EIPT0130");
                    return rd;
                }
                if(!CheckUtil.isNumber(moneyRecordQueryReq.getEndTime(),14)){
                    rd.setCode("EIPT0131");
                    return rd;
                }
            }else{
                if(!CheckUtil.isNumber(moneyRecordQueryReq.getStartTime(),8)){
                    rd.setCode("EIPT0130");
                    return rd;
                }
                if(!CheckUtil.isNumber(moneyRecordQueryReq.getEndTime(),8)){
                    rd.setCode("EIPT0131");
                    return rd;
                }
            }
        }
        return rd;
    }

    /**
     * After the IDENTITY_AUTH_QUERY code check, it only requires account number, account name,
     * certificate number and mobile number to be non-empty. There is no bank name, certificate
     * type or phone format check.
     */
    @Override
    public ResultData<String> identityAuthQueryCheck(IdentityAuthQueryReq identityAuthQueryReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(identityAuthQueryReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.IDENTITY_AUTH_QUERY.getCode().equals(identityAuthQueryReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查银行账号
            if(StringUtil.isEmpty(identityAuthQueryReq.getAccountNo())){
                rd.setCode("EIPT0102");
                return rd;
            }
            //检查银行开户名
            if(StringUtil.isEmpty(identityAuthQueryReq.getAccountName())){
                rd.setCode("EIPT0103");
                return rd;
            }
            //检查证件号码
            if(StringUtil.isEmpty(identityAuthQueryReq.getCertNo())){
                rd.setCode("EIPT0113");
                return rd;
            }
            //检查手机号
            if(StringUtil.isEmpty(identityAuthQueryReq.getMobileNo())){
                rd.setCode("EIPT0114");
                return rd;
            }
        }
        return rd;
    }

    /**
     * Requires the SINGLE_NOTICE code and a non-empty message body and signature value. Their
     * contents are not parsed or verified here.
     */
    @Override
    public ResultData<String> singleNoticeCheck(SingleNoticeReq singleNoticeReq) {
        //基础字段检查
        ResultData<String> rd=baseCheck(singleNoticeReq);
        if(!ResCodeEnum.SUCCESS.getCode().equals(rd.getCode())){
            return rd;
        }else{
            //检查交易码
            if(!TranCodeEnum.SINGLE_NOTICE.getCode().equals(singleNoticeReq.getB_tranCode())){
                rd.setCode("EIPT0033");
                return rd;
            }
            //检查报文体
            if(StringUtil.isEmpty(singleNoticeReq.getMsg())){
                rd.setCode("EIPT0132");
                return rd;
            }
            //检查签名值
            if(StringUtil.isEmpty(singleNoticeReq.getMac())){
                rd.setCode("EIPT0133");
                return rd;
            }
        }
        return rd;
    }
}
