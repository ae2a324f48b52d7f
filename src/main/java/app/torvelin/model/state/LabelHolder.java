/*
 * Holds one String label, null until setLabel is called.
 */
package app.torvelin.model.state;

public class LabelHolder {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
