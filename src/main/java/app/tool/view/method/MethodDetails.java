/*
 * Supplies the string resource id used as a measuring method's display name.
 */
package app.tool.view.method;

public interface MethodDetails {
    int getNameResId();
}
