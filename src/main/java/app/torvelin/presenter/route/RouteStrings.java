/*
 * Holds the Chinese words used to build route and navigation text, from distance units to step and
 * transit labels.
 */
package app.torvelin.presenter.route;

/**
 * 导航字符常量
 */

public class RouteStrings {

    /**
     * UNIT_KM and UNIT_M are the kilometre and metre units; the other constants are single words
     * or short phrases such as walk, board, alight and arrive.
     */
    public static final String UNIT_KM = "公里";
    public static final String UNIT_M = "米";
    public static final String WALK = "步行";
    public static final String GO_TO = "去往";
    public static final String STATION = "车站";
    public static final String DESTINATION = "目的地";
    public static final String ORIGIN = "出发地";
    public static final String ABOUT = "大约";
    public static final String DIRECTION = "方向";
    public static final String BOARD = "上车";
    public static final String ALIGHT = "下车";
    public static final String STOP = "站";
    public static final String CROSSING = "交叉路口";
    public static final String CATEGORY = "类别";
    public static final String ADDRESS = "地址";
    public static final String PREV_STEP = "上一步";
    public static final String NEXT_STEP = "下一步";
    public static final String BUS = "公交";
    public static final String RIDE = "乘车";
    public static final String ARRIVE = "到达";
}
