/*
 * Holds a location and keeps a current one in SPUtils storage through a static getter and setter.
 */
package com.cynerex.bean;

import com.cynerex.jyrmtlibrary.utils.SPUtils;

public class LocationBean extends BaseBean {

	private static final String LocationKey = "locationkey";
	public String latitude;
	public String longitude;
	public String province;
	public String city;
	public String district;
	public String street;

	public boolean isDefault;//是否为默认
	
	
	/**
	 * Never returns null: when nothing is stored it builds a default for 江阴市 with coordinates "0"
	 * and isDefault true. That default is not saved, so each such call builds a fresh object.
	 */
	public static LocationBean getLocationBean()//not null
	{
		LocationBean bean = SPUtils.getObject(LocationKey, LocationBean.class);
		if (bean == null) {
			bean = new LocationBean();
			bean.province = "江苏省";
			bean.city = "无锡市";
			bean.district = "江阴市";
			bean.street = " ";
			bean.latitude = "0";
			bean.longitude = "0";
			bean.isDefault=true;
		}
		return bean;
	}

	/**
	 * Stores under the fixed key, separate from the class-name key used by the inherited save().
	 */
	public static void setLocationBean(LocationBean bean) {
		SPUtils.setObject(LocationKey, bean);
	}

	/**
	 * Latitude and longitude print without quotes, while the text fields are quoted.
	 */
	@Override
	public String toString() {
		return "LocationBean{" + "latitude=" + latitude + ", longitude=" + longitude + ", province='" + province + '\'' + ", city='" + city + '\'' + ", district='" + district + '\'' + ", street='" + street + '\'' + '}';
	}

}
