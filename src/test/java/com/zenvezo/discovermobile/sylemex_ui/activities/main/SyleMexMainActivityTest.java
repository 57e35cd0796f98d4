package com.zenvezo.discovermobile.sylemex_ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.sylemex_ui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Table mode (non-spatial) on the demo project's attribute table sample_register. */
@RunWith(RobolectricTestRunner.class)
public class SyleMexMainActivityTest {

    private ActivityController<SyleMexMainActivity> controller;

    private SyleMexMainActivity openTableMode() {
        MainScreen.openDemoProject();
        controller = Robolectric.buildActivity(SyleMexMainActivity.class).setup();
        MainScreen.settle();
        return controller.get();
    }

    /** The screen's observers of the app-wide selections end with it, as when the user leaves. */
    @After
    public void closeTableMode() {
        controller.pause().stop().destroy();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** D6: the selected table's header shows its columns, and each row its number and values. */
    @Test
    public void browsesTheAttributeTable() {
        SyleMexMainActivity activity = openTableMode();

        assertEquals("sample_register", ((TextView) activity.findViewById(R.id.layer_name)).getText().toString());
        List<String> header = texts(activity.findViewById(R.id.layer_items_row), new ArrayList<>());
        assertTrue(header.toString(), header.contains("sample_id") && header.contains("weight_kg"));
        assertTrue(!header.contains("dm_disc_mobile_id"));
        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);
        assertEquals(3, rowNumbers.getAdapter().getItemCount());
        List<String> content = texts(activity.findViewById(R.id.content_recycler_view), new ArrayList<>());
        assertTrue(content.toString(), content.contains("S-1003"));
    }

    /** The form's text box whose hint is the given column name. */
    private static TextView field(View view, String column) {
        if (view instanceof TextInputLayout && column.contentEquals(((TextInputLayout) view).getHint())) {
            return ((TextInputLayout) view).getEditText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = field(((ViewGroup) view).getChildAt(i), column);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The toolbar's add, a value typed into the new row's form, and save. */
    private static void addRow(SyleMexMainActivity activity, String sampleId) {
        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();
        field(activity.findViewById(R.id.data_entry_container), "sample_id").setText(sampleId);
        activity.findViewById(R.id.right_button).performClick();
        MainScreen.settle();
    }

    /** D7: a row added through the form is stored and listed after the others. */
    @Test
    public void addsARowThroughTheForm() {
        SyleMexMainActivity activity = openTableMode();

        addRow(activity, "S-2001");

        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);
        assertEquals(4, rowNumbers.getAdapter().getItemCount());
        List<String> content = texts(activity.findViewById(R.id.content_recycler_view), new ArrayList<>());
        assertTrue(content.toString(), content.contains("S-2001"));
    }

    /** D2: a new row's form pre-fills the date field that has the CurrentDate rule with today. */
    @Test
    public void prefillsTheCurrentDate() {
        SyleMexMainActivity activity = openTableMode();

        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        TextView collected = field(activity.findViewById(R.id.data_entry_container), "collected");
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                collected.getText().toString());
        assertEquals("", field(activity.findViewById(R.id.data_entry_container), "site_id").getText().toString());
    }

    /** D3: the pick-list field offers the project's SampleType entries. */
    @Test
    public void offersThePickList() {
        SyleMexMainActivity activity = openTableMode();

        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        AutoCompleteTextView sampleType = (AutoCompleteTextView) field(activity.findViewById(R.id.data_entry_container), "sample_type");
        ListAdapter choices = sampleType.getAdapter();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < choices.getCount(); i++) {
            entries.add(String.valueOf(choices.getItem(i)));
        }
        assertEquals(entries.toString(), 3, entries.size());
        assertTrue(entries.toString(), entries.get(0).contains("Rock chip") && entries.get(2).contains("Stream sediment"));
    }

    /** D4: the integer field refuses a number past the integer range and keeps the last one. */
    @Test
    public void integerFieldRefusesOutOfRange() {
        SyleMexMainActivity activity = openTableMode();

        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        TextView id = field(activity.findViewById(R.id.data_entry_container), "id");
        id.setText("12");
        id.setText("2147483648");
        assertEquals("12", id.getText().toString());
    }

    /** D8: a row added here, selected, then the toolbar's delete and the dialog's yes remove it. */
    @Test
    public void deletesTheSelectedRow() {
        SyleMexMainActivity activity = openTableMode();
        addRow(activity, "S-2002");
        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);

        rowNumbers.getChildAt(3).performClick();
        activity.findViewById(R.id.delete_item).performClick();
        MainScreen.answerDialog();

        assertEquals(3, rowNumbers.getAdapter().getItemCount());
        List<String> content = texts(activity.findViewById(R.id.content_recycler_view), new ArrayList<>());
        assertTrue(content.toString(), content.contains("S-1003") && !content.contains("S-2002"));
    }
}
