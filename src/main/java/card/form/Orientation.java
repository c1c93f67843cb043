/*
 * Two layout orientations, each paired with the lowercase string held in value.
 */
package card.form;

public enum Orientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    public String value;

    Orientation(String val) {
        this.value = val;
    }

    public String getValue() {
        return this.value;
    }
}
