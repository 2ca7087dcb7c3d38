// Stand-in for Huawei Location Kit's HWLocation, written for this project.
package com.huawei.hms.location;

/** A position with the address found for it (city, province, country may be null). */
public class HWLocation {
    private final double latitude, longitude;
    private final String city, province, countryName;

    public HWLocation(double latitude, double longitude, String city, String province, String countryName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
        this.countryName = countryName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountryName() {
        return countryName;
    }
}
