/*
 * Pairs a layer id with a name, storing an empty string when the name is null.
 */
package app.map;

public final class NamedLayerId {
    public long id;
    public String name;

    public NamedLayerId(long id, String name) {
        if(name == null) {
            name = "";
        }
        this.id = id;
        this.name = name;
    }
}
