/*
 * Holds four independent nullable strings, filled either all at once through the four-argument
 * constructor or one at a time through setters.
 */
package app.torvelin.model.state;

/**
 * 四值元组容器。
 */
public class ValueQuad {

    private String value1;
    private String value2;
    private String value3;
    private String value4;

    /**
     * Leaves all four values null, for callers that fill them later through the setters.
     */
    public ValueQuad() {
    }

    /**
     * Assigns the arguments in order, so new ValueQuad(a, b, c, d) makes getValue1() return a and
     * getValue4() return d.
     */
    public ValueQuad(String value1, String value2, String value3, String value4) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }
}
