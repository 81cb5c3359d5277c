/*
 * Holds an entry's id, title, description and link URL as strings.
 */
package com.cynerex.bean;

public class CreditXinyiInfo {

	public String infoId;
	
	public String description;
	
	public String title;
	
	public String url;
}
