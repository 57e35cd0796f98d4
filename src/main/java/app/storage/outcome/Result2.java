package app.storage.outcome;

/**
 * Success flag plus payload; FileResult holds a File, FailureResult a CopyFailReason.
 */
public interface Result2<T> {

    public boolean isSuccess();

    public T getValue();
}
