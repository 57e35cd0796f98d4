package lib.vendor.common.settings.data.model.modes;

/**
 * A pair of mode settings. EnumTables.resolveMode combines them: a primary mode of 2 turns the
 * secondary mode on, and a secondary mode of 2 then selects the third combined mode.
 */
public class ModeConfig {
    public int primaryMode;
    public int secondaryMode;

    public ModeConfig(int primaryMode, int secondaryMode) {
        this.primaryMode = primaryMode;
        this.secondaryMode = secondaryMode;
    }
}
