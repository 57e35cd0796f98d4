package app.input.validation;

public final class ValidationResult {
    public String text;
    public boolean isValid;

    // The normalizer that created the result is not stored.
    public ValidationResult(InputNormalizer normalizer, boolean isValid, String inputModelText) {
        // InputNormalizer passes true here when it rewrote the text.
        this.isValid = isValid;
        this.text = inputModelText;
    }
}
