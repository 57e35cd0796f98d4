/*
 * Activity reference the controllers hold and cast to MainActivity; it adds no members to
 * PathLineActionHost.
 */
package app.location.map;

import app.path.created.PathLineActionHost;

public interface ActivityRef extends PathLineActionHost {
}
