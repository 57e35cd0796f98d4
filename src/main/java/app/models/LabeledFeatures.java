package app.models;

import app.model.FieldSpec;

import java.util.List;

/**
 * Base data object for rendered features, their titles and attributes
 */
public class LabeledFeatures {
    public String label;
    public List<FieldSpec> features;

    /**
     * The field list is stored as passed, and the title becomes label.
     */
    public LabeledFeatures(String itemTitle, List<FieldSpec> fields) {

        label = itemTitle;
        features = fields;
    }
}
