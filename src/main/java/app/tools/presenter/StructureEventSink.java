/*
 * Member-free interface that ToolController implements as a type marker.
 */
package app.tools.presenter;

public interface StructureEventSink {
}
