/*
 * Empty abstract base for the parameters passed to LayerLoadTask's constructor.
 */
package app.layer.ui;

public abstract class LayerLoadParams {
}
