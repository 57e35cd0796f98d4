package app.location.search;

import androidx.fragment.app.Fragment;

import app.parameters.FieldType2;

import com.zenvezo.discovermobile.R;

import java.util.List;

/**
 * Container for the data {@link LocationInputFactory} needs to build an input layout model.
 */
public final class LocationSearchRequest {

    public final List<String> lookupValues;
    public final boolean exact;

    public final String layerName;
    public final String nullLabel;
    public final String selectPrompt;
    public final String defaultValue;

    public FieldType2 type;
    public final FieldType2 defaultType;
    public String value;

    /**
     * Constructor for construction of input layout.
     *
     * @param lookupValues {@link List} of valid values available
     * @param type field type, {@code null} falls back to the default type
     * @param locationSearchSelector selector providing the layer name resource
     * @param exact flag for exact selection or choose one input layout updates
     * @param stringGenerator view used to resolve string resources, may be {@code null}
     */
    public LocationSearchRequest(final List<String> lookupValues, final FieldType2 type,
        final LocationSearchSelector locationSearchSelector, final boolean exact,
        final LocationSearchView stringGenerator) {

        super();

        this.lookupValues = lookupValues;
        this.type = type;
        this.exact = exact;
        // Text is the fallback when the caller passes null, so type is never null after
        // construction.
        this.defaultType = FieldType2.TEXT;

        if (this.type == null) {
            this.type = defaultType;
        }

        // Without a view all three strings are empty, so the hint, null label and layer name
        // display nothing.
        this.selectPrompt = stringGenerator != null
                ? ((Fragment) stringGenerator).getString(R.string.select_a_value)
                : "";

        this.nullLabel = stringGenerator != null
                ? ((Fragment) stringGenerator).getString(R.string.none)
                : "";

        this.layerName = stringGenerator != null
                ? ((Fragment) stringGenerator).getString(locationSearchSelector.nameResId)
                : "";

        // The first lookup value becomes the default. An empty list gives an empty default, which
        // createValueSource replaces with the null label.
        this.defaultValue = this.hasLookupValues() ? lookupValues.get(0) : "";
    }

    /**
     * Getter for the absence or presence of valid values for lookup.
     *
     * @return flag indicating whether there are values available
     */
    public final boolean hasLookupValues() {
        // lookupValues must not be null; the constructor calls this method too.
        return this.lookupValues.size() > 0;
    }
}
