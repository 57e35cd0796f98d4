/*
 * Member-less state type that FeatureHolder stores.
 */
package app.ui.state;

public interface FeatureState {
}
