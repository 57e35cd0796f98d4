package app.map;

/**
 * The view a map presenter draws on, as the location search sees it.
 */
public interface MapDisplay {
}
