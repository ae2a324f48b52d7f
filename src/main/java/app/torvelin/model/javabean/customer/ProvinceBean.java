package app.torvelin.model.javabean.customer;

import java.util.List;

public class ProvinceBean {
    private String provinceCode;
    private List<CityBean> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
