/*
 * Keeps the map screen's chosen city and region, whether that city is where the device is, and two
 * coordinate pairs: one for the point being edited and one plain. Only the city, the region and
 * the current-city flag have setters; the four coordinates have getters only.
 */
package app.torvelin.model.javabean.found;

/**
 * 地图的所选地区与位置
 */
public class MapInfoBean {
    private String selectedCity;
    private String selectedRegionName;
    /**
     * A coordinate that was never filled reads 0.0, which is also a real coordinate, so zero
     * cannot mark an unset value.
     */
    private double editingLatitude;
    private double editingLongitude;
    /** 所选城市即当前定位所在城市 */
    private boolean currentCity;
    private double latitude;
    private double longitude;

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public String getSelectedRegionName() {
        return selectedRegionName;
    }

    public void setSelectedRegionName(String selectedRegionName) {
        this.selectedRegionName = selectedRegionName;
    }

    public double getEditingLatitude() {
        return editingLatitude;
    }

    public double getEditingLongitude() {
        return editingLongitude;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
