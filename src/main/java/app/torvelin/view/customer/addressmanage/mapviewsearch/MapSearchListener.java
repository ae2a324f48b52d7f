package app.torvelin.view.customer.addressmanage.mapviewsearch;

/**
 * 地图搜索的监听
 */
public interface MapSearchListener {
}
