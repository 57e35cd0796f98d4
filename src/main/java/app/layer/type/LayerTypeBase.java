/*
 * Adds edit, style and info actions and drawables for the add, remove and help buttons.
 */
package app.layer.type;

public abstract class LayerTypeBase extends LayerTypeHandler {
  public abstract void onEdit(LayerHost host);
  public abstract void onStyle(LayerHost host);
  public abstract int getAddRes();
  public abstract int getRemoveRes();
  public abstract int getHelpRes();
  public abstract void onInfo(LayerHost host);
}
