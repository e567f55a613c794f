/*
 * Supplies the shared fixture for the gateway tests. Each test runs inside the context loaded from
 * applicationContext.xml, and before each test registerMerchant inserts a fresh merchant row and
 * keeps its number in merchantNo. The builders chain: base fills the common b_ header with that
 * merchant, a unique order id and the current client date and time; card and quickCard add fixed
 * card details; pay, withdraw and verCodeSend send the built request through GatewayService.
 * notice builds a channel callback signed by MD5 over the message plus the payout key, and
 * orderState reads an order's state straight from the database.
 */
package com.talteno.gateway;

import com.msds.dealAgentCollPay.bean.ThirdPayConstant;
import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.req.PayReq;
import com.talteno.gateway.bean.req.QuickAuthSMSReq;
import com.talteno.gateway.bean.req.QuickPayReq;
import com.talteno.gateway.bean.req.SingleNoticeReq;
import com.talteno.gateway.bean.req.VerCodeSendReq;
import com.talteno.gateway.bean.req.WithdrawReq;
import com.talteno.gateway.bean.res.PayRes;
import com.talteno.gateway.bean.res.VerCodeSendRes;
import com.talteno.gateway.bean.res.WithdrawRes;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;
import com.talteno.gateway.service.GatewayService;
import com.talteno.gateway.utils.DateUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.util.DigestUtils;

/**
 * Runs a test in the context the program itself loads, with a merchant of its own registered.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class GatewayTestSupport {

    /**
     * Shared by registerMerchant and unique, so merchant numbers and generated names never reuse a
     * counter value within one JVM.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    @Resource
    protected GatewayService gatewayService;

    @Resource
    private DataSource dataSource;

    protected JdbcTemplate jdbc;

    protected String merchantNo;

    @Before
    public void registerMerchant() {
        jdbc = new JdbcTemplate(dataSource);
        // "9" followed by the counter zero-padded to seven digits, eight characters in all; a
        // counter of 3 gives "90000003".
        merchantNo = String.format("9%07d", SEQ.incrementAndGet());
        // Only merchantNo is set and other columns take the table defaults. The row is what lets
        // this number pass the input checks, while an unregistered eight-digit number fails with
        // EIPT0013.
        jdbc.update("insert into gateway_merchant_info (merchantNo) values (?)", merchantNo);
    }

    /** a unique name, for an order id or a settlement account */
    protected static String unique(String prefix) {
        // With the counter at 7, unique("QP") returns "QP8".
        return prefix + SEQ.incrementAndGet();
    }

    protected <T extends BaseReq> T base(T req, TranCodeEnum tranCode, SubTranCodeEnum subTranCode) {
        String now = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
        req.setB_version("01");
        req.setB_merchantNo(merchantNo);
        // The order id is the merchant number followed by a counter value, so it always begins
        // with the merchant number. With merchant "90000003" and counter 4 the id is "900000034".
        req.setB_merOrderId(unique(merchantNo));
        req.setB_tranCode(tranCode.getCode());
        // A null sub code is passed through as null instead of being dereferenced.
        req.setB_subTranCode(subTranCode == null ? null : subTranCode.getCode());
        // now is yyyyMMddHHmmss, so the first eight characters are the date and the last six the
        // time.
        req.setB_clientDate(now.substring(0, 8));
        req.setB_clientTime(now.substring(8));
        return req;
    }

    /**
     * amount is parsed by BigDecimal, so "100.00" keeps scale 2, and a malformed string throws
     * NumberFormatException.
     */
    protected <T extends PayReq> T card(T req, String acctAlias, String amount) {
        req.setBankName("招商银行");
        req.setAccountNo("6225880000000001");
        req.setAccountName("张三");
        req.setAccountType("00");
        req.setTradeAmount(new BigDecimal(amount));
        req.setCurrency("CNY");
        req.setBsnType("09900");
        req.setOpenProvince("广东");
        req.setOpenCity("深圳");
        // collectThenWithdraw passes the same alias to both legs, so money collected into an
        // account is paid out of that account.
        req.setMerPlatAcctAlias(acctAlias);
        return req;
    }

    protected PayRes pay(String acctAlias, String amount) {
        return gatewayService.pay(card(base(new PayReq(), TranCodeEnum.PAY, null), acctAlias, amount));
    }

    protected WithdrawRes withdraw(String acctAlias, String amount) {
        // Unlike pay, a withdraw carries a sub tran code, here SUB_01.
        return gatewayService.withdraw(
                card(base(new WithdrawReq(), TranCodeEnum.WITHDRAW, SubTranCodeEnum.SUB_01), acctAlias, amount));
    }

    /** collects 100.00 into acctAlias, then pays 30.00 out of it */
    protected WithdrawRes collectThenWithdraw(String acctAlias) {
        // The pay response is discarded; the caller sees only the withdraw response.
        pay(acctAlias, "100.00");
        return withdraw(acctAlias, "30.00");
    }

    /**
     * Uses a different account number from card and a fixed 20.00 amount; cert type "01" and an
     * eleven-digit mobile beginning with 1 are values the quick pay checks accept.
     */
    protected <T extends QuickAuthSMSReq> T quickCard(T req) {
        req.setBankName("招商银行");
        req.setAccountNo("6225880000000002");
        req.setAccountName("张三");
        req.setTradeAmount(new BigDecimal("20.00"));
        req.setCertType("01");
        req.setCertNo("110101199001011234");
        req.setMobileNo("13800000001");
        return req;
    }

    /** a quick pay of 20.00 with the given phone token and code */
    protected QuickPayReq quickPayReq(String phoneToken, String phoneVerCode) {
        QuickPayReq req = quickCard(base(new QuickPayReq(), TranCodeEnum.QUICK_PAY, null));
        // This is a body field separate from the header b_merOrderId set by base, and it gets its
        // own "QP" value.
        req.setMerOrderId(unique("QP"));
        req.setCustId("CUST1");
        req.setPhoneToken(phoneToken);
        req.setPhoneVerCode(phoneVerCode);
        return req;
    }

    protected VerCodeSendRes verCodeSend(String mobileNo) {
        VerCodeSendReq req = base(new VerCodeSendReq(), TranCodeEnum.VER_CODE_SEND, null);
        req.setAccountName("张三");
        req.setMobileNo(mobileNo);
        return gatewayService.verCodeSend(req);
    }

    /** a notice as the channel sends it, signed with the payout key */
    protected SingleNoticeReq notice(String flow, String tranState, String tranAmt) {
        SingleNoticeReq req = base(new SingleNoticeReq(), TranCodeEnum.SINGLE_NOTICE, null);
        // The account number is the one card uses, so a notice describes the same card as the
        // orders built by pay and withdraw.
        req.setMsg("<notice><orgTranFlow>" + flow + "</orgTranFlow><tranState>" + tranState
                + "</tranState><accountNo>6225880000000001</accountNo><accountName>张三</accountName><tranAmt>"
                + tranAmt + "</tranAmt></notice>");
        // The mac is the MD5 hex of msg directly followed by the key constant, so changing msg
        // afterwards leaves the mac stale.
        req.setMac(md5Hex(req.getMsg() + ThirdPayConstant.MERCHANT_KEY_DAIFU));
        return req;
    }

    protected String orderState(String payOrderId) {
        // queryForObject throws if no row, or more than one row, has this id.
        return jdbc.queryForObject("select state from gateway_pay_order where payOrderId = ?", String.class,
                payOrderId);
    }

    protected static String md5Hex(String text) {
        // Returns 32 lower-case hex characters over the UTF-8 bytes.
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
