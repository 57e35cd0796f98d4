package app.location.search;

/**
 * The actions required by the presenter to be implemented by the parent activity.
 */
public interface LocationSearchHost {
}
