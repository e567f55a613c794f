/*
 * Holds eight values used as a routing condition: seven strings (merchant number, bank code, card
 * customer type, card type, trade type, transaction code, sub-transaction code) and one BigDecimal
 * amount. Each value is read and written through a plain getter and setter. Nothing is validated
 * or defaulted, so every field is null until set, and toString prints all eight.
 */
package com.talteno.gateway.bean.router;

import java.math.BigDecimal;

public class BaseRouterCondition{
	
	private String b_merchantNo;
	
	private String b_bankCode;
	
	private String b_bankCardCstType;
	
	private String b_bankCardType;
	
	private String b_tradeType;
	
	/**
	 * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal; compareTo treats them
	 * as the same amount.
	 */
	private BigDecimal b_amount;
	
	private String b_tranCode;
	
	private String b_subTranCode;

	public String getB_merchantNo() {
		return b_merchantNo;
	}

	public void setB_merchantNo(String b_merchantNo) {
		this.b_merchantNo = b_merchantNo;
	}

	public String getB_bankCode() {
		return b_bankCode;
	}

	public void setB_bankCode(String b_bankCode) {
		this.b_bankCode = b_bankCode;
	}

	public String getB_bankCardCstType() {
		return b_bankCardCstType;
	}

	public void setB_bankCardCstType(String b_bankCardCstType) {
		this.b_bankCardCstType = b_bankCardCstType;
	}

	public String getB_bankCardType() {
		return b_bankCardType;
	}

	public void setB_bankCardType(String b_bankCardType) {
		this.b_bankCardType = b_bankCardType;
	}

	public String getB_tradeType() {
		return b_tradeType;
	}

	public void setB_tradeType(String b_tradeType) {
		this.b_tradeType = b_tradeType;
	}

	public BigDecimal getB_amount() {
		return b_amount;
	}

	public void setB_amount(BigDecimal b_amount) {
		this.b_amount = b_amount;
	}

	public String getB_tranCode() {
		return b_tranCode;
	}

	public void setB_tranCode(String b_tranCode) {
		this.b_tranCode = b_tranCode;
	}

	public String getB_subTranCode() {
		return b_subTranCode;
	}

	public void setB_subTranCode(String b_subTranCode) {
		this.b_subTranCode = b_subTranCode;
	}

	@Override
	public String toString() {
		// A null field is concatenated as the text null rather than throwing.
		return "BaseRouterCondition [b_merchantNo=" + b_merchantNo
				+ ", b_bankCode=" + b_bankCode + ", b_bankCardCstType="
				+ b_bankCardCstType + ", b_bankCardType=" + b_bankCardType
				+ ", b_tradeType=" + b_tradeType + ", b_amount=" + b_amount
				+ ", b_tranCode=" + b_tranCode + ", b_subTranCode="
				+ b_subTranCode + "]";
	}

}
