/*
 * Mutable holder for up to three label/value pairs shown in one InfoPanelAdapter row. An empty
 * label tells the adapter's binder to hide that pair, so every field defaults to "" and pairs that
 * are never set stay hidden.
 */
package app.location.panel;

public final class InfoRow {

    public String firstLabel;
    public String firstValue;
    public String secondLabel;
    public String secondValue;
    public String thirdLabel;
    public String thirdValue;

    /**
     * Every field is empty: the first pair shows blank and the other two are hidden until setters
     * fill them.
     */
    public InfoRow() {
        this.firstLabel = "";
        this.firstValue = "";
        this.secondLabel = "";
        this.secondValue = "";
        this.thirdLabel = "";
        this.thirdValue = "";
    }

    public InfoRow(String firstLabel, String firstValue, String secondLabel, String secondValue, String thirdLabel, String thirdValue) {
        this.firstLabel = "";
        this.firstValue = "";
        this.secondLabel = "";
        this.secondValue = "";
        this.thirdLabel = "";
        this.thirdValue = "";
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
    }

    /**
     * Only the first pair is set; the second and third keep "" and stay hidden when bound.
     */
    public InfoRow(String firstLabel, String firstValue) {
        this.firstLabel = "";
        this.firstValue = "";
        this.secondLabel = "";
        this.secondValue = "";
        this.thirdLabel = "";
        this.thirdValue = "";
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
    }

    /**
     * Setters change only the data; the adapter must be notified, as LocationUpdateConsumer does,
     * before the view shows the change.
     */
    public final void setFirstLabel(String value) {
        this.firstLabel = value;
    }

    public final void setFirstValue(String value) {
        this.firstValue = value;
    }

    public final void setSecondLabel(String value) {
        this.secondLabel = value;
    }

    public final void setSecondValue(String value) {
        this.secondValue = value;
    }

    public final void setThirdLabel(String value) {
        this.thirdLabel = value;
    }

    public final void setThirdValue(String value) {
        this.thirdValue = value;
    }
}
