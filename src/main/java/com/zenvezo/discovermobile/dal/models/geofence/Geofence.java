/*
 * ORMLite entity for rows of the "geofence_clipped" table, accessed through GeofenceDao and keyed
 * by a Long id. Each geofence holds a name, comments, a buffer value and a visibility flag.
 */
package com.zenvezo.discovermobile.dal.models.geofence;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "geofence_clipped", daoClass = GeofenceDao.class)
public class Geofence {

    /**
     * Only these two column names are public. The id, comments and name names stay private.
     */
    public static final String COLUMN_BUFFER = "buffer";
    public static final String COLUMN_VISIBLE = "visible";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_COMMENTS = "comments";
    private static final String COLUMN_NAME = "name";

    @DatabaseField(columnName = COLUMN_ID, canBeNull = false, id = true)
    private Long id;

    @DatabaseField(columnName = COLUMN_NAME)
    private String name;

    @DatabaseField(columnName = COLUMN_COMMENTS)
    private String comments;

    /**
     * Boxed Double so that a missing database value stays null instead of becoming 0.
     */
    @DatabaseField(columnName = COLUMN_BUFFER)
    private Double buffer;

    /**
     * Primitive field, so a missing value reads as false.
     */
    @DatabaseField(columnName = COLUMN_VISIBLE)
    private boolean visible;


    /**
     * Needed by ORMLite to instantiate rows it reads.
     */
    public Geofence() {
    }

    /**
     * Turns a null buffer into 0, so callers always get a primitive. A stored 0 and a missing
     * value therefore look the same here.
     */
    public double getBuffer() {
        return buffer != null ? buffer : 0;
    }

    public String getComments() {
        return comments;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isVisible() {
        return visible;
    }

    public Geofence(Long id, String name, String comments, Double buffer, boolean visible) {
        this.id = id;
        this.name = name;
        this.comments = comments;
        this.buffer = buffer;
        this.visible = visible;
    }


}
