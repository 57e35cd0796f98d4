/*
 * Map tool that can be activated on a host and supplies an icon drawable.
 */
package app.layer.type;

public abstract class LayerTypeHandler extends MapTool {

  public abstract void onActivate(LayerHost host);

  public abstract int getIconRes();
}
