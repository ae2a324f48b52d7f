/*
 * Gives buttons a rounded GradientDrawable background with a 1-pixel border and sets their text
 * colour, using one shared instance. Each public method only picks the fill, border and text
 * colours and hands them to style(). style() builds a new drawable on every call, so no two
 * buttons share a background.
 */
package app.torvelin.navigation;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import app.torvelin.R;

/**
 * 按钮样式：圆角底色与文字颜色
 */
public final class ButtonStyler {
    private static final ButtonStyler INSTANCE = new ButtonStyler();

    private ButtonStyler() {
    }

    public static ButtonStyler getInstance() {
        return INSTANCE;
    }

    /** 不可用状态：给定底色，浅色文字 */
    public void setDefaultStyle(Button button, int radius, int color) {
        // The border uses the fill colour so it blends in, and the text is fixed to white.
        style(button, radius, color, color, Color.WHITE);
    }

    /** 可用状态：主题色（颜色资源）底色，白色文字 */
    public void setMainColorStyle(Button button, int radius, int colorRes) {
        // colorRes is a resource id, not a colour value. It is resolved against the button's own
        // context before use.
        int color = ContextCompat.getColor(button.getContext(), colorRes);
        style(button, radius, color, color, Color.WHITE);
    }

    /** 取消按钮：白底灰边，深色文字 */
    public void applyCancelStyle(Button button, int radius) {
        // The border and text colours come from the divider_color and text_color resources of the
        // button's context.
        style(button, radius, Color.WHITE, ContextCompat.getColor(button.getContext(), R.color.divider_color),
                ContextCompat.getColor(button.getContext(), R.color.text_color));
    }

    /** 确认按钮：主题色底，白色文字 */
    public void applyConfirmStyle(Button button, int radius) {
        setMainColorStyle(button, radius, R.color.main_color);
    }

    private void style(Button button, int radius, int fill, int stroke, int textColor) {
        GradientDrawable background = new GradientDrawable();
        // The radius is used in pixels exactly as given. It is not converted from dp.
        background.setCornerRadius(radius);
        background.setColor(fill);
        // The border width is a fixed 1 pixel.
        background.setStroke(1, stroke);
        button.setBackground(background);
        button.setTextColor(textColor);
    }
}
