package com.talteno.gateway.bean.payChannel.req;

import com.msds.dealAgentCollPay.bean.MsgHead;

import java.util.List;

/**
 * Request to the agent-pay channel: the CP message head and its bodies, of the CP type the head
 * names.
 */
public class AgentPayReq extends PayChannelBaseReq {

    private MsgHead head;

    private List<?> bodys;

    public MsgHead getHead() {
        return head;
    }

    public void setHead(MsgHead head) {
        this.head = head;
    }

    public List<?> getBodys() {
        return bodys;
    }

    public void setBodys(List<?> bodys) {
        this.bodys = bodys;
    }
}
