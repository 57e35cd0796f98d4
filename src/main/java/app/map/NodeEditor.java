package app.map;

/**
 * Edits the nodes of one shape on the map.
 */
public interface NodeEditor {

    /** The shape whose nodes are being edited, or null while none is. */
    Object getCurrentShape();
}
