/*
 * Empty interface that declares no methods or constants.
 */
package app.map;

public interface DigitiseSessionTag {
}
