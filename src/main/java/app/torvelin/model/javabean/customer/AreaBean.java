/*
 * Read-only list of top-level areas, each holding only its name.
 */
package app.torvelin.model.javabean.customer;

import java.util.List;

/**
 * 一级区域列表
 */
public class AreaBean {
    private List<Area> areaList;

    public List<Area> getAreaList() {
        return areaList;
    }

    public static class Area {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }
    }
}
