/*
 * Mutable holder for one FeatureState, null until assigned.
 */
package app.ui.state;

public final class FeatureHolder {
    public FeatureState state;
}
