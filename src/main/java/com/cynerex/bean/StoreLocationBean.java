/*
 * Public-field holder for one nearby store: score, distance text, id, logo, coordinates, name and
 * address parts.
 */
package com.cynerex.bean;

public class StoreLocationBean {
    public double score;
    public String strDistance;
    public String id;
    public String storeLogo;
    public double lng;
    public double lat;
    public String storeName;
    public String location;
    public String areaAddress;
    public String streetAddress;
    public String detailAddress ;
}
