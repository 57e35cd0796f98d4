/*
 * Member-free type for a position provider; ToolController casts it to LocationController to use
 * it.
 */
package app.tools.position;

public interface PositionSource {

}
