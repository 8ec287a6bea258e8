/*
 * Holds a set of financial totals as plain strings behind getter and setter pairs, so each amount
 * reaches callers exactly as it was set, with no parsing, rounding or summing done here.
 */
package com.quanora.dragonservicecenter.bean;

public class FinanceInfoAssessBean {
	//转账交易总额
	private String transAmt;
	//净化处理费总额
	private String CFRAmt;
	//订单金额
	private String orderGoodsAmt;
	//商品金额总额
	private String goodsAmt;
	//管理费总额
	private String manageAmt;
	//佣金总额
	private String commissionAmt;
	//总收益费总额
	private String incomeAmt;

	public String getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(String transAmt) {
		this.transAmt = transAmt;
	}

	public String getCFRAmt() {
		return CFRAmt;
	}

	/**
	 * The parameter is named cFRAmt while the field is CFRAmt, so the assignment needs no this
	 * prefix; the getter and setter names keep the field's capital letters.
	 */
	public void setCFRAmt(String cFRAmt) {
		CFRAmt = cFRAmt;
	}

	public String getOrderGoodsAmt() {
		return orderGoodsAmt;
	}

	public void setOrderGoodsAmt(String orderGoodsAmt) {
		this.orderGoodsAmt = orderGoodsAmt;
	}

	public String getGoodsAmt() {
		return goodsAmt;
	}

	public void setGoodsAmt(String goodsAmt) {
		this.goodsAmt = goodsAmt;
	}

	public String getManageAmt() {
		return manageAmt;
	}

	public void setManageAmt(String manageAmt) {
		this.manageAmt = manageAmt;
	}

	public String getCommissionAmt() {
		return commissionAmt;
	}

	public void setCommissionAmt(String commissionAmt) {
		this.commissionAmt = commissionAmt;
	}

	public String getIncomeAmt() {
		return incomeAmt;
	}

	public void setIncomeAmt(String incomeAmt) {
		this.incomeAmt = incomeAmt;
	}
}
