/*
 * Holds one CityBean reference, null until setCity is called; the setter does not return this.
 */
package app.torvelin.model.state;

import app.torvelin.model.javabean.customer.CityBean;

/**
 * 城市选择状态持有者。
 */
public class CitySelection {

    private CityBean city;

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

}
