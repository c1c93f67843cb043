package card.form;

/**
 * Each incoming element will need a specific type;
 * This will help facilitate the creation of UI where a form can be populated
 *
 *
 */
public enum ElementType {

    /**
     * Wire string for each element kind; several are in camel case, so match on value, not name().
     */
    TEXT("text"),
    LINK("link"),
    MEDIA("media"),
    ACTION("action"),
    SINGLE_SELECT("singleSelect"),
    MULTI_SELECT("multiSelect"),
    DATE_PICKER("datePicker"),
    TIME_PICKER("timePicker"),
    TOGGLE("toggle"),
    TEXT_INPUT("textInput"),
    NUMBER_INPUT("numberInput");

    public String value;

    private ElementType(String val) {
        this.value = val;
    }

    public String getValue() {
        return this.value;
    }
}
