/*
 * Marker type for the presenter's selected result row; declares nothing.
 */
package app.location.search;

public interface SearchResultHolder {

}
