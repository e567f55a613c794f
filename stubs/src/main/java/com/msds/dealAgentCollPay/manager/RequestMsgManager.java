/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Serves each CP message in memory: the trades, balances, phone codes and verified identities
 * live in this object for as long as it does.
 */
package com.msds.dealAgentCollPay.manager;

import com.msds.dealAgentCollPay.bean.BaseMsgInfo;
import com.msds.dealAgentCollPay.bean.CP0001or3_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0002or4_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0002or4_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0006_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0006_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0020_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0020or21_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0021_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0022To25_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0022_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0023_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0024_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0025_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0028_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0028_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0029_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0030_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0031_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0032_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0032_MsgInfo;
import com.msds.dealAgentCollPay.bean.MsgHead;
import com.msds.dealAgentCollPay.bean.TradeMsgInfo;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.DigestUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class RequestMsgManager {

    private static final Log log = LogFactory.getLog(RequestMsgManager.class);

    private static final String SUCCESS = "C000000000";

    private static final String PROCESSING = "00";
    private static final String SUCCEEDED = "01";
    private static final String UNKNOWN = "02";
    private static final String FAILED = "03";

    private final SecureRandom random = new SecureRandom();

    /** trades by their flow number (the head's bussflowno), in the order they came */
    private final Map<String, Trade> trades = new LinkedHashMap<String, Trade>();

    /** issued phone codes by their phone token */
    private final Map<String, String> phoneCodes = new HashMap<String, String>();

    /** account, cert and mobile numbers that passed CP0030 */
    private final Set<String> verified = new HashSet<String>();

    private static class Trade {
        String flow;
        String trancode;
        String acctNo;
        String accountNo;
        String accountName;
        BigDecimal amount;
        String state;
        String time;

        /** what the trade moves on its account: successful collections in, payouts not failed out */
        BigDecimal movement() {
            if ("CP0003".equals(trancode)) {
                return FAILED.equals(state) ? BigDecimal.ZERO : amount.negate();
            }
            return SUCCEEDED.equals(state) ? amount : BigDecimal.ZERO;
        }
    }

    /**
     * CP0001 collects at once; CP0003 pays out from the account named by merPlatAcctAlias, and
     * fails when that account holds less than the amount.
     */
    public synchronized TradeMsgInfo dealMsgProcess01(MsgHead head, List<?> bodys) {
        TradeMsgInfo info = new TradeMsgInfo();
        CP0001or3_MsgBody body = body(head, bodys, CP0001or3_MsgBody.class);
        if (body == null) {
            return missing(info);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(body.getTranAmt());
        } catch (RuntimeException e) {
            return reply(info, "E000000002", "交易金额不合法");
        }
        String state = SUCCEEDED;
        if ("CP0003".equals(head.getTrancode())) {
            state = amount.compareTo(balance(body.getMerPlatAcctAlias(), null)) > 0 ? FAILED : PROCESSING;
        }
        record(head, body.getMerPlatAcctAlias(), body.getAccountNo(), body.getAccountName(), amount, state);
        info.setTranState(state);
        return reply(info, SUCCESS, FAILED.equals(state) ? "余额不足" : "交易已受理");
    }

    /**
     * CP0002 and CP0004: the trade of the body's orgTranFlow.
     */
    public synchronized CP0002or4_MsgInfo dealMsgProcess02(MsgHead head, List<?> bodys) {
        CP0002or4_MsgInfo info = new CP0002or4_MsgInfo();
        CP0002or4_MsgBody body = body(head, bodys, CP0002or4_MsgBody.class);
        Trade trade = body == null ? null : trades.get(body.getOrgTranFlow());
        if (trade == null) {
            info.setTranRespCode("E000000003");
            info.setTranRespMsg("原交易不存在");
            info.setTranState(UNKNOWN);
            return reply(info, "E000000003", "原交易不存在");
        }
        info.setTranRespCode(SUCCESS);
        info.setTranRespMsg("交易存在");
        info.setTranState(trade.state);
        return reply(info, SUCCESS, "查询成功");
    }

    /**
     * CP0006: reads the notice text, checks its mac (hex MD5 of the text and the head's key) and
     * moves the trade it names to the state it gives.
     */
    public synchronized CP0006_MsgInfo dealMsgProcess06(MsgHead head, List<?> bodys) {
        CP0006_MsgInfo info = new CP0006_MsgInfo();
        CP0006_MsgBody body = body(head, bodys, CP0006_MsgBody.class);
        if (body == null) {
            return missing(info);
        }
        try {
            Document notice = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(body.getXml())));
            info.setOrgTranFlow(text(notice, "orgTranFlow"));
            info.setTranState(text(notice, "tranState"));
            info.setAccountNo(text(notice, "accountNo"));
            info.setAccountName(text(notice, "accountName"));
            info.setTranAmt(text(notice, "tranAmt"));
        } catch (Exception e) {
            return reply(info, "E000000004", "通知报文无法解析");
        }
        if (!md5Hex(body.getXml() + head.getMerchanKey()).equalsIgnoreCase(body.getMac())) {
            return reply(info, "E000000005", "签名错误");
        }
        Trade trade = trades.get(info.getOrgTranFlow());
        if (trade != null) {
            trade.state = info.getTranState();
        }
        return reply(info, SUCCESS, "通知已接收");
    }

    /**
     * CP0020: the balance of acctNo now.
     */
    public synchronized CP0020or21_MsgInfo dealMsgProcess20(MsgHead head, List<?> bodys) {
        CP0020_MsgBody body = body(head, bodys, CP0020_MsgBody.class);
        if (body == null) {
            return missing(new CP0020or21_MsgInfo());
        }
        return balanceInfo(body.getAcctNo(), head.getTrandate() + head.getTrantime(), null);
    }

    /**
     * CP0021: the balance of acctNo as of queryTime (yyyyMMddHHmmss).
     */
    public synchronized CP0020or21_MsgInfo dealMsgProcess21(MsgHead head, List<?> bodys) {
        CP0021_MsgBody body = body(head, bodys, CP0021_MsgBody.class);
        if (body == null) {
            return missing(new CP0020or21_MsgInfo());
        }
        return balanceInfo(body.getAcctNo(), body.getQueryTime(), body.getQueryTime());
    }

    /**
     * CP0022: the trades between two times (yyyyMMddHHmmss).
     */
    public synchronized CP0022To25_MsgInfo dealMsgProcess22(MsgHead head, List<?> bodys) {
        CP0022_MsgBody body = body(head, bodys, CP0022_MsgBody.class);
        if (body == null) {
            return missing(new CP0022To25_MsgInfo());
        }
        return tradeList(body.getTranCode(), body.getTranState(), body.getStartTime(), body.getEndTime());
    }

    /**
     * CP0023: the trades between two dates (yyyyMMdd).
     */
    public synchronized CP0022To25_MsgInfo dealMsgProcess23(MsgHead head, List<?> bodys) {
        CP0023_MsgBody body = body(head, bodys, CP0023_MsgBody.class);
        if (body == null) {
            return missing(new CP0022To25_MsgInfo());
        }
        return tradeList(body.getTranCode(), body.getTranState(), body.getStartDate(), body.getEndDate());
    }

    /**
     * CP0024: the money movements of acctNo between two times (yyyyMMddHHmmss).
     */
    public synchronized CP0022To25_MsgInfo dealMsgProcess24(MsgHead head, List<?> bodys) {
        CP0024_MsgBody body = body(head, bodys, CP0024_MsgBody.class);
        if (body == null) {
            return missing(new CP0022To25_MsgInfo());
        }
        return moneyList(body.getAcctNo(), body.getStartTime(), body.getEndTime());
    }

    /**
     * CP0025: the money movements of acctNo between two dates (yyyyMMdd).
     */
    public synchronized CP0022To25_MsgInfo dealMsgProcess25(MsgHead head, List<?> bodys) {
        CP0025_MsgBody body = body(head, bodys, CP0025_MsgBody.class);
        if (body == null) {
            return missing(new CP0022To25_MsgInfo());
        }
        return moneyList(body.getAcctNo(), body.getStartDate(), body.getEndDate());
    }

    /**
     * CP0028: issues an order, a customer and a phone token, and sends the token's code by SMS.
     */
    public synchronized CP0028_MsgInfo dealMsgProcess28(MsgHead head, List<?> bodys) {
        CP0028_MsgInfo info = new CP0028_MsgInfo();
        CP0028_MsgBody body = body(head, bodys, CP0028_MsgBody.class);
        if (body == null) {
            return missing(info);
        }
        info.setMerOrderId(head.getBussflowno());
        info.setCustId(UUID.randomUUID().toString().replace("-", ""));
        info.setPhoneToken(issuePhoneToken(body.getMobileNo()));
        return reply(info, SUCCESS, "短信已发送");
    }

    /**
     * CP0029: collects when the phone token and code match an issued pair.
     */
    public synchronized TradeMsgInfo dealMsgProcess29(MsgHead head, List<?> bodys) {
        TradeMsgInfo info = new TradeMsgInfo();
        CP0029_MsgBody body = body(head, bodys, CP0029_MsgBody.class);
        if (body == null) {
            return missing(info);
        }
        if (!codeMatches(body.getPhoneToken(), body.getPhoneVerCode())) {
            return reply(info, "E000000006", "短信验证码错误");
        }
        record(head, null, body.getAccountNo(), body.getAccountName(), new BigDecimal(body.getTranAmt()), SUCCEEDED);
        info.setTranState(SUCCEEDED);
        return reply(info, SUCCESS, "交易成功");
    }

    /**
     * CP0030: verifies the account, cert and mobile numbers when the phone token and code match.
     */
    public synchronized TradeMsgInfo dealMsgProcess30(MsgHead head, List<?> bodys) {
        TradeMsgInfo info = new TradeMsgInfo();
        CP0030_MsgBody body = body(head, bodys, CP0030_MsgBody.class);
        if (body == null) {
            return missing(info);
        }
        boolean matches = codeMatches(body.getPhoneToken(), body.getPhoneVerCode());
        if (matches) {
            verified.add(identity(body.getAccountNo(), body.getCertNo(), body.getMobileNo()));
        }
        info.setTranState(matches ? SUCCEEDED : FAILED);
        return reply(info, SUCCESS, matches ? "认证成功" : "短信验证码错误");
    }

    /**
     * CP0031: whether CP0030 verified these account, cert and mobile numbers.
     */
    public synchronized TradeMsgInfo dealMsgProcess31(MsgHead head, List<?> bodys) {
        TradeMsgInfo info = new TradeMsgInfo();
        CP0031_MsgBody body = body(head, bodys, CP0031_MsgBody.class);
        if (body == null) {
            return missing(info);
        }
        boolean known = verified.contains(identity(body.getAccountNo(), body.getCertNo(), body.getMobileNo()));
        info.setTranState(known ? SUCCEEDED : FAILED);
        return reply(info, SUCCESS, known ? "已认证" : "未认证");
    }

    /**
     * CP0032: issues a phone token and answers its code.
     */
    public synchronized CP0032_MsgInfo dealMsgProcess32(MsgHead head, List<?> bodys) {
        CP0032_MsgInfo info = new CP0032_MsgInfo();
        CP0032_MsgBody body = body(head, bodys, CP0032_MsgBody.class);
        if (body == null) {
            return missing(info);
        }
        info.setPhoneToken(issuePhoneToken(body.getMobileNo()));
        info.setPhoneVerCode(phoneCodes.get(info.getPhoneToken()));
        return reply(info, SUCCESS, "验证码已发送");
    }

    private static String identity(String accountNo, String certNo, String mobileNo) {
        return accountNo + "|" + certNo + "|" + mobileNo;
    }

    private static <B> B body(MsgHead head, List<?> bodys, Class<B> type) {
        if (head == null || bodys == null || bodys.isEmpty() || !type.isInstance(bodys.get(0))) {
            return null;
        }
        return type.cast(bodys.get(0));
    }

    private static <I extends BaseMsgInfo> I missing(I info) {
        return reply(info, "E000000001", "报文头或报文体缺失");
    }

    private static <I extends BaseMsgInfo> I reply(I info, String respcode, String respmsg) {
        info.setRespcode(respcode);
        info.setRespmsg(respmsg);
        return info;
    }

    private void record(MsgHead head, String acctNo, String accountNo, String accountName, BigDecimal amount,
            String state) {
        Trade trade = new Trade();
        trade.flow = head.getBussflowno();
        trade.trancode = head.getTrancode();
        trade.acctNo = acctNo;
        trade.accountNo = accountNo;
        trade.accountName = accountName;
        trade.amount = amount;
        trade.state = state;
        trade.time = head.getTrandate() + head.getTrantime();
        trades.put(trade.flow, trade);
    }

    /**
     * The sum of acctNo's movements up to upTo (yyyyMMddHHmmss), or of all of them when it is null.
     */
    private BigDecimal balance(String acctNo, String upTo) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Trade trade : trades.values()) {
            if (Objects.equals(acctNo, trade.acctNo) && (upTo == null || trade.time.compareTo(upTo) <= 0)) {
                balance = balance.add(trade.movement());
            }
        }
        return balance;
    }

    private CP0020or21_MsgInfo balanceInfo(String acctNo, String queryTime, String upTo) {
        CP0020or21_MsgInfo info = new CP0020or21_MsgInfo();
        info.setAcctNo(acctNo);
        info.setQueryTime(queryTime);
        info.setBalance(balance(acctNo, upTo).toPlainString());
        return reply(info, SUCCESS, "查询成功");
    }

    /**
     * tranCode "All" or a CP code, tranState "99" or a state; from and to are as long as the part
     * of the trade time they bound.
     */
    private CP0022To25_MsgInfo tradeList(String tranCode, String tranState, String from, String to) {
        List<String> lines = new ArrayList<String>();
        for (Trade trade : trades.values()) {
            if (("All".equals(tranCode) || trade.trancode.equals(tranCode))
                    && ("99".equals(tranState) || trade.state.equals(tranState)) && within(trade, from, to)) {
                lines.add(trade.flow + "|" + trade.trancode + "|" + trade.accountNo + "|" + trade.accountName + "|"
                        + trade.amount.toPlainString() + "|" + trade.state + "|" + trade.time);
            }
        }
        return listInfo(lines);
    }

    private CP0022To25_MsgInfo moneyList(String acctNo, String from, String to) {
        List<String> lines = new ArrayList<String>();
        for (Trade trade : trades.values()) {
            BigDecimal movement = trade.movement();
            if (Objects.equals(acctNo, trade.acctNo) && movement.signum() != 0 && within(trade, from, to)) {
                lines.add(trade.flow + "|" + trade.trancode + "|" + movement.toPlainString() + "|" + trade.time);
            }
        }
        return listInfo(lines);
    }

    private static boolean within(Trade trade, String from, String to) {
        String time = trade.time.substring(0, from.length());
        return time.compareTo(from) >= 0 && time.compareTo(to) <= 0;
    }

    private static CP0022To25_MsgInfo listInfo(List<String> lines) {
        CP0022To25_MsgInfo info = new CP0022To25_MsgInfo();
        StringBuilder data = new StringBuilder();
        for (String line : lines) {
            data.append(line).append('\n');
        }
        info.setTotalNum(String.valueOf(lines.size()));
        info.setData(data.toString());
        info.setHashCode(md5Hex(info.getData()));
        return reply(info, SUCCESS, "查询成功");
    }

    private String issuePhoneToken(String mobileNo) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%06d", random.nextInt(1000000));
        phoneCodes.put(token, code);
        log.info("SMS to " + mobileNo + ": verification code " + code);
        return token;
    }

    private boolean codeMatches(String phoneToken, String phoneVerCode) {
        return phoneVerCode != null && phoneVerCode.equals(phoneCodes.get(phoneToken));
    }

    private static String text(Document document, String tag) {
        return document.getElementsByTagName(tag).item(0).getTextContent();
    }

    private static String md5Hex(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
