/*
 * A plain, mutable holder of a place's address parts and its latitude and longitude.
 */
package com.kwai.kanas.location;

/**
 * A place reported with events.
 */
public class Location {
  public String mCountry;
  public String mProvince;
  public String mCity;
  public String mCounty;
  public String mStreet;
  public double mLatitude;
  public double mLongitude;
}
