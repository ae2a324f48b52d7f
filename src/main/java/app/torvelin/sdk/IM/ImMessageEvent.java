package app.torvelin.sdk.IM;

/**
 * 客服消息数变化
 */
public class ImMessageEvent {
}
