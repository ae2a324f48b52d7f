/*
 * Carries one cart entry's status code, text attributes and an optional ShopItem. The status is
 * fixed by the constructor, and every other field is set through chained setters that return this,
 * so new CartItemState(s).setName(n).setColor(c) builds an entry in one expression.
 */
package app.torvelin.model.state;

import app.torvelin.model.javabean.scan.ShopItem;

/**
 * 购物车条目状态持有者。
 */
public class CartItemState {

    /**
     * Status values are consecutive ints from 0x00 to 0x04, and the constructor stores whatever
     * int it gets without checking it against them.
     */
    public static final int MODE_0 = 0x00;
    public static final int MODE_1 = 0x01;
    public static final int MODE_2 = 0x02;
    public static final int MODE_3 = 0x03;
    public static final int MODE_STORE_CHANGED = 0x04;

    /**
     * Public and non-final, so it can be changed directly even though no setter exists; the
     * constructor always overwrites the -1 initializer.
     */
    public int status = -1;
    /**
     * name, color, size, note and remark start as empty strings, while code, label and item start
     * as null until set.
     */
    private String name = "";
    private String color = "";
    private String size = "";
    private String note = "";
    private String remark = "";
    private String code;
    private String label;

    private ShopItem item;

    public CartItemState(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public CartItemState setName(String name) {
        this.name = name;
        return this;
    }

    public String getColor() {
        return color;
    }

    public CartItemState setColor(String color) {
        this.color = color;
        return this;
    }

    public String getSize() {
        return size;
    }

    public CartItemState setSize(String size) {
        this.size = size;
        return this;
    }

    public String getNote() {
        return note;
    }

    public CartItemState setNote(String note) {
        this.note = note;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public CartItemState setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getCode() {
        return code;
    }

    public CartItemState setCode(String code) {
        this.code = code;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public CartItemState setLabel(String label) {
        this.label = label;
        return this;
    }

    public ShopItem getItem() {
        return item;
    }

    public CartItemState setItem(ShopItem item) {
        this.item = item;
        return this;
    }

}
