/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the result notice CP0006: the notice text and its mac.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0006_MsgBody {

    private String xml;

    private String mac;

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
