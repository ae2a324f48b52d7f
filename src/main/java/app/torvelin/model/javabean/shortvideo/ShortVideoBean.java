package app.torvelin.model.javabean.shortvideo;

/**
 * 短视频
 */
public class ShortVideoBean {
}
