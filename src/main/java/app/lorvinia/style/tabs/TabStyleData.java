/*
 * Empty serializable type with no fields or methods of its own.
 */
package app.lorvinia.style.tabs;

import java.io.Serializable;

public class TabStyleData implements Serializable {
}
