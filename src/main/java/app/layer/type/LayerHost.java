/*
 * Empty marker interface; every layer type shown casts its host to MainActivity.
 */
package app.layer.type;

public interface LayerHost {
}
