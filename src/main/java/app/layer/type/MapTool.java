/*
 * Serializable base for map tools, each giving a name resource, the geometry types it supports and
 * a priority.
 */
package app.layer.type;

import java.io.Serializable;

import app.models.GeometryType2;

public abstract class MapTool implements Serializable {
    public abstract int getNameRes();
    public abstract boolean supports(GeometryType2 type);
    public abstract int getPriority();

}
