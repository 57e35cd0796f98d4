package app.map.copy;

/**
 * Target that the map fragment is given while items are being copied.
 */
public interface CopyItemTarget {


}
