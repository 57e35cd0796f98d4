package app.storage.copy;

/**
 * Reasons a copy can fail, NOT_ENOUGH_SPACE or UNK; FailureResult carries one.
 */
public enum CopyFailReason {

    NOT_ENOUGH_SPACE,

    UNK
}
