/*
 * Plain mutable holder for one place: latitude and longitude as doubles, plus name, address,
 * country, province and city strings, all public fields with no checks.
 */
package com.velbeno.gifshow.log.page;

public final class LocationInfo {

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 位置名称
     */
    public String name;

    /**
     * 地址
     */
    public String address;

    /**
     * 地址所在国家
     */
    public String country;

    /**
     * 地址所在省（省/直辖市/自治区）
     */
    public String province;

    /**
     * 地址所在城市
     */
    public String city;
}
