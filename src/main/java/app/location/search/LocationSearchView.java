/*
 * Empty view type; callers cast it to LocationSearchFragment to reach the screen.
 */
package app.location.search;

public interface LocationSearchView {
}
