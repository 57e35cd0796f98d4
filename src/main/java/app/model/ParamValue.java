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
}
