/*
 * Holds one mutable string key and its value, as used in FieldSpec lookup lists.
 */
package model.config;

public class KeyValuePair {

    public String key;
    public String value;

    public KeyValuePair(String k, String v) {
        this.key = k;
        this.value = v;
    }
}
