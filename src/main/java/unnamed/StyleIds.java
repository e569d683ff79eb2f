/*
 * Holds integer style resource IDs as mutable static fields.
 */
package unnamed;

public final class StyleIds {
    public static int CustomAlertDialog = 2132017458;
    public static int Theme_Commons = 2132017740;
    public static int myEditText = 2132018329;
}
