package app.torvelin.model.javabean.shopcart;

import java.io.Serializable;

/**
 * 同城配送信息
 */
public class CityDeliveryBean implements Serializable {
}
