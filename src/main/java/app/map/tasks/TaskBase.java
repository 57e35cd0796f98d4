/*
 * Empty abstract type taken as the last argument of LayerSaveTask's constructor.
 */
package app.map.tasks;

public abstract class TaskBase {
}
