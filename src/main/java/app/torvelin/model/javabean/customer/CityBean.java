/*
 * Read-only city record with code, name and phone area code, all text and null until filled.
 */
package app.torvelin.model.javabean.customer;

public class CityBean {
    private String cityCode;
    private String cityName;
    private String phoneAreaCode;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }
}
