/*
 * Tests the debug tools pages. A DebugModel holding edit, change and button items is passed to
 * DebugToolSecondPageActivity.start, and the started intent is built into a page. The page's views
 * open dialogs whose OK and Cancel buttons feed the item callbacks. Callbacks append to the
 * changes list, so each test checks exactly which values reached them and in what order. The page
 * tests run with a Color.parseColor shadow, and the first test expects model creation to throw
 * without it.
 */
package com.xm.ark.debugtools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.landevel.gtsdrain.R;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.*;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.EditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DebugModelItemFac;
import unnamed.EditItemDialog;
import unnamed.SelectDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {
    /** Color.parseColor as if the hidden colour prefix were "#". */
    @Implements(Color.class)
    public static class HashPrefixColor {
        @Implementation
        protected static int parseColor(String hex) {
            // Reads the whole string as base-16 digits and forces full alpha, so "FF0000" becomes
            // 0xFFFF0000.
            return 0xFF000000 | Integer.parseInt(hex, 16);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records every value an item callback receives, rejected ones included; JUnit makes a new
     * instance per test, so each test starts with an empty list.
     */
    private final List<Object> changes = new ArrayList<>();

    @Test
    public void newDebugModelFailsOnTheHiddenColourString() {
        // Without the colour shadow, both overloads are expected to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DebugModel.newDebugModel(app, "a"));
        assertThrows(IllegalArgumentException.class, () -> DebugModel.newDebugModel(app, "a", () -> { }));
    }

    private DebugModel settings() {
        return DebugModel.newDebugModel(app, "Settings")
                .appendItem(new DebugModelItemFac<DebugModelItemEdit.ISettingEdit>().initializeItem(
                        new DebugModelItemEdit(),
                        new DebugModelItemEdit.JumpTestISettingEdit("8080", "edit", "Port", "Port") {
                            // The edit item starts at 8080 and accepts only all-digit values. The
                            // callback records each value before deciding, so rejected input still
                            // lands in changes.
                            public boolean onChangeValue(Context c, String value) {
                                changes.add(value);
                                return value.matches("\\d+");
                            }
                        }))
                .appendItem(new DebugModelItemFac<DebugModelItemChange.ISettingChange>().initializeItem(
                        new DebugModelItemChange(), new DebugModelItemChange.ISettingChange() {
                            public String showTitle() { return "Server"; }
                            // Two choices: test with data 1 and live with data 2. The callback
                            // records the chosen item's data.
                            public List<ExpandItem> expandItems() {
                                return Arrays.asList(new ExpandItem("test", 1), new ExpandItem("live", 2));
                            }
                            public void onChangeValue(Context c, ExpandItem item) { changes.add(item.data()); }
                        }));
    }

    private ViewGroup startedPage() {
        // Builds the page from the application's next started intent, so it must follow a start
        // call; each call consumes one intent.
        Activity page = Robolectric.buildActivity(DebugToolSecondPageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        return page.findViewById(R.id.debug_items);
    }

    private ViewGroup settingsPage() {
        DebugToolSecondPageActivity.start(app, settings());
        return startedPage();
    }

    @Test
    @Config(shadows = HashPrefixColor.class)
    public void buttonItemOpensItsModelsPageListingItsItemsInOrder() {
        DebugModel target = settings();
        DebugModelItemButtonFac fac = new DebugModelItemButtonFac();
        // The button opens target. Clicking it starts another page whose items appear in append
        // order, edit then change.
        DebugModel home = DebugModel.newDebugModel(app, "Home", () -> { }).appendItem(fac.initializeItem(
                new DebugModelItemButtonFac.DebugModelItemButton(), new OpenDebugModelButton(fac, "Open", target, target)));
        DebugToolSecondPageActivity.start(app, home);
        Button button = (Button) startedPage().getChildAt(0);
        assertEquals("Open", button.getText().toString());
        button.performClick();
        ViewGroup items = startedPage();
        assertEquals(2, items.getChildCount());
        assertTrue(items.getChildAt(0) instanceof EditItemView);
        assertTrue(items.getChildAt(1) instanceof ChangeItemView);
    }

    /**
     * Opens the edit dialog and returns the value it showed before typing, then types the new
     * value and presses the given button; either button must close the dialog.
     */
    private String edit(EditItemView view, String value, int button) {
        view.performClick();
        EditItemDialog dialog = (EditItemDialog) ShadowDialog.getLatestDialog();
        String shown = dialog.inputField.getText().toString();
        dialog.inputField.setText(value);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return shown;
    }

    @Test
    @Config(shadows = HashPrefixColor.class)
    public void editOkShowsOnlyAcceptedValuesAndCancelChangesNothing() {
        EditItemView view = (EditItemView) settingsPage().getChildAt(0);
        // abc is rejected, so the next dialog still shows 8080, and 9090 is accepted. Cancel with
        // 7070 leaves 9090 and never calls the callback.
        assertEquals("8080", edit(view, "abc", R.id.debug_ok));
        assertEquals("8080", edit(view, "9090", R.id.debug_ok));
        assertEquals("9090", edit(view, "7070", R.id.debug_cancel));
        assertEquals("9090", view.valueText.getText().toString());
        assertEquals(Arrays.asList("abc", "9090"), changes);
    }

    @Test
    @Config(shadows = HashPrefixColor.class)
    public void selectOkHandsTheChosenItemOverAndCancelChangesNothing() {
        ChangeItemView view = (ChangeItemView) settingsPage().getChildAt(1);
        // Position 1 selects the live item. OK shows its title and data on two lines and passes
        // data 2 to the callback, while Cancel adds nothing.
        view.performClick();
        SelectDialog dialog = (SelectDialog) ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.debug_list)).performItemClick(null, 1, 1);
        dialog.findViewById(R.id.debug_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("live\n2", view.selectedValueText.getText().toString());
        view.performClick();
        dialog = (SelectDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.debug_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(2), changes);
    }
}
