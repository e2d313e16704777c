/*
 * Holds a coordinate pair and an address, formats the coordinates as text, and encodes the address
 * in Base64 for URLs, while subclasses supply updateAddress. NaN coordinates mark an illegal
 * location, and the getters report them as 0.
 */
package com.velbeno.gifshow.plugin.impl.location;

import android.util.Base64;

import com.velbeno.utility.NumberFormatter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

public abstract class LocationInfo {

    /**
     * Pattern "#" with at most six fraction digits rounds and drops trailing zeros, e.g.
     * 39.9087654 formats as "39.908765" and 116.4 as "116.4".
     */
    protected static final DecimalFormat sCoordinateFormat;
    static {
        sCoordinateFormat = NumberFormatter.newDecimalFormat("#");
        sCoordinateFormat.setMaximumFractionDigits(6);
    }

    public String mCountry;
    public String mProvince;
    public String mCity;
    public String mStreet;
    protected double mLatitude;
    protected double mLongitude;
    protected String mAddress;

    public LocationInfo(double latitude, double longtude) {
        this(latitude, longtude, "");
    }

    public LocationInfo(double latitude, double longtude, String address) {
        super();
        this.mLatitude = latitude;
        this.mLongitude = longtude;
        this.mAddress = address;
    }

    public double getLatitude() {
        // Reports NaN as 0 so formatting and callers always get a number; use isIllegalLocation to
        // tell a real 0 from a missing value.
        return Double.isNaN(mLatitude) ? 0 : mLatitude;
    }

    public double getLongitude() {
        return Double.isNaN(mLongitude) ? 0 : mLongitude;
    }

    /**
     * 格式化 latitude
     */
    public String getLatitudeString() {
        return sCoordinateFormat.format(getLatitude());
    }

    /**
     * 格式化 longitude
     */
    public String getLongitudeString() {
        return sCoordinateFormat.format(getLongitude());
    }

    public String getAddress() {
        return mAddress;
    }

    public boolean isIllegalLocation() {
        // Checks the raw fields rather than the getters, since the getters hide NaN.
        return Double.isNaN(mLatitude) || Double.isNaN(mLongitude);
    }

    public abstract void updateAddress() throws IOException;

    /**
     * Encodes the address as UTF-8 Base64 without line breaks. While that encoding is
     * longer than maxStrLength, it drops the last character of the address and tries again. A
     * maxStrLength of zero or less returns the first encoding; an empty address, or one trimmed to
     * nothing, yields an empty string.
     */
    public String getAddressBase64ForUrl(int maxStrLength) {
        String location = getAddress();
        while (location.length() > 0) {
            String res = Base64.encodeToString(location.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
            if (!(maxStrLength > 0 && res.length() > maxStrLength)) {
                return res;
            }
            location = location.substring(0, location.length() - 1);
        }
        return "";
    }
}
