package com.talteno.gateway.dao.map;

/**
 * A row of gateway_merchant_info: a merchant allowed to call the gateway.
 */
public class GatewayMerchantInfo {

    private String merchantNo;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }
}
