/*
 * Empty interface that declares no methods, so it puts no requirements on implementers.
 */
package app.menu;

public interface ProgressListener {

}
