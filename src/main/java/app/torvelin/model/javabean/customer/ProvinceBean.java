/*
 * One province, by code and name, with its list of CityBean entries. getCityList hands back the
 * stored list, or null if none was filled.
 */
package app.torvelin.model.javabean.customer;

import java.util.List;

public class ProvinceBean {
    private String provinceCode;
    private String provinceName;
    private List<CityBean> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
