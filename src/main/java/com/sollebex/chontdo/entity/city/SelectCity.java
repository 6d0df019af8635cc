/*
 * Serializable holder for a chosen city and region, each with its code, plus a street id, with
 * plain getters and setters and no validation.
 */
package com.sollebex.chontdo.entity.city;

import java.io.Serializable;

/**
 * 选择的城市和区
 */
public class SelectCity implements Serializable {

    private String city;
    private String cityCode;
    private String region;
    private String regionCode;
    private String streetId;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    @Override
    public String toString() {
        // streetId is left out. City A with code 1 and region B with code 2 gives SelectCity{A(1)
        // B(2)}, and unset fields print as null.
        return "SelectCity{" + city + "(" + cityCode + ") " + region + "(" + regionCode + ")}";
    }
}
