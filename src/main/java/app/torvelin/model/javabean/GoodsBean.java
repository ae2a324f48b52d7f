package app.torvelin.model.javabean;

/**
 * 商品
 */
public class GoodsBean {
}
