/*
 * Checks which code InputCheckService returns for a request with one bad field. Each test starts
 * from a request the GatewayTestSupport builders make valid, breaks one field, asserts the code
 * and usually restores the field before breaking the next. The sequence therefore also pins the
 * order in which the checks run, because an earlier fault hides a later one. "C0000000" is the
 * code a passing request gets. One test goes through GatewayService to show that a check failure
 * comes back inside the operation's own response type.
 */
package com.talteno.gateway;

import static org.junit.Assert.assertEquals;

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
import com.talteno.gateway.bean.res.PayRes;
import com.talteno.gateway.bean.res.SingleNoticeRes;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;
import com.talteno.gateway.service.InputCheckService;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.junit.Test;

/**
 * The input checks: which code a request gets for its first bad field.
 */
public class InputCheckServiceTest extends GatewayTestSupport {

    /**
     * Resolved from the same context as the gateway; each check returns an object whose getCode is
     * compared.
     */
    @Resource
    private InputCheckService inputCheckService;

    @Test
    public void baseCheckAnswersTheFirstBadFieldInOrder() {
        // A null request is rejected before any field is read.
        assertEquals("EIPT0000", inputCheckService.baseCheck(null).getCode());
        PayReq req = valid();
        req.setB_version(null);
        req.setB_merchantNo(null);
        // Both version and merchant number are missing, yet only EIPT0001 comes back, which shows
        // version is checked first.
        assertEquals("EIPT0001", inputCheckService.baseCheck(req).getCode());
        // Only "01" passes the version check; "02" fails with EIPT0002.
        req.setB_version("02");
        assertEquals("EIPT0002", inputCheckService.baseCheck(req).getCode());
        req.setB_version("01");
        // Once the version is fixed, the still-null merchant number surfaces.
        assertEquals("EIPT0011", inputCheckService.baseCheck(req).getCode());
        // Seven digits fails on length with EIPT0012; eight digits of an unregistered merchant
        // fails with EIPT0013; only the number registerMerchant inserted passes.
        req.setB_merchantNo("1234567");
        assertEquals("EIPT0012", inputCheckService.baseCheck(req).getCode());
        req.setB_merchantNo("12345678");
        assertEquals("EIPT0013", inputCheckService.baseCheck(req).getCode());
        req.setB_merchantNo(merchantNo);
        String merOrderId = req.getB_merOrderId();
        req.setB_merOrderId("");
        assertEquals("EIPT0021", inputCheckService.baseCheck(req).getCode());
        // The id no longer begins with the merchant number, as base builds it, and is rejected
        // with EIPT0022.
        req.setB_merOrderId("X" + merOrderId);
        assertEquals("EIPT0022", inputCheckService.baseCheck(req).getCode());
        req.setB_merOrderId(merOrderId);
        req.setB_tranCode(null);
        assertEquals("EIPT0031", inputCheckService.baseCheck(req).getCode());
        // A tran code that matches no known code gives EIPT0032, distinct from a missing one.
        req.setB_tranCode("PAY_T99999");
        assertEquals("EIPT0032", inputCheckService.baseCheck(req).getCode());
        req.setB_tranCode(TranCodeEnum.PAY.getCode());
        String clientDate = req.getB_clientDate();
        req.setB_clientDate(null);
        assertEquals("EIPT0051", inputCheckService.baseCheck(req).getCode());
        // A seven-character date fails on format with EIPT0052.
        req.setB_clientDate("2026121");
        assertEquals("EIPT0052", inputCheckService.baseCheck(req).getCode());
        req.setB_clientDate(clientDate);
        String clientTime = req.getB_clientTime();
        req.setB_clientTime(null);
        assertEquals("EIPT0061", inputCheckService.baseCheck(req).getCode());
        // A letter in the time fails on format with EIPT0062.
        req.setB_clientTime("10a000");
        assertEquals("EIPT0062", inputCheckService.baseCheck(req).getCode());
        req.setB_clientTime(clientTime);
        // With every field restored, the request passes, which confirms valid() is a passing
        // baseline.
        assertEquals("C0000000", inputCheckService.baseCheck(req).getCode());
    }

    @Test
    public void gatewayAnswersACheckFailureWithTheOperationsResponse() {
        PayReq pay = valid();
        // Currency is the only fault. The code comes back in PayRes, not as an exception, and the
        // response echoes the order id so the caller can match it.
        pay.setCurrency("USD");
        PayRes payRes = gatewayService.pay(pay);
        assertEquals("EIPT0107", payRes.getB_resCode());
        assertEquals(pay.getB_merOrderId(), payRes.getB_merOrderId());

        SingleNoticeReq notice = notice("F1", "01", "1.00");
        // A header fault on a notice is answered in singleNotice's own response type.
        notice.setB_tranCode(null);
        SingleNoticeRes noticeRes = gatewayService.singleNotice(notice);
        assertEquals("EIPT0031", noticeRes.getB_resCode());
    }

    @Test
    public void payAndWithdrawCheckTheirFields() {
        PayReq pay = valid();
        // A PayReq carrying the WITHDRAW tran code fails payCheck with EIPT0033, so each operation
        // check also requires its own tran code.
        pay.setB_tranCode(TranCodeEnum.WITHDRAW.getCode());
        assertEquals("EIPT0033", inputCheckService.payCheck(pay).getCode());
        pay = valid();
        // "02" is rejected, while "01" and card's "00" both pass.
        pay.setAccountType("02");
        assertEquals("EIPT0105", inputCheckService.payCheck(pay).getCode());
        pay.setAccountType("01");
        // A negative amount gives EIPT0106. Zero gets past the amount check, because the next code
        // reported is the bsnType one.
        pay.setTradeAmount(new BigDecimal("-0.01"));
        assertEquals("EIPT0106", inputCheckService.payCheck(pay).getCode());
        pay.setTradeAmount(BigDecimal.ZERO);
        pay.setBsnType("");
        assertEquals("EIPT0108", inputCheckService.payCheck(pay).getCode());

        // No sub code gives EIPT0041. "03" is an unknown sub code and gives EIPT0042.
        WithdrawReq withdraw = card(base(new WithdrawReq(), TranCodeEnum.WITHDRAW, null), "A", "1.00");
        assertEquals("EIPT0041", inputCheckService.withdrawCheck(withdraw).getCode());
        withdraw.setB_subTranCode("03");
        assertEquals("EIPT0042", inputCheckService.withdrawCheck(withdraw).getCode());
        // With SUB_02 accepted, province and then city are each required, and the request passes
        // once both are set.
        withdraw.setB_subTranCode(SubTranCodeEnum.SUB_02.getCode());
        withdraw.setOpenProvince(null);
        assertEquals("EIPT0109", inputCheckService.withdrawCheck(withdraw).getCode());
        withdraw.setOpenProvince("广东");
        withdraw.setOpenCity(null);
        assertEquals("EIPT0110", inputCheckService.withdrawCheck(withdraw).getCode());
        withdraw.setOpenCity("深圳");
        assertEquals("C0000000", inputCheckService.withdrawCheck(withdraw).getCode());
    }

    @Test
    public void quickPayAndItsCodesCheckCardAndPhone() {
        QuickPayReq quick = base(new QuickPayReq(), TranCodeEnum.QUICK_PAY, null);
        quick.setBankName("招商银行");
        quick.setAccountNo("6225880000000001");
        quick.setAccountName("张三");
        quick.setTradeAmount(BigDecimal.ONE);
        // Both the cert type "02" and the mobile beginning with 2 are bad; the cert fault EIPT0112
        // is reported first and the mobile fault EIPT0115 next.
        quick.setCertType("02");
        quick.setCertNo("110101199001011234");
        quick.setMobileNo("23800000000");
        assertEquals("EIPT0112", inputCheckService.quickPayCheck(quick).getCode());
        quick.setCertType("01");
        assertEquals("EIPT0115", inputCheckService.quickPayCheck(quick).getCode());
        quick.setMobileNo("13800000000");
        // EIPT0116 surfaces once the mobile is valid. After order id, customer id and token are
        // set, the remaining missing verification code gives EIPT0119.
        assertEquals("EIPT0116", inputCheckService.quickPayCheck(quick).getCode());
        quick.setMerOrderId("M1");
        quick.setCustId("C1");
        quick.setPhoneToken("T1");
        assertEquals("EIPT0119", inputCheckService.quickPayCheck(quick).getCode());
        // The same object fails quickAuthSMSCheck on its QUICK_PAY tran code. With QUICK_AUTH_SMS
        // it passes, although no token or verification code is set.
        assertEquals("EIPT0033", inputCheckService.quickAuthSMSCheck(quick).getCode());
        quick.setB_tranCode(TranCodeEnum.QUICK_AUTH_SMS.getCode());
        assertEquals("C0000000", inputCheckService.quickAuthSMSCheck((QuickAuthSMSReq) quick).getCode());

        VerCodeSendReq verCode = base(new VerCodeSendReq(), TranCodeEnum.VER_CODE_SEND, null);
        verCode.setAccountName("张三");
        // Ten digits fails with EIPT0115, the same code as a bad first digit.
        verCode.setMobileNo("1380000000");
        assertEquals("EIPT0115", inputCheckService.verCodeSendCheck(verCode).getCode());

        IdentityAuthReq auth = base(new IdentityAuthReq(), TranCodeEnum.IDENTITY_AUTH, null);
        auth.setBankName("招商银行");
        auth.setAccountNo("6225880000000001");
        auth.setAccountName("张三");
        auth.setAccountType("00");
        auth.setCertType("02");
        auth.setCertNo("110101199001011234");
        auth.setMobileNo("any");
        // The missing verification code is reported before anything about the mobile "any" or cert
        // type "02"; once the code is set, EIPT0118 comes back.
        assertEquals("EIPT0119", inputCheckService.identityAuthCheck(auth).getCode());
        auth.setPhoneVerCode("123456");
        assertEquals("EIPT0118", inputCheckService.identityAuthCheck(auth).getCode());
    }

    @Test
    public void queriesCheckTheirSubCodesAndTimes() {
        SingleTradeQueryReq single = base(new SingleTradeQueryReq(), TranCodeEnum.SINGLE_TRADE_QUERY,
                SubTranCodeEnum.SUB_02);
        // A SUB_02 single trade query with no further fields gives EIPT0120.
        assertEquals("EIPT0120", inputCheckService.singleTradeQueryCheck(single).getCode());

        BalanceQueryReq balance = base(new BalanceQueryReq(), TranCodeEnum.BALANCE_QUERY, SubTranCodeEnum.SUB_01);
        // SUB_01 needs only acctNo. SUB_02 also needs queryTime, which gives EIPT0122 when
        // missing, and an eight-character value is rejected with EIPT0123.
        assertEquals("EIPT0121", inputCheckService.balanceQueryCheck(balance).getCode());
        balance.setAcctNo("A");
        assertEquals("C0000000", inputCheckService.balanceQueryCheck(balance).getCode());
        balance.setB_subTranCode(SubTranCodeEnum.SUB_02.getCode());
        assertEquals("EIPT0122", inputCheckService.balanceQueryCheck(balance).getCode());
        balance.setQueryTime("20261217");
        assertEquals("EIPT0123", inputCheckService.balanceQueryCheck(balance).getCode());

        TradeDetailQueryReq detail = base(new TradeDetailQueryReq(), TranCodeEnum.TRADE_DETAIL_QUERY,
                SubTranCodeEnum.SUB_01);
        detail.setTranCode(TranCodeEnum.QUICK_PAY.getCode());
        // QUICK_PAY is not accepted as a detail filter, while "0" is.
        assertEquals("EIPT0125", inputCheckService.tradeDetailQueryCheck(detail).getCode());
        detail.setTranCode("0");
        // "X" is rejected as a state, while "S" passes.
        detail.setTranState("X");
        assertEquals("EIPT0127", inputCheckService.tradeDetailQueryCheck(detail).getCode());
        detail.setTranState("S");
        detail.setStartTime("20261217");
        detail.setEndTime("20261217");
        // Eight-character times fail with EIPT0130 under SUB_01, yet the same request passes under
        // SUB_02, so the required time format depends on the sub code.
        assertEquals("EIPT0130", inputCheckService.tradeDetailQueryCheck(detail).getCode());
        detail.setB_subTranCode(SubTranCodeEnum.SUB_02.getCode());
        assertEquals("C0000000", inputCheckService.tradeDetailQueryCheck(detail).getCode());

        MoneyRecordQueryReq money = base(new MoneyRecordQueryReq(), TranCodeEnum.MONEY_RECORD_QUERY,
                SubTranCodeEnum.SUB_01);
        money.setAcctNo("A");
        money.setStartTime("20261217000000");
        // A fourteen-character start with no end gives EIPT0129; a thirteen-character end then
        // gives EIPT0131.
        assertEquals("EIPT0129", inputCheckService.moneyRecordQueryCheck(money).getCode());
        money.setEndTime("2026121723595");
        assertEquals("EIPT0131", inputCheckService.moneyRecordQueryCheck(money).getCode());

        IdentityAuthQueryReq authQuery = base(new IdentityAuthQueryReq(), TranCodeEnum.IDENTITY_AUTH_QUERY, null);
        authQuery.setAccountNo("6225880000000001");
        authQuery.setAccountName("张三");
        // With only account number and name set, the first fault reported is EIPT0113.
        assertEquals("EIPT0113", inputCheckService.identityAuthQueryCheck(authQuery).getCode());

        SingleNoticeReq notice = notice("F1", "01", "1.00");
        notice.setMac("");
        // An empty mac gives EIPT0133. A null msg gives EIPT0132 while the mac is still empty,
        // which shows msg is checked before mac.
        assertEquals("EIPT0133", inputCheckService.singleNoticeCheck(notice).getCode());
        notice.setMsg(null);
        assertEquals("EIPT0132", inputCheckService.singleNoticeCheck(notice).getCode());
    }

    /**
     * The passing baseline, as the first test's final assertion shows; its account alias "A" is
     * only a placeholder.
     */
    private PayReq valid() {
        return card(base(new PayReq(), TranCodeEnum.PAY, null), "A", "1.00");
    }
}
