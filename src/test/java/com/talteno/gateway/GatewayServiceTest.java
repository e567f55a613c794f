/*
 * Runs each GatewayService job once on the real context and database, then checks the answer and,
 * where the job writes, the stored row. Most tests first make their own orders through the support
 * helpers (pay, collectThenWithdraw, verCodeSend) with ids from unique(...), so each can find its
 * own rows.
 */
package com.talteno.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talteno.gateway.bean.req.BalanceQueryReq;
import com.talteno.gateway.bean.req.IdentityAuthQueryReq;
import com.talteno.gateway.bean.req.IdentityAuthReq;
import com.talteno.gateway.bean.req.MoneyRecordQueryReq;
import com.talteno.gateway.bean.req.QuickAuthSMSReq;
import com.talteno.gateway.bean.req.QuickPayReq;
import com.talteno.gateway.bean.req.SingleTradeQueryReq;
import com.talteno.gateway.bean.req.TradeDetailQueryReq;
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
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;
import com.talteno.gateway.utils.DateUtil;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;

/**
 * One test a GatewayService job, through the whole chain down to the channel and the database.
 */
public class GatewayServiceTest extends GatewayTestSupport {

    /**
     * The gateway's 8-character success code; the channel's own success code stored on the order
     * is the 10-character C000000000.
     */
    private static final String SUCCESS = "C0000000";

    @Test
    public void payCollectsAndRecordsTheOrder() {
        PayRes res = pay(unique("ACCT"), "100.00");

        assertEquals(SUCCESS, res.getB_resCode());
        assertEquals("S", res.getB_state());
        assertEquals(merchantNo, res.getB_merchantNo());
        assertTrue(res.getB_orderId().startsWith(merchantNo));
        Map<String, Object> row = jdbc.queryForMap("select * from gateway_pay_order where payOrderId = ?",
                res.getB_orderId());
        assertEquals(res.getB_merOrderId(), row.get("merOrderId"));
        assertEquals(res.getB_payChannelOrderId(), row.get("payChannelOrderId"));
        // compareTo, because the stored DECIMAL may come back with another scale and BigDecimal
        // equals counts scale.
        assertEquals(0, new BigDecimal("100.00").compareTo((BigDecimal) row.get("tradeAmount")));
        assertEquals("S", row.get("state"));
        assertEquals("C000000000", row.get("payChannelResCode"));
    }

    @Test
    public void withdrawPaysOutFromTheCollectedBalance() {
        WithdrawRes res = collectThenWithdraw(unique("ACCT"));

        assertEquals(SUCCESS, res.getB_resCode());
        // A payout is answered with success but stays pending (P); only a later notice settles it,
        // as singleNoticeSettlesTheOrderOnce shows.
        assertEquals("P", res.getB_state());
        assertEquals("P", orderState(res.getB_orderId()));
    }

    @Test
    public void quickAuthSMSAnswersWhatQuickPaySendsBack() {
        // QUICK_AUTH_SMS takes no sub transaction code, so null is passed as the sub code.
        QuickAuthSMSReq req = quickCard(base(new QuickAuthSMSReq(), TranCodeEnum.QUICK_AUTH_SMS, null));

        QuickAuthSMSRes res = gatewayService.quickAuthSMS(req);

        assertEquals(SUCCESS, res.getB_resCode());
        assertFalse(res.getMerOrderId().isEmpty());
        assertFalse(res.getCustId().isEmpty());
        assertFalse(res.getPhoneToken().isEmpty());
    }

    @Test
    public void quickPayCollectsWithTheSentCode() {
        // Each test sends to its own 11-digit number starting with 1, the shape
        // CheckUtil.checkPhone accepts.
        VerCodeSendRes code = verCodeSend("13800000001");
        // The token and the 6-digit code come from one verCodeSend; quickPay checks them against
        // each other, and the error-path test passes "wrong" instead.
        QuickPayReq req = quickPayReq(code.getPhoneToken(), code.getPhoneVerCode());

        QuickPayRes res = gatewayService.quickPay(req);

        assertEquals(SUCCESS, res.getB_resCode());
        assertEquals("S", res.getB_state());
        assertEquals("S", orderState(res.getB_orderId()));
    }

    @Test
    public void verCodeSendAnswersATokenAndItsCode() {
        VerCodeSendRes res = verCodeSend("13800000002");

        assertEquals(SUCCESS, res.getB_resCode());
        assertFalse(res.getPhoneToken().isEmpty());
        // Six digits exactly; CheckUtil.isNumber(code, 6) accepts the same strings.
        assertTrue(res.getPhoneVerCode().matches("\\d{6}"));
    }

    @Test
    public void identityAuthVerifiesWithTheSentCode() {
        VerCodeSendRes code = verCodeSend("13800000003");

        // The code went to 13800000003 but the request's mobileNo is 13800000009, and success is
        // still expected, so the flow must not reject that mismatch.
        IdentityAuthRes res = gatewayService.identityAuth(identityAuthReq("6225880000000003", code));

        assertEquals(SUCCESS, res.getB_resCode());
        assertEquals("S", res.getB_state());
    }

    @Test
    public void identityAuthQueryTellsVerifiedFromUnknown() {
        // The first card is authenticated beforehand so the query has a record; the second card
        // never is.
        gatewayService.identityAuth(identityAuthReq("6225880000000004", verCodeSend("13800000004")));

        assertEquals("S", identityAuthQuery("6225880000000004").getTranState());
        IdentityAuthQueryRes unknown = identityAuthQuery("6225880000000005");
        assertEquals(SUCCESS, unknown.getB_resCode());
        // An unknown card is not an error here: the code is still success and the state is E,
        // unlike an unknown order in singleTradeQuery, which answers E0000000.
        assertEquals("E", unknown.getTranState());
    }

    @Test
    public void singleTradeQueryAnswersTheOrdersState() {
        PayRes pay = pay(unique("ACCT"), "12.00");
        SingleTradeQueryReq req = base(new SingleTradeQueryReq(), TranCodeEnum.SINGLE_TRADE_QUERY,
                SubTranCodeEnum.SUB_01);
        // The query names the paid order by the merchant's id, not by the gateway's payOrderId.
        req.setOrgMerOrderId(pay.getB_merOrderId());

        SingleTradeQueryRes res = gatewayService.singleTradeQuery(req);

        assertEquals(SUCCESS, res.getB_resCode());
        assertEquals(SUCCESS, res.getTranResCode());
        assertEquals("S", res.getTranState());
    }

    @Test
    public void balanceQueryAnswersCollectionsLessPayouts() {
        String acct = unique("ACCT");
        collectThenWithdraw(acct);
        BalanceQueryReq req = base(new BalanceQueryReq(), TranCodeEnum.BALANCE_QUERY, SubTranCodeEnum.SUB_01);
        req.setAcctNo(acct);

        BalanceQueryRes res = gatewayService.balanceQuery(req);

        assertEquals(SUCCESS, res.getB_resCode());
        assertEquals(acct, res.getAcctNo());
        // 70.00 is the helper's collection less the 30.00 it pays out, the -30.00 line that the
        // money record test finds.
        assertEquals(0, new BigDecimal("70.00").compareTo(res.getBalance()));
    }

    @Test
    public void tradeDetailQueryForCollectionsListsThem() {
        PayRes pay = pay(unique("ACCT"), "11.00");
        // Dates are yyyyMMdd here; the trade detail range appends HHmmss to cover the whole day,
        // 000000 to 235959, while the money record query takes bare dates.
        String today = DateUtil.getNowDateString("yyyyMMdd");
        TradeDetailQueryReq req = base(new TradeDetailQueryReq(), TranCodeEnum.TRADE_DETAIL_QUERY,
                SubTranCodeEnum.SUB_01);
        req.setTranCode(TranCodeEnum.PAY.getCode());
        // With tranCode PAY and state filter "0", only collection lines (CP0001) are expected
        // back, never payout lines (CP0003).
        req.setTranState("0");
        req.setStartTime(today + "000000");
        req.setEndTime(today + "235959");

        TradeDetailQueryRes res = gatewayService.tradeDetailQuery(req);

        assertEquals(SUCCESS, res.getB_resCode());
        assertTrue(res.getData().contains(pay.getB_payChannelOrderId() + "|CP0001|"));
        assertFalse(res.getData().contains("|CP0003|"));
        // totalNum must equal the number of lines; split drops trailing empty strings, so a final
        // newline adds no line.
        assertEquals(res.getData().split("\n").length, res.getTotalNum().intValue());
        // hashCode is the MD5 hex of the data text exactly as returned.
        assertEquals(md5Hex(res.getData()), res.getHashCode());
    }

    @Test
    public void moneyRecordQueryListsTheAccountsMovements() {
        String acct = unique("ACCT");
        WithdrawRes withdraw = collectThenWithdraw(acct);
        String today = DateUtil.getNowDateString("yyyyMMdd");
        MoneyRecordQueryReq req = base(new MoneyRecordQueryReq(), TranCodeEnum.MONEY_RECORD_QUERY,
                SubTranCodeEnum.SUB_02);
        req.setAcctNo(acct);
        req.setStartTime(today);
        req.setEndTime(today);

        MoneyRecordQueryRes res = gatewayService.moneyRecordQuery(req);

        assertEquals(SUCCESS, res.getB_resCode());
        // Two movements for this fresh account: the collection and the withdrawal.
        assertEquals(2, res.getTotalNum().intValue());
        // A payout line shows its amount as negative, -30.00, after the CP0003 code.
        assertTrue(res.getData().contains(withdraw.getB_payChannelOrderId() + "|CP0003|-30.00|"));
    }

    @Test
    public void singleNoticeSettlesTheOrderOnce() {
        WithdrawRes withdraw = collectThenWithdraw(unique("ACCT"));

        SingleNoticeRes res = gatewayService.singleNotice(notice(withdraw.getB_payChannelOrderId(), "01", "30.00"));

        assertEquals(SUCCESS, res.getB_resCode());
        assertEquals("S", res.getTranState());
        assertEquals(withdraw.getB_merOrderId(), res.getOrgMerOrderId());
        assertEquals(0, new BigDecimal("30.00").compareTo(res.getTradeAmount()));
        assertEquals("S", orderState(withdraw.getB_orderId()));

        // A second notice for the same channel order, with "03" this time, is answered W0000002
        // and does not move the order off S.
        SingleNoticeRes again = gatewayService.singleNotice(notice(withdraw.getB_payChannelOrderId(), "03", "30.00"));

        assertEquals("W0000002", again.getB_resCode());
        assertEquals("S", orderState(withdraw.getB_orderId()));
    }

    /**
     * Builds an identity check for one card with a code sent earlier; name, certificate and mobile
     * are the same values identityAuthQuery sends.
     */
    private IdentityAuthReq identityAuthReq(String accountNo, VerCodeSendRes code) {
        IdentityAuthReq req = base(new IdentityAuthReq(), TranCodeEnum.IDENTITY_AUTH, null);
        req.setBankName("招商银行");
        req.setAccountNo(accountNo);
        req.setAccountName("张三");
        req.setAccountType("00");
        req.setCertType("01");
        req.setCertNo("110101199001011234");
        req.setMobileNo("13800000009");
        req.setPhoneToken(code.getPhoneToken());
        req.setPhoneVerCode(code.getPhoneVerCode());
        return req;
    }

    /**
     * Asks about one card with the same name, certificate and mobile as identityAuthReq, so only
     * the card number varies between the verified and unknown cases.
     */
    private IdentityAuthQueryRes identityAuthQuery(String accountNo) {
        IdentityAuthQueryReq req = base(new IdentityAuthQueryReq(), TranCodeEnum.IDENTITY_AUTH_QUERY, null);
        req.setAccountNo(accountNo);
        req.setAccountName("张三");
        req.setCertNo("110101199001011234");
        req.setMobileNo("13800000009");
        return gatewayService.identityAuthQuery(req);
    }
}
