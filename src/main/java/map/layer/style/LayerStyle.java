/*
 * Abstract per-layer style state: default, selected and custom colors, a custom-color flag, symbol
 * name, sizes and an applied thematic model. The short constructor sets only the name and default
 * color, copies the default into the custom color and installs an empty thematic model; the full
 * constructor stores every value as given. Callers resolve the effective color through
 * getSelectedOrDefaultColor and detect thematic styling through hasAppliedThematicModel.
 */
package map.layer.style;

abstract public class LayerStyle {
    private String mSelectedSymbolDrawableResourceName;
    private String mLayerName;
    private Integer mSelectedSizePixels;
    /**
     * Neither constructor sets this, so it stays 0 until setDefaultSizePixels runs.
     */
    private int mDefaultSizePixels;

    /**
     * Null means no color was chosen, and getSelectedOrDefaultColor then falls back to the default
     * color.
     */
    private Integer mSelectedColor = null;

    //color style
    private int mDefaultColor;
    private int mCustomColor;
    private boolean mIsCustomColorSelected;

    //thematic color style
    private AppliedThematicModel mAppliedThematicModel;

    /**
     * Every field is an empty string, so hasAppliedThematicModel returns false for it.
     */
    public static AppliedThematicModel emptyThematicModel() {
        return new AppliedThematicModel("", "", "", "", "");
    }

    public LayerStyle(String layerName, int defaultColor) {
        this.mLayerName = layerName;
        this.mDefaultColor = defaultColor;
        this.mCustomColor = defaultColor;
        this.mIsCustomColorSelected = false;
        this.mAppliedThematicModel = emptyThematicModel();
    }

    public LayerStyle(String layerName, int defaultColor, Integer selectedColor, int customColor,
                      boolean isCustomColorSelected, String symbolDrawableResourceName,
                      Integer selectedSizePixels, AppliedThematicModel appliedThematicModel) {
        this.mLayerName = layerName;
        this.mDefaultColor = defaultColor;
        this.mSelectedColor = selectedColor;
        this.mCustomColor = customColor;
        this.mIsCustomColorSelected = isCustomColorSelected;
        this.mSelectedSymbolDrawableResourceName = symbolDrawableResourceName;
        this.mSelectedSizePixels = selectedSizePixels;
        this.mAppliedThematicModel = appliedThematicModel;
    }

    public int getCustomColor() {
        return mCustomColor;
    }

    public int getDefaultColor() {
        return mDefaultColor;
    }

    public int getDefaultSizePixels() {
        return mDefaultSizePixels;
    }

    public String getLayerName() {
        return mLayerName;
    }

    public Integer getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * With no selected color and default 0xFF0000FF, this returns 0xFF0000FF; any selected color
     * takes precedence.
     */
    public int getSelectedOrDefaultColor() {
        return mSelectedColor == null ? mDefaultColor : mSelectedColor.intValue();
    }

    public Integer getSelectedSizePixels() {
        return mSelectedSizePixels;
    }

    public String getSelectedSymbolDrawableResourceName() {
        return mSelectedSymbolDrawableResourceName;
    }

    public AppliedThematicModel getThematicModel() {
        return mAppliedThematicModel;
    }

    public boolean hasAppliedThematicModel() {
        // Checks only thematicType: the model must be non-null and its type non-null and
        // non-empty.
        return mAppliedThematicModel != null && mAppliedThematicModel.thematicType != null && !mAppliedThematicModel.thematicType.isEmpty();
    }

    public boolean isCustomColorSelected() {
        return mIsCustomColorSelected;
    }

    public void setDefaultSizePixels(int size) {
        mDefaultSizePixels = size;
    }
}
