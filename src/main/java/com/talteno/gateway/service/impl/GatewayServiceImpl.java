/*
 * Turns each merchant-facing gateway request into a call on a payment channel and maps the outcome
 * back into a typed response. Every operation follows one pipeline: input check, stamping the
 * server date and time onto the request, picking a channel, building the channel request, calling
 * the channel, converting its reply and copying common return fields. The channel is picked
 * through routing, or fixed to AGENT_PAY for the balance, detail, money-record,
 * identity-auth-query and notice operations. Pay, withdraw and quickPay insert a pay order row
 * before the channel call and update it afterwards, while singleNotice updates a row only for
 * certain results. Any step whose result code is not the success code ends the method with an
 * error response. Any exception is logged, recorded through addExpInfo and answered with a common
 * warning response.
 */
package com.talteno.gateway.service.impl;

import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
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
import com.talteno.gateway.bean.res.BaseRes;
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
import com.talteno.gateway.bean.router.BaseRouterCondition;
import com.talteno.gateway.dao.model.GatewayExpInfo;
import com.talteno.gateway.dao.model.GatewayPayOrder;
import com.talteno.gateway.enums.PayChannelEnum;
import com.talteno.gateway.enums.ResCodeEnum;
import com.talteno.gateway.enums.ResStateEnum;
import com.talteno.gateway.message.ResultData;
import com.talteno.gateway.service.ExpInfoService;
import com.talteno.gateway.service.GatewayService;
import com.talteno.gateway.service.InputCheckService;
import com.talteno.gateway.service.PayChannelService;
import com.talteno.gateway.service.PayOrderService;
import com.talteno.gateway.utils.DateUtil;
import com.talteno.gateway.utils.TradeBeanUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * 统一网关服务处理
 */
@Service("gatewayService")
public class GatewayServiceImpl extends BaseService implements GatewayService {

    /**
     * Single logger shared by all methods. Request and response objects are logged through their
     * toString, so whatever those methods print ends up in the log.
     */
    private static final Log log = LogFactory.getLog(GatewayServiceImpl.class);

    /**
     * Supplies routing, channel selection, channel request building, the channel calls themselves
     * and the conversion of channel replies into gateway responses. Every operation below goes
     * through it.
     */
    @Resource
    PayChannelService payChannelService;
    /**
     * Builds and persists pay order rows. Its insert and update methods return a row count that
     * callers require to be exactly 1.
     */
    @Resource
    PayOrderService payOrderService;
    /**
     * Used only by addExpInfo to store exception records.
     */
    @Resource
    ExpInfoService expInfoService;
    /**
     * Holds one check method per operation. Each returns a ResultData whose code is compared to
     * the success code before anything else runs.
     */
    @Resource
    InputCheckService inputCheckService;

    //支付，代扣
    @Override
    public PayRes pay(PayReq payReq) {

        // Payment path. The steps run in a fixed order because each consumes the previous one's
        // data: the route condition picks the channel, the channel shapes the request, the
        // inserted order supplies the ids for the response, and the converted response feeds the
        // order update. A failure before the insert leaves no row. A failure after it leaves the
        // row as inserted, since only the final step updates it.
        log.info("pay start.");
        // This call sits outside the try block, so a null payReq raises NullPointerException to
        // the caller instead of producing a warning response.
        log.info("payReq="+ payReq.toString());

        // Everything from here on is covered by the catch below, including exceptions thrown by
        // the injected services and by the response casts.
        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.payCheck(payReq);
            // The success code is the receiver of equals, so a null code in rdCheck compares false
            // and is handled as a failed check rather than throwing.
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                // The error response is derived from the request and the failed result, and its
                // type follows the method's return type.
                PayRes payRes = TradeBeanUtil.produceResErr(payReq, rdCheck);
                log.info("输入校验错误。payRes=" + payRes.toString());
                return payRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // The stamp is read once and split, so the date and time always belong to the same
            // instant; reading the clock twice could put them on different days around midnight.
            // With the yyyyMMddHHmmss pattern, the first 8 characters are the date part.
            payReq.setB_serverDate(sNowStart.substring(0, 8));
            // substring(8) keeps the remaining 6 characters, the HHmmss time part.
            payReq.setB_serverTime(sNowStart.substring(8));


            //获取路由参数
            log.info("process produceBaseRouterCondition.");
            // Called after the stamping, so the request passed in already carries the server date
            // and time.
            ResultData<BaseRouterCondition> rdRouterCondition = payChannelService.produceBaseRouterCondition(payReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdRouterCondition.getCode())) {
                // A routing failure returns before channel selection, and nothing has been stored
                // yet.
                return TradeBeanUtil.produceResErr(payReq, rdRouterCondition);
            }

            //获取支付渠道
            log.info("process queryPayChannel.");
            // getData of the routing result is only read after its code has been checked, so
            // channel selection never sees data from a failed routing step.
            ResultData<PayChannelEnum> rdPayChannelEnum = payChannelService.queryPayChannel(rdRouterCondition.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelEnum.getCode())) {
                // If no channel is selected, the method ends here, before any row exists.
                return TradeBeanUtil.produceResErr(payReq, rdPayChannelEnum);
            }


            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            // The channel request is shaped for the channel just selected. The same enum value is
            // passed on when the order is built below.
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(payReq, rdPayChannelEnum.getData());
            // A failure to build the channel request also comes before the insert, so no row is
            // left behind.
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(payReq, rdPayChannelBaseReq);
            }

            //保存支付订单
            GatewayPayOrder gatewayPayOrder = payOrderService.produceAddPayOrder(payReq, rdPayChannelEnum.getData(), rdPayChannelBaseReq.getData());
            // The row is written before the channel is contacted. Any count other than 1,
            // including 0, ends the call with code E0000001, and the channel is never called.
            int count = payOrderService.addPayOrder(gatewayPayOrder);
            if(count!=1){
                // Only the code is set on this result before it is handed to produceResErr, the
                // same way the service results are handed over on their failure paths.
                ResultData<String> rd = new ResultData<>();
                rd.setCode("E0000001");
                return TradeBeanUtil.produceResErr(payReq, rd);
            }

            //进行支付处理
            log.info("process pay.");
            // Reached only after a successful insert. If this call fails, the method returns an
            // error and the row keeps the values it was inserted with.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.pay(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(payReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // The gateway order id and the channel order id come from the inserted row, so the
            // response carries the identifiers that were persisted.
            ResultData<BaseRes> rdPayRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),gatewayPayOrder.getPayOrderId(),gatewayPayOrder.getPayChannelOrderId());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayRes.getCode())) {
                // A conversion failure happens after the channel call and, like a failed channel
                // call, leaves the row as inserted.
                return TradeBeanUtil.produceResErr(payReq, rdPayRes);
            }
            // Common return fields are copied from the request into the response before the update
            // below, so the response passed to produceUpdatePayOrder already holds them.
            TradeBeanUtil.setRetComm(payReq, rdPayRes.getData());

            //更新支付订单
            GatewayPayOrder gatewayPayOrderUpd = payOrderService.produceUpdatePayOrder(gatewayPayOrder.getPayOrderId(), rdPayChannelBaseRes.getData(), rdPayRes.getData());
            // The channel has already been called at this point, so W0000003 here reports that no
            // update could be built, not that the payment call failed.
            if(gatewayPayOrderUpd==null){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("W0000003");
                return TradeBeanUtil.produceResErr(payReq, rd);
            }

            // The insert's counting rule applies here too: any count other than 1 returns
            // W0000002, even though the channel reply was successful.
            count = payOrderService.updatePayOrder(gatewayPayOrderUpd);
            if(count!=1){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("W0000002");
                return TradeBeanUtil.produceResErr(payReq, rd);
            }

            log.info("payRes=" + rdPayRes.getData().toString());
            log.info("pay end.");

            // payChannelToBaseRes is typed as BaseRes. If it returned another subtype, this cast
            // would throw ClassCastException inside the try, and the caller would get the warning
            // response.
            return (PayRes) rdPayRes.getData();

        } catch (Exception e) {

            // The whole exception, with its stack trace, goes to the log. Only its toString text
            // is stored through addExpInfo below.
            log.error("系统异常", e);
            // The pay order id is passed as an empty string even when the exception happened after
            // the order was inserted. addExpInfo swallows its own failures, so this line cannot
            // stop the warning response from being returned.
            addExpInfo(payReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            // The warning response is built only from the request, so no channel data reaches the
            // caller on this path.
            PayRes payRes = TradeBeanUtil.produceResCommWarn(payReq);
            log.error("payRes=" + payRes.toString());
            return payRes;

        }

    }

    @Override
    public WithdrawRes withdraw(WithdrawReq withdrawReq) {
        // Withdrawal path with the same order life cycle as pay: the row is inserted before
        // payChannelService.withdraw and updated after conversion. E0000001, W0000003 and W0000002
        // arise at the same points as in pay; only the check method and the channel call differ.
        log.info("withdraw start.");
        // Outside the try block, so a null withdrawReq fails with NullPointerException instead of
        // returning a warning response.
        log.info("withdrawReq=" + withdrawReq.toString());

        try {

            //输入校验
            ResultData<String> rdCheck = inputCheckService.withdrawCheck(withdrawReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                WithdrawRes withdrawRes = TradeBeanUtil.produceResErr(withdrawReq, rdCheck);
                log.info("输入校验错误。withdrawRes=" + withdrawRes.toString());
                return withdrawRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Same split as in pay: characters 0 to 7 of the single stamp become the date, and the
            // rest become the time.
            withdrawReq.setB_serverDate(sNowStart.substring(0, 8));
            withdrawReq.setB_serverTime(sNowStart.substring(8));


            //获取路由参数
            log.info("process produceBaseRouterCondition.");
            ResultData<BaseRouterCondition> rdRouterCondition = payChannelService.produceBaseRouterCondition(withdrawReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdRouterCondition.getCode())) {
                // A routing failure returns before any row is written.
                return TradeBeanUtil.produceResErr(withdrawReq, rdRouterCondition);
            }

            //获取支付渠道
            log.info("process queryPayChannel.");
            ResultData<PayChannelEnum> rdPayChannelEnum = payChannelService.queryPayChannel(rdRouterCondition.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelEnum.getCode())) {
                return TradeBeanUtil.produceResErr(withdrawReq, rdPayChannelEnum);
            }

            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(withdrawReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(withdrawReq, rdPayChannelBaseReq);
            }

            //保存支付订单
            GatewayPayOrder gatewayPayOrder = payOrderService.produceAddPayOrder(withdrawReq, rdPayChannelEnum.getData(), rdPayChannelBaseReq.getData());
            // A row must exist before the withdrawal is sent. A count other than 1 stops here with
            // E0000001.
            int count = payOrderService.addPayOrder(gatewayPayOrder);
            if(count!=1){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("E0000001");
                return TradeBeanUtil.produceResErr(withdrawReq, rd);
            }

            //进行支付处理
            log.info("process withdraw.");
            // Runs only once the row is stored. A failed result leaves the row as inserted.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.withdraw(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(withdrawReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // As in pay, both the gateway order id and the channel order id from the stored row
            // are placed into the response.
            ResultData<BaseRes> rdWithdrawRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),gatewayPayOrder.getPayOrderId(),gatewayPayOrder.getPayChannelOrderId());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdWithdrawRes.getCode())) {
                return TradeBeanUtil.produceResErr(withdrawReq, rdWithdrawRes);
            }
            TradeBeanUtil.setRetComm(withdrawReq, rdWithdrawRes.getData());

            //更新支付订单
            GatewayPayOrder gatewayPayOrderUpd = payOrderService.produceUpdatePayOrder(gatewayPayOrder.getPayOrderId(), rdPayChannelBaseRes.getData(), rdWithdrawRes.getData());
            // The withdrawal has already been sent when this check fails, so W0000003 concerns the
            // order update only.
            if(gatewayPayOrderUpd==null){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("W0000003");
                return TradeBeanUtil.produceResErr(withdrawReq, rd);
            }

            // A count other than 1 returns W0000002 even though the channel accepted the request.
            count = payOrderService.updatePayOrder(gatewayPayOrderUpd);
            if(count!=1){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("W0000002");
                return TradeBeanUtil.produceResErr(withdrawReq, rd);
            }
            log.info("withdrawRes=" + rdWithdrawRes.getData().toString());
            log.info("withdraw end.");

            // A converter result of another BaseRes subtype would make this cast throw, and the
            // catch would turn that into a warning response.
            return (WithdrawRes) rdWithdrawRes.getData();

        } catch (Exception e) {

            // Unlike pay, the warning response is returned without being logged.
            log.error("系统异常", e);
            addExpInfo(withdrawReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(withdrawReq);

        }
    }

    @Override
    public QuickAuthSMSRes quickAuthSMS(QuickAuthSMSReq quickAuthSMSReq) {
        // Routed like pay but writes no order: nothing is inserted before the channel call or
        // updated after it. Apart from the exception record, a failure at any step has no database
        // effect here.
        log.info("quickAuthSMS start.");
        // Outside the try block, so a null request throws to the caller.
        log.info("quickAuthSMS="+ quickAuthSMSReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.quickAuthSMSCheck(quickAuthSMSReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                QuickAuthSMSRes quickAuthSMSRes = TradeBeanUtil.produceResErr(quickAuthSMSReq, rdCheck);
                log.info("输入校验错误。quickAuthSMSRes=" + quickAuthSMSRes.toString());
                return quickAuthSMSRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Same single-stamp split into an 8-character date and a 6-character time.
            quickAuthSMSReq.setB_serverDate(sNowStart.substring(0, 8));
            quickAuthSMSReq.setB_serverTime(sNowStart.substring(8));


            //获取路由参数
            log.info("process produceBaseRouterCondition.");
            ResultData<BaseRouterCondition> rdRouterCondition = payChannelService.produceBaseRouterCondition(quickAuthSMSReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdRouterCondition.getCode())) {
                return TradeBeanUtil.produceResErr(quickAuthSMSReq, rdRouterCondition);
            }

            //获取支付渠道
            log.info("process queryPayChannel.");
            ResultData<PayChannelEnum> rdPayChannelEnum = payChannelService.queryPayChannel(rdRouterCondition.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelEnum.getCode())) {
                return TradeBeanUtil.produceResErr(quickAuthSMSReq, rdPayChannelEnum);
            }


            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            // The request is built for the routed channel. With no order to save, it goes straight
            // to the channel call below.
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(quickAuthSMSReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(quickAuthSMSReq, rdPayChannelBaseReq);
            }



            //进行处理
            log.info("process quickAuthSMS.");
            // Called without any prior insert, so there is no order row to leave behind if it
            // fails.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.quickAuthSMS(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(quickAuthSMSReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // Both ids are empty strings because no order exists for this operation.
            ResultData<BaseRes> rdQuickAuthSMSRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdQuickAuthSMSRes.getCode())) {
                return TradeBeanUtil.produceResErr(quickAuthSMSReq, rdQuickAuthSMSRes);
            }
            // Common return fields are copied last, just before the response is returned.
            TradeBeanUtil.setRetComm(quickAuthSMSReq, rdQuickAuthSMSRes.getData());


            log.info("quickAuthSMSRes=" + rdQuickAuthSMSRes.getData().toString());
            log.info("quickAuthSMS end.");

            // Cast to QuickAuthSMSRes. Any other subtype throws inside the try and becomes a
            // warning response.
            return (QuickAuthSMSRes) rdQuickAuthSMSRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            // The empty pay order id matches the fact that this operation never creates one.
            addExpInfo(quickAuthSMSReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(quickAuthSMSReq);

        }
    }

    @Override
    public QuickPayRes quickPay(QuickPayReq quickPayReq){
        // Quick payment path. It is routed, and an order is inserted before
        // payChannelService.quickPay and updated after conversion, using the same E0000001,
        // W0000003 and W0000002 rules as pay.
        log.info("quickPay start.");
        // Outside the try block, so a null quickPayReq throws to the caller.
        log.info("quickPay="+ quickPayReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.quickPayCheck(quickPayReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                QuickPayRes quickPayRes = TradeBeanUtil.produceResErr(quickPayReq, rdCheck);
                log.info("输入校验错误。quickPayRes=" + quickPayRes.toString());
                return quickPayRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Single stamp, split into the date (first 8 characters) and the time (remaining 6).
            quickPayReq.setB_serverDate(sNowStart.substring(0, 8));
            quickPayReq.setB_serverTime(sNowStart.substring(8));


            //获取路由参数
            log.info("process produceBaseRouterCondition.");
            ResultData<BaseRouterCondition> rdRouterCondition = payChannelService.produceBaseRouterCondition(quickPayReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdRouterCondition.getCode())) {
                return TradeBeanUtil.produceResErr(quickPayReq, rdRouterCondition);
            }

            //获取支付渠道
            log.info("process queryPayChannel.");
            ResultData<PayChannelEnum> rdPayChannelEnum = payChannelService.queryPayChannel(rdRouterCondition.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelEnum.getCode())) {
                return TradeBeanUtil.produceResErr(quickPayReq, rdPayChannelEnum);
            }


            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(quickPayReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(quickPayReq, rdPayChannelBaseReq);
            }



            //保存支付订单
            GatewayPayOrder gatewayPayOrder = payOrderService.produceAddPayOrder(quickPayReq, rdPayChannelEnum.getData(), rdPayChannelBaseReq.getData());
            // The row must be stored exactly once before the channel call; otherwise E0000001 ends
            // the request.
            int count = payOrderService.addPayOrder(gatewayPayOrder);
            if(count!=1){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("E0000001");
                return TradeBeanUtil.produceResErr(quickPayReq, rd);
            }

            //进行处理
            log.info("process quickPay.");
            // Reached only after the insert. A failed result leaves the row in its inserted state.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.quickPay(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(quickPayReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // Only the gateway order id is passed here, and the channel order id is an empty
            // string, whereas pay and withdraw pass the one from the stored row.
            ResultData<BaseRes> rdQuickPayRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),gatewayPayOrder.getPayOrderId(),"");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdQuickPayRes.getCode())) {
                return TradeBeanUtil.produceResErr(quickPayReq, rdQuickPayRes);
            }
            TradeBeanUtil.setRetComm(quickPayReq, rdQuickPayRes.getData());


            //更新支付订单
            GatewayPayOrder gatewayPayOrderUpd = payOrderService.produceUpdatePayOrder(gatewayPayOrder.getPayOrderId(), rdPayChannelBaseRes.getData(), rdQuickPayRes.getData());
            // The quick payment has already been sent, so W0000003 reports only that no order
            // update could be built.
            if(gatewayPayOrderUpd==null){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("W0000003");
                return TradeBeanUtil.produceResErr(quickPayReq, rd);
            }

            // Any count other than 1 returns W0000002 after a successful channel reply.
            count = payOrderService.updatePayOrder(gatewayPayOrderUpd);
            if(count!=1){
                ResultData<String> rd = new ResultData<>();
                rd.setCode("W0000002");
                return TradeBeanUtil.produceResErr(quickPayReq, rd);
            }

            log.info("quickPayRes=" + rdQuickPayRes.getData().toString());
            log.info("quickPay end.");

            // Cast to QuickPayRes. Another BaseRes subtype would throw inside the try.
            return (QuickPayRes) rdQuickPayRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            // The pay order id stays empty even when the exception follows the insert.
            addExpInfo(quickPayReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(quickPayReq);

        }
    }

    @Override
    public VerCodeSendRes verCodeSend(VerCodeSendReq verCodeSendReq){
        // Routed operation with no order: check, stamp, route, build, call verCodeSend, convert,
        // and copy common fields.
        log.info("verCodeSend start.");
        // Outside the try block, so a null request throws to the caller.
        log.info("verCodeSend="+ verCodeSendReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.verCodeSendCheck(verCodeSendReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                VerCodeSendRes verCodeSendRes = TradeBeanUtil.produceResErr(verCodeSendReq, rdCheck);
                log.info("输入校验错误。verCodeSendRes=" + verCodeSendRes.toString());
                return verCodeSendRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Same single-stamp split as in the other operations.
            verCodeSendReq.setB_serverDate(sNowStart.substring(0, 8));
            verCodeSendReq.setB_serverTime(sNowStart.substring(8));


            //获取路由参数
            log.info("process produceBaseRouterCondition.");
            ResultData<BaseRouterCondition> rdRouterCondition = payChannelService.produceBaseRouterCondition(verCodeSendReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdRouterCondition.getCode())) {
                return TradeBeanUtil.produceResErr(verCodeSendReq, rdRouterCondition);
            }

            //获取支付渠道
            log.info("process queryPayChannel.");
            ResultData<PayChannelEnum> rdPayChannelEnum = payChannelService.queryPayChannel(rdRouterCondition.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelEnum.getCode())) {
                return TradeBeanUtil.produceResErr(verCodeSendReq, rdPayChannelEnum);
            }


            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(verCodeSendReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(verCodeSendReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process verCodeSend.");
            // No row was written, so a failure here only produces the error response.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.verCodeSend(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(verCodeSendReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // The ids are empty because this operation has no order.
            ResultData<BaseRes> rdVerCodeSendRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdVerCodeSendRes.getCode())) {
                return TradeBeanUtil.produceResErr(verCodeSendReq, rdVerCodeSendRes);
            }
            TradeBeanUtil.setRetComm(verCodeSendReq, rdVerCodeSendRes.getData());


            log.info("verCodeSendRes=" + rdVerCodeSendRes.getData().toString());
            log.info("verCodeSend end.");

            // Cast to VerCodeSendRes. Another subtype throws inside the try.
            return (VerCodeSendRes) rdVerCodeSendRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            // The exception record is written with an empty pay order id.
            addExpInfo(verCodeSendReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(verCodeSendReq);

        }
    }

    @Override
    public IdentityAuthRes identityAuth(IdentityAuthReq identityAuthReq){
        // Routed identity authentication with no order. The pipeline matches verCodeSend apart
        // from the check and the channel call.
        log.info("identityAuth start.");
        // Outside the try block, so a null identityAuthReq throws to the caller.
        log.info("identityAuth="+ identityAuthReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.identityAuthCheck(identityAuthReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                IdentityAuthRes identityAuthRes = TradeBeanUtil.produceResErr(identityAuthReq, rdCheck);
                log.info("输入校验错误。identityAuthRes=" + identityAuthRes.toString());
                return identityAuthRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Date and time come from one stamp, split after the eighth character.
            identityAuthReq.setB_serverDate(sNowStart.substring(0, 8));
            identityAuthReq.setB_serverTime(sNowStart.substring(8));


            //获取路由参数
            log.info("process produceBaseRouterCondition.");
            ResultData<BaseRouterCondition> rdRouterCondition = payChannelService.produceBaseRouterCondition(identityAuthReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdRouterCondition.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthReq, rdRouterCondition);
            }

            //获取支付渠道
            log.info("process queryPayChannel.");
            ResultData<PayChannelEnum> rdPayChannelEnum = payChannelService.queryPayChannel(rdRouterCondition.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelEnum.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthReq, rdPayChannelEnum);
            }


            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(identityAuthReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process identityAuth.");
            // A failed channel result returns an error without any persistence, since this path
            // stores nothing.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.identityAuth(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // The ids are empty because no order exists here.
            ResultData<BaseRes> rdIdentityAuthRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdIdentityAuthRes.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthReq, rdIdentityAuthRes);
            }
            TradeBeanUtil.setRetComm(identityAuthReq, rdIdentityAuthRes.getData());


            log.info("identityAuthRes=" + rdIdentityAuthRes.getData().toString());
            log.info("identityAuth end.");

            // Cast to IdentityAuthRes. A mismatched subtype throws inside the try and yields the
            // warning response.
            return (IdentityAuthRes) rdIdentityAuthRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            addExpInfo(identityAuthReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(identityAuthReq);

        }
    }

    @Override
    public SingleTradeQueryRes singleTradeQuery(SingleTradeQueryReq singleTradeQueryReq){
        // Routed single trade query with no order of its own. The query result is only converted
        // and returned, and no row is updated from it.
        log.info("singleTradeQuery start.");
        // Outside the try block, so a null request throws to the caller.
        log.info("singleTradeQuery="+ singleTradeQueryReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.singleTradeQueryCheck(singleTradeQueryReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                SingleTradeQueryRes singleTradeQueryRes = TradeBeanUtil.produceResErr(singleTradeQueryReq, rdCheck);
                log.info("输入校验错误。singleTradeQueryRes=" + singleTradeQueryRes.toString());
                return singleTradeQueryRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // The same stamp supplies both the date and time fields.
            singleTradeQueryReq.setB_serverDate(sNowStart.substring(0, 8));
            singleTradeQueryReq.setB_serverTime(sNowStart.substring(8));


            //获取路由参数
            log.info("process produceBaseRouterCondition.");
            // Routing runs for this query just as for the payment operations, unlike the
            // fixed-channel queries further down.
            ResultData<BaseRouterCondition> rdRouterCondition = payChannelService.produceBaseRouterCondition(singleTradeQueryReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdRouterCondition.getCode())) {
                return TradeBeanUtil.produceResErr(singleTradeQueryReq, rdRouterCondition);
            }

            //获取支付渠道
            log.info("process queryPayChannel.");
            ResultData<PayChannelEnum> rdPayChannelEnum = payChannelService.queryPayChannel(rdRouterCondition.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelEnum.getCode())) {
                return TradeBeanUtil.produceResErr(singleTradeQueryReq, rdPayChannelEnum);
            }


            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(singleTradeQueryReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(singleTradeQueryReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process singleTradeQuery.");
            // The queried trade's details come back only through the converted response.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.singleTradeQuery(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(singleTradeQueryReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // The ids are empty because this call creates no order.
            ResultData<BaseRes> rdSingleTradeQueryRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdSingleTradeQueryRes.getCode())) {
                return TradeBeanUtil.produceResErr(singleTradeQueryReq, rdSingleTradeQueryRes);
            }
            TradeBeanUtil.setRetComm(singleTradeQueryReq, rdSingleTradeQueryRes.getData());


            log.info("singleTradeQueryRes=" + rdSingleTradeQueryRes.getData().toString());
            log.info("singleTradeQuery end.");

            // Cast to SingleTradeQueryRes, inside the try like the others.
            return (SingleTradeQueryRes) rdSingleTradeQueryRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            addExpInfo(singleTradeQueryReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(singleTradeQueryReq);

        }
    }

    @Override
    public BalanceQueryRes balanceQuery(BalanceQueryReq balanceQueryReq){
        // Balance query without routing: the channel is fixed to AGENT_PAY, so the route condition
        // and queryPayChannel steps are skipped, and no order is written.
        log.info("balanceQuery start.");
        // Outside the try block, so a null balanceQueryReq throws to the caller.
        log.info("balanceQueryReq="+ balanceQueryReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.balanceQueryCheck(balanceQueryReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                BalanceQueryRes balanceQueryRes = TradeBeanUtil.produceResErr(balanceQueryReq, rdCheck);
                log.info("输入校验错误。balanceQueryRes=" + balanceQueryRes.toString());
                return balanceQueryRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Same single-stamp split into date and time.
            balanceQueryReq.setB_serverDate(sNowStart.substring(0, 8));
            balanceQueryReq.setB_serverTime(sNowStart.substring(8));


            //固定使用代付渠道
            ResultData<PayChannelEnum> rdPayChannelEnum = new ResultData<PayChannelEnum>();
            // The wrapper only carries the enum. Its code is never set or checked, so no
            // channel-selection failure can happen on this path.
            rdPayChannelEnum.setData(PayChannelEnum.AGENT_PAY);

            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            // With routing skipped, this is the first service call after the input check that can
            // fail.
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(balanceQueryReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(balanceQueryReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process balanceQuery.");
            // A failed channel result returns an error, and nothing has been stored.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.balanceQuery(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(balanceQueryReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // The ids are empty because there is no order.
            ResultData<BaseRes> rdBalanceQueryRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdBalanceQueryRes.getCode())) {
                return TradeBeanUtil.produceResErr(balanceQueryReq, rdBalanceQueryRes);
            }
            TradeBeanUtil.setRetComm(balanceQueryReq, rdBalanceQueryRes.getData());


            log.info("balanceQueryRes=" + rdBalanceQueryRes.getData().toString());
            log.info("balanceQuery end.");

            // Cast to BalanceQueryRes inside the try.
            return (BalanceQueryRes) rdBalanceQueryRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            // The exception is recorded with the merchant order id from the request and an empty
            // pay order id.
            addExpInfo(balanceQueryReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(balanceQueryReq);

        }
    }

    @Override
    public TradeDetailQueryRes tradeDetailQuery(TradeDetailQueryReq tradeDetailQueryReq){
        // Trade detail query on the fixed AGENT_PAY channel, with the same shape as balanceQuery
        // but its own check and channel call.
        log.info("tradeDetailQuery start.");
        // Outside the try block, so a null request throws to the caller.
        log.info("tradeDetailQueryReq="+ tradeDetailQueryReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.tradeDetailQueryCheck(tradeDetailQueryReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                TradeDetailQueryRes tradeDetailQueryRes = TradeBeanUtil.produceResErr(tradeDetailQueryReq, rdCheck);
                log.info("输入校验错误。tradeDetailQueryRes=" + tradeDetailQueryRes.toString());
                return tradeDetailQueryRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // The same stamp provides the date and time.
            tradeDetailQueryReq.setB_serverDate(sNowStart.substring(0, 8));
            tradeDetailQueryReq.setB_serverTime(sNowStart.substring(8));


            //固定使用代付渠道
            ResultData<PayChannelEnum> rdPayChannelEnum = new ResultData<PayChannelEnum>();
            // Only the data of this wrapper is read later; its code stays unset.
            rdPayChannelEnum.setData(PayChannelEnum.AGENT_PAY);

            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(tradeDetailQueryReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(tradeDetailQueryReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process balanceQuery.");
            // The channel call is made directly on the fixed channel's request, with no routing
            // result involved.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.tradeDetailQuery(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(tradeDetailQueryReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process tradeDetailQueryRes.");
            // The ids are empty because there is no order.
            ResultData<BaseRes> rdTradeDetailQueryRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdTradeDetailQueryRes.getCode())) {
                return TradeBeanUtil.produceResErr(tradeDetailQueryReq, rdTradeDetailQueryRes);
            }
            TradeBeanUtil.setRetComm(tradeDetailQueryReq, rdTradeDetailQueryRes.getData());


            log.info("tradeDetailQueryRes=" + rdTradeDetailQueryRes.getData().toString());
            log.info("tradeDetailQuery end.");

            // Cast to TradeDetailQueryRes inside the try.
            return (TradeDetailQueryRes) rdTradeDetailQueryRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            addExpInfo(tradeDetailQueryReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(tradeDetailQueryReq);

        }
    }

    @Override
    public MoneyRecordQueryRes moneyRecordQuery(MoneyRecordQueryReq moneyRecordQueryReq){
        // Money record query on the fixed AGENT_PAY channel, with no routing and no order.
        log.info("moneyRecordQuery start.");
        // Outside the try block, so a null request throws to the caller.
        log.info("moneyRecordQueryReq="+ moneyRecordQueryReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.moneyRecordQueryCheck(moneyRecordQueryReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                MoneyRecordQueryRes moneyRecordQueryRes = TradeBeanUtil.produceResErr(moneyRecordQueryReq, rdCheck);
                log.info("输入校验错误。moneyRecordQueryRes=" + moneyRecordQueryRes.toString());
                return moneyRecordQueryRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Date and time come from the single stamp.
            moneyRecordQueryReq.setB_serverDate(sNowStart.substring(0, 8));
            moneyRecordQueryReq.setB_serverTime(sNowStart.substring(8));


            //固定使用代付渠道
            ResultData<PayChannelEnum> rdPayChannelEnum = new ResultData<PayChannelEnum>();
            // Fixed channel; the wrapper's code is not consulted.
            rdPayChannelEnum.setData(PayChannelEnum.AGENT_PAY);

            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(moneyRecordQueryReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(moneyRecordQueryReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process moneyRecordQuery.");
            // A failed channel result returns an error, and nothing is persisted.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.moneyRecordQuery(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(moneyRecordQueryReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process moneyRecordQueryRes.");
            // The ids are empty because there is no order.
            ResultData<BaseRes> rdMoneyRecordQueryRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdMoneyRecordQueryRes.getCode())) {
                return TradeBeanUtil.produceResErr(moneyRecordQueryReq, rdMoneyRecordQueryRes);
            }
            TradeBeanUtil.setRetComm(moneyRecordQueryReq, rdMoneyRecordQueryRes.getData());


            log.info("moneyRecordQueryRes=" + rdMoneyRecordQueryRes.getData().toString());
            log.info("moneyRecordQuery end.");

            // Cast to MoneyRecordQueryRes inside the try.
            return (MoneyRecordQueryRes) rdMoneyRecordQueryRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            addExpInfo(moneyRecordQueryReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(moneyRecordQueryReq);

        }
    }

    @Override
    public IdentityAuthQueryRes identityAuthQuery(IdentityAuthQueryReq identityAuthQueryReq){
        // Identity authentication query on the fixed AGENT_PAY channel. Unlike identityAuth, it
        // skips routing.
        log.info("identityAuthQuery start.");
        // Outside the try block, so a null request throws to the caller.
        log.info("identityAuthQueryReq="+ identityAuthQueryReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.identityAuthQueryCheck(identityAuthQueryReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                IdentityAuthQueryRes identityAuthQueryRes = TradeBeanUtil.produceResErr(identityAuthQueryReq, rdCheck);
                log.info("输入校验错误。identityAuthQueryRes=" + identityAuthQueryRes.toString());
                return identityAuthQueryRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Same single-stamp split.
            identityAuthQueryReq.setB_serverDate(sNowStart.substring(0, 8));
            identityAuthQueryReq.setB_serverTime(sNowStart.substring(8));


            //固定使用代付渠道
            ResultData<PayChannelEnum> rdPayChannelEnum = new ResultData<PayChannelEnum>();
            // Fixed channel; only the enum carried here is used.
            rdPayChannelEnum.setData(PayChannelEnum.AGENT_PAY);

            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(identityAuthQueryReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthQueryReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process identityAuthQuery.");
            // A failed result returns an error with no persistence.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.identityAuthQuery(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthQueryReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process identityAuthQueryRes.");
            // The ids are empty because there is no order.
            ResultData<BaseRes> rdIdentityAuthQueryRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdIdentityAuthQueryRes.getCode())) {
                return TradeBeanUtil.produceResErr(identityAuthQueryReq, rdIdentityAuthQueryRes);
            }
            TradeBeanUtil.setRetComm(identityAuthQueryReq, rdIdentityAuthQueryRes.getData());


            log.info("identityAuthQueryRes=" + rdIdentityAuthQueryRes.getData().toString());
            log.info("identityAuthQuery end.");

            // Cast to IdentityAuthQueryRes inside the try.
            return (IdentityAuthQueryRes) rdIdentityAuthQueryRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            addExpInfo(identityAuthQueryReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            return TradeBeanUtil.produceResCommWarn(identityAuthQueryReq);

        }
    }

    @Override
    public SingleNoticeRes singleNotice(SingleNoticeReq singleNoticeReq){
        // Notice handling on the fixed AGENT_PAY channel. After the usual conversion, it may
        // update an existing pay order chosen by the order id in the converted response; it never
        // inserts one.
        log.info("singleNotice start.");
        // Outside the try block, so a null singleNoticeReq throws to the caller.
        log.info("singleNoticeReq="+ singleNoticeReq.toString());

        try {


            //输入校验
            ResultData<String> rdCheck = inputCheckService.singleNoticeCheck(singleNoticeReq);
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdCheck.getCode())) {
                SingleNoticeRes singleNoticeRes = TradeBeanUtil.produceResErr(singleNoticeReq, rdCheck);
                log.info("输入校验错误。singleNoticeRes=" + singleNoticeRes.toString());
                return singleNoticeRes;
            }

            //当前时间
            String sNowStart = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
            // Same single-stamp split.
            singleNoticeReq.setB_serverDate(sNowStart.substring(0, 8));
            singleNoticeReq.setB_serverTime(sNowStart.substring(8));


            //固定使用代付渠道
            ResultData<PayChannelEnum> rdPayChannelEnum = new ResultData<PayChannelEnum>();
            // The fixed channel is used for the notice regardless of which channel the order was
            // placed on.
            rdPayChannelEnum.setData(PayChannelEnum.AGENT_PAY);

            //生成渠道请求报文
            log.info("process produceChannelReqBean.");
            ResultData<PayChannelBaseReq> rdPayChannelBaseReq = payChannelService.produceChannelReqBean(singleNoticeReq, rdPayChannelEnum.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseReq.getCode())) {
                return TradeBeanUtil.produceResErr(singleNoticeReq, rdPayChannelBaseReq);
            }

            //进行处理
            log.info("process singleNotice.");
            // A failure here returns before any order is touched.
            ResultData<PayChannelBaseRes> rdPayChannelBaseRes = payChannelService.singleNotice(rdPayChannelBaseReq.getData());
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdPayChannelBaseRes.getCode())) {
                return TradeBeanUtil.produceResErr(singleNoticeReq, rdPayChannelBaseRes);
            }

            //返回报文
            log.info("process payChannelToPayRes.");
            // Empty ids are passed. The order id used for the update below is taken from the
            // converted response instead.
            ResultData<BaseRes> rdSingleNoticeRes = payChannelService.payChannelToBaseRes(rdPayChannelBaseRes.getData(),"","");
            if (!ResCodeEnum.SUCCESS.getCode().equals(rdSingleNoticeRes.getCode())) {
                return TradeBeanUtil.produceResErr(singleNoticeReq, rdSingleNoticeRes);
            }
            // Common fields are copied before the response is inspected and possibly used for the
            // update.
            TradeBeanUtil.setRetComm(singleNoticeReq, rdSingleNoticeRes.getData());

            //通知成功且交易状态为S或E时更新支付订单
            SingleNoticeRes singleNoticeRes = (SingleNoticeRes) rdSingleNoticeRes.getData();
            // The update is skipped unless tranResCode equals the success code; in that case the
            // response is returned as converted.
            if(ResCodeEnum.SUCCESS.getCode().equals(singleNoticeRes.getTranResCode())){
                // Only the S and E states lead to an update. For example, the success code with
                // state S gives an update, while the success code with any state other than S or E
                // gives none.
                if(ResStateEnum.S.getCode().equals(singleNoticeRes.getTranState()) || ResStateEnum.E.getCode().equals(singleNoticeRes.getTranState())){
                    // The order id comes from b_orderId in the converted response, not from a row
                    // created in this call.
                    GatewayPayOrder gatewayPayOrderUpd = payOrderService.produceUpdatePayOrder(singleNoticeRes.getB_orderId(), rdPayChannelBaseRes.getData(), rdSingleNoticeRes.getData());
                    // Null means no update could be built. W0000003 is returned even though the
                    // notice call itself succeeded.
                    if(gatewayPayOrderUpd==null){
                        ResultData<String> rd = new ResultData<>();
                        rd.setCode("W0000003");
                        return TradeBeanUtil.produceResErr(singleNoticeReq, rd);
                    }

                    // Uses updatePayOrderWithState rather than the updatePayOrder used by the
                    // other operations. Any count other than 1, including 0, returns W0000002.
                    int count = payOrderService.updatePayOrderWithState(gatewayPayOrderUpd);
                    if(count!=1){
                        ResultData<String> rd = new ResultData<>();
                        rd.setCode("W0000002");
                        return TradeBeanUtil.produceResErr(singleNoticeReq, rd);
                    }
                }
            }

            log.info("singleNoticeRes=" + rdSingleNoticeRes.getData().toString());
            log.info("singleNotice end.");

            // Returns the same object already cast before the state check.
            return (SingleNoticeRes) rdSingleNoticeRes.getData();

        } catch (Exception e) {

            log.error("系统异常", e);
            // The exception is recorded with the merchant order id from the request and an empty
            // pay order id.
            addExpInfo(singleNoticeReq.getB_merOrderId(), "", ResCodeEnum.ERROR.getCode(), e.toString());
            // Unlike most operations, the warning response is logged at error level before being
            // returned.
            SingleNoticeRes singleNoticeRes = TradeBeanUtil.produceResCommWarn(singleNoticeReq);
            log.error("singleNoticeRes=" + singleNoticeRes.toString());
            return singleNoticeRes;

        }
    }

    /**
     * Builds an exception record and hands it to expInfoService. It returns the service's count,
     * or 0 if the insert threw, so the catch blocks that call it still reach their warning
     * response.
     */
    private int addExpInfo(String merOrderId,String payOrderId, String errCode, String expInfo) {

        GatewayExpInfo gatewayExpInfo = new GatewayExpInfo();
        gatewayExpInfo.setMerOrderId(merOrderId);
        gatewayExpInfo.setPayOrderId(payOrderId);
        gatewayExpInfo.setErrCode(errCode);
        // getBytes() with no argument encodes with the platform default charset. Callers pass
        // Throwable.toString(), which is never null.
        gatewayExpInfo.setExpInfo(expInfo.getBytes());
        // The creation time is taken when the record is built, which is after the exception was
        // already caught and logged.
        gatewayExpInfo.setCreateTime(new Date());

        // Stays 0 when the insert throws.
        int cnt = 0;
        try {

            cnt = expInfoService.addExpInfo(gatewayExpInfo);

        } catch (Exception e) {
            // Logged and swallowed, so a failed record write never disrupts the caller's handling
            // of the original exception.
            log.error("异常日志写入错误", e);
        }

        return cnt;
    }

}
