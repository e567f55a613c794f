package com.talteno.gateway.bean.payChannel.res;

/**
 * Answer of the agent-pay channel: the SDK's reply object for the CP message sent.
 */
public class AgentPayRes<T> extends PayChannelBaseRes {

    private T returnObj;

    public T getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(T returnObj) {
        this.returnObj = returnObj;
    }
}
