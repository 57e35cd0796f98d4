/*
 * Base row holder for the data entry list. It resets a recycled row and fills it from a
 * DataItemModel, while subclasses supply the label, the change listener and view-specific text
 * handling. bind runs its steps in a fixed order. It detaches the subclass listener, unbinds the
 * old model's format rules and blanks the text, sets the label, stores the new model, binds the
 * new rules, shows the value and reattaches the listener.
 */
package app.audio.recorder.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dataentry.model.DataItemModel;
import app.field.UiFieldRules;
import app.ui.field.filter.ValueBinding;
import app.ui.filter.view.ViewControl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * base点击listener，其他子ViewHolder都共有的事件避免重复写相同的代码
 */
public abstract class BaseDataEntryViewHolder extends RecyclerView.ViewHolder implements ViewControl {
    /**
     * Null until the first bind; clearItem and applyListeners treat a null model as having no
     * rules and no value.
     */
    public DataItemModel model;

    public BaseDataEntryViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public void bind(final DataItemModel itemLayoutModel, boolean readOnly) {
        Intrinsics.checkParameterIsNotNull(itemLayoutModel, "itemLayoutModel");
        // Detaching first keeps the text changes made by clearItem and applyListeners from being
        // reported to the subclass listener.
        detachListener();
        // Runs before the model is replaced, so it unbinds the rules of the model this holder
        // showed last; on a first bind there are none and only the text is blanked.
        clearItem();
        setLabel(itemLayoutModel.itemRow.name);

        this.model = itemLayoutModel;
        applyListeners();
        attachListener();
    }

    public Context getItemContext() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        return context;
    }
    
    public abstract void setLabel(String str);

    public void clearItem() {
        List<ValueBinding<Object>> rules;
        UiFieldRules layer = this.model != null ? this.model.layer : null;
        if (layer == null || (rules = layer.formatRules) == null) {
            rules = new ArrayList<>();
        }

        for (ValueBinding<Object> rule : rules) {
            rule.unbind(this);
        }

        setText("");
    }

    public void setDisplayText(String str) {
        setText(str);
    }

    public abstract void detachListener();

    public void applyListeners() {
        List<ValueBinding<Object>> rules;
        UiFieldRules layer = this.model != null ? this.model.layer : null;
        if (layer == null || (rules = layer.formatRules) == null) {
            rules = new ArrayList<>();
        }

        for (ValueBinding<Object> rule : rules) {
            rule.bind(this);
        }
        
        DataItemModel itemLayoutModel = this.model;
        Object value;
        String text;
        // A null model or value shows as an empty string; otherwise toString is used, so a value
        // of 42 shows as "42".
        if (itemLayoutModel == null || (value = itemLayoutModel.value) == null || (text = value.toString()) == null) {
            text = "";
        }
        setDisplayText(text);
    }

    public abstract void attachListener();
}
