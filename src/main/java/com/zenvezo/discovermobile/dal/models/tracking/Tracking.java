package com.zenvezo.discovermobile.dal.models.tracking;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A row of the project's Tracking table, where the desktop app keeps GPS tracking; the mobile
 * app only checks that the table exists before it offers tracking.
 */
@DatabaseTable(tableName = "Tracking", daoClass = TrackingDao.class)
public class Tracking {
    public static final String COLUMN_ID = "id";

    @DatabaseField(columnName = COLUMN_ID, id = true)
    private Long id;

    /**
     * Default constructor required by ORMLite.
     */
    public Tracking() {
    }
}
