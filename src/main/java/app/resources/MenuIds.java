/*
 * Holds integer identifiers for two menu resources, read by constant name.
 */
package app.resources;

public abstract class MenuIds {
    public static final int odaas_menu_action_bar = 2131623938;
    public static final int odaas_menu_attachment = 2131623939;
}
