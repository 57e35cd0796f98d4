package app.model;

public class ParamValue {

    public String name;
    public String value;

    public ParamValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The constants call equals, so a null name or value yields false.
     */
    public boolean isAudio() {
        return "Parameter".equals(this.name) && "Audio".equals(this.value);
    }

    public boolean isPhoto() {
        return "Parameter".equals(this.name) && "Photo".equals(this.value);
    }

    /**
     * An "Enabled" entry set to false locks the field against editing.
     */
    public boolean isReadOnly() {
        return "Enabled".equals(this.name) && "false".equalsIgnoreCase(this.value);
    }

    /**
     * A "Parameter" entry other than Photo or Audio names a value the app fills in itself (GPS
     * fix, current date, map position, code...).
     */
    public boolean isCalculated() {
        return "Parameter".equals(this.name) && !isPhoto() && !isAudio();
    }
}
