/*
 * Empty abstract type taken as the last argument of a FullFlags constructor.
 */
package app.map.tasks;

public abstract class FlagsBase {
}
