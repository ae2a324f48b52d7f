package app.torvelin.model.javabean.productDetail;

/**
 * 关闭已打开的商品详情页
 */
public class CloseProductDetailEvent {
}
