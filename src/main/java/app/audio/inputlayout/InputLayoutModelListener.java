/*
 * Callback through which an implementer receives an InputLayoutModel to apply.
 */
package app.audio.inputlayout;

public interface InputLayoutModelListener {
    void setInputLayoutModel(InputLayoutModel inputLayoutModel);
}
