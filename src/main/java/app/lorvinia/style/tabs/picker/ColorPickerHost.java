package app.lorvinia.style.tabs.picker;

import app.lorvinia.style.tabs.TabStyleHost;

public interface ColorPickerHost extends TabStyleHost {
}
