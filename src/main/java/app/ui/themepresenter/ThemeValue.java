/*
 * Serializable pair of a legend colour and the label text drawn beside it.
 */
package app.ui.themepresenter;

import java.io.Serializable;

public class ThemeValue implements Serializable
{
    public Integer color;
    public String value;

    public ThemeValue(Integer color, String value)
    {
        this.color = color;
        this.value = value;
    }
}
