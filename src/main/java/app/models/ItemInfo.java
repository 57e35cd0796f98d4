/*
 * Holds an item's name, code and summary; name comes from itemName, while the first name argument
 * and datetime are not stored.
 */
package app.models;

import java.util.Date;

public class ItemInfo {
    public String name;
    public Integer code;
    public String summary;

    public ItemInfo(String name, Date datetime, Integer code, String itemName, String summary) {
        this.code = code;
        this.name = itemName;
        this.summary = summary;
    }
}
