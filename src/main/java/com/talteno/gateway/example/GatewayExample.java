/*
 * Runs one end-to-end demo on the Spring context from applicationContext.xml: it inserts the
 * merchant row, sends a card collection through GatewayService.pay, then asks singleTradeQuery
 * about that same order and prints both answers. The query has to follow the pay, because it names
 * the pay's merchant order id.
 */
package com.talteno.gateway.example;

import com.talteno.gateway.bean.req.PayReq;
import com.talteno.gateway.bean.req.SingleTradeQueryReq;
import com.talteno.gateway.bean.res.PayRes;
import com.talteno.gateway.bean.res.SingleTradeQueryRes;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;
import com.talteno.gateway.service.GatewayService;
import com.talteno.gateway.utils.DateUtil;

import java.math.BigDecimal;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the gateway, registers one merchant, collects 100.00 CNY from a card for it and then
 * asks for that order's result.
 */
public class GatewayExample {

    public static void main(String[] args) {
        // try-with-resources closes the context, and with it its beans, when main ends or a call
        // throws.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            String merchantNo = "20000001";
            // the operator's part: a merchant may call the gateway once it has a row here
            new JdbcTemplate(context.getBean(DataSource.class))
                    .update("insert into gateway_merchant_info (merchantNo) values (?)", merchantNo);
            GatewayService gatewayService = context.getBean(GatewayService.class);
            // The date and time fields are cut from this at index 8, so the format must put an
            // 8-character date before the time.
            String now = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);

            PayReq payReq = new PayReq();
            payReq.setB_version("01");
            payReq.setB_merchantNo(merchantNo);
            // merchantNo plus the timestamp, so two runs within the same second produce the same
            // id.
            payReq.setB_merOrderId(merchantNo + now);
            payReq.setB_tranCode(TranCodeEnum.PAY.getCode());
            payReq.setB_clientDate(now.substring(0, 8));
            payReq.setB_clientTime(now.substring(8));
            payReq.setBankName("招商银行");
            payReq.setAccountNo("6225880000000001");
            payReq.setAccountName("张三");
            payReq.setAccountType("00");
            payReq.setTradeAmount(new BigDecimal("100.00"));
            payReq.setCurrency("CNY");
            payReq.setBsnType("09900");
            payReq.setMerPlatAcctAlias("SETTLE01");
            PayRes payRes = gatewayService.pay(payReq);
            System.out.println(payRes);

            SingleTradeQueryReq queryReq = new SingleTradeQueryReq();
            queryReq.setB_version("01");
            queryReq.setB_merchantNo(merchantNo);
            // The query carries its own order id, the pay's id plus "Q", while the order it asks
            // about goes in orgMerOrderId.
            queryReq.setB_merOrderId(merchantNo + now + "Q");
            queryReq.setB_tranCode(TranCodeEnum.SINGLE_TRADE_QUERY.getCode());
            queryReq.setB_subTranCode(SubTranCodeEnum.SUB_01.getCode());
            queryReq.setB_clientDate(now.substring(0, 8));
            queryReq.setB_clientTime(now.substring(8));
            queryReq.setOrgMerOrderId(payReq.getB_merOrderId());
            SingleTradeQueryRes queryRes = gatewayService.singleTradeQuery(queryReq);
            System.out.println(queryRes);
        }
    }
}
