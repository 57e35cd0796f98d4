/*
 * Maps the Thematics table, where each row holds a name key and a required blob of UTF-8 text.
 * getData decodes the blob, and isNotValid rejects a null name or one not starting with an
 * accepted prefix, compared case-insensitively.
 */
package com.zenvezo.discovermobile.dal.models.thematic;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@DatabaseTable(tableName = "Thematics", daoClass = ThematicDao.class)
public class Thematics {

    private static final String COLUMN_TABLE_NAME = "Name";
    private static final String COLUMN_DATA = "Data";

    public static final int THEMATIC_PREFIX_SIZE = 3;
    public static List<String> THEMATIC_NAME_PREFIX = Arrays.asList("mv_",
                                                                    "mr_");

    @DatabaseField(columnName = COLUMN_TABLE_NAME, id = true, canBeNull = false)
    private String name;

    @DatabaseField(columnName = COLUMN_DATA, dataType = DataType.BYTE_ARRAY, canBeNull = false)
    private byte[] data;

    public Thematics() {

    }

    public String getData() {
        // Falls back to an empty string if decoding throws, but Java always supports UTF-8.
        String jsonString = "";
        try {
            jsonString = new String(data, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    public String getName() {
        return name;
    }

    public Thematics( String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    private boolean doesNotHaveCorrectPrefix() {
        // Names shorter than three characters fail at once, which also keeps substring from
        // throwing. "MV_roads" lowercases to "mv_" and passes.
        if (name.length() < THEMATIC_PREFIX_SIZE) {
            return true;
        }
        String prefix = name.substring(0, THEMATIC_PREFIX_SIZE).toLowerCase(Locale.getDefault());
        return !THEMATIC_NAME_PREFIX.contains(prefix);
    }

    public boolean isNotValid() {
        // The null check must run first, because doesNotHaveCorrectPrefix dereferences name.
        return (name == null || doesNotHaveCorrectPrefix());
    }

}
