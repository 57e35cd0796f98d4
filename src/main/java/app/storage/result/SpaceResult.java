package app.storage.result;

/**
 * Two-valued result, SUCCESS or NOT_ENOUGH_SPACE.
 */
public enum SpaceResult {

    SUCCESS,
    NOT_ENOUGH_SPACE;

    private SpaceResult() {
    }
}
