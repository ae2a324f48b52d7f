package app.torvelin.model.state;

import app.torvelin.model.javabean.address.CityListBean;

/**
 * 城市选择状态持有者。
 */
public class CitySelection {

    /**
     * Null until setCity is called, which means no city has been selected.
     */
    private CityListBean.ProvinceEntity.CityEntity city;

    public CityListBean.ProvinceEntity.CityEntity getCity() {
        return city;
    }

    public void setCity(CityListBean.ProvinceEntity.CityEntity city) {
        this.city = city;
    }

}
