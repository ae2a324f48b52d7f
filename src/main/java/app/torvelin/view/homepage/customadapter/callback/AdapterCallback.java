package app.torvelin.view.homepage.customadapter.callback;

/**
 * 列表项的回调
 */
public interface AdapterCallback {
}
