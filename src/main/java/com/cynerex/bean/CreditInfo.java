/*
 * Holds eight public string fields in two groups, with no behaviour.
 */
package com.cynerex.bean;

public class CreditInfo {
	public String sfzjhm;
	public String xm;
	public String xydj;
	public String pdfs;

	public String zbflid;
	public String zbfztype;
	public String zblxid;
	public String zbmxid;
}
