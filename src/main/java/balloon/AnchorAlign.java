/*
 * Lists the two anchor alignment modes a caller can choose between.
 */
package balloon;

public enum AnchorAlign {
    ALIGN_ANCHOR,
    ALIGN_FIXED
}
