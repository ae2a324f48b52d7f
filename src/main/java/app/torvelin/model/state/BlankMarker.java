package app.torvelin.model.state;

/**
 * 无字段的标记类。
 */
public class BlankMarker {
}
