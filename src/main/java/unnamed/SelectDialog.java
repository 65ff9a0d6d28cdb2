/*
 * A single-choice dialog on the debug layout: the input is hidden, and the expand items fill a
 * list where taps move a checked index. Cancel and OK go to listeners that receive this dialog and
 * can read its adapter, items and callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.landevel.gtsdrain.R;
import com.xm.ark.debugtools.dialog.SelectDialogCancelListener;
import com.xm.ark.debugtools.dialog.SelectDialogOkListener;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class SelectDialog extends Dialog {
    public final ItemCallback callback;
    public final ItemAdapter adapter;
    private final List<ExpandItem> items;

    public SelectDialog(Context context, String title, List<ExpandItem> items, ItemCallback callback) {
        super(context);
        this.items = items;
        this.callback = callback;
        setTitle(title);
        setContentView(R.layout.debug_dialog);
        // The layout is shared with EditItemDialog, and this dialog uses only the list.
        findViewById(R.id.debug_input).setVisibility(View.GONE);
        adapter = new ItemAdapter(context, items);
        ListView list = findViewById(R.id.debug_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only the index changes here; after refresh, getView redraws every row's check mark
            // from it.
            adapter.selectedIndex = position;
            adapter.refresh();
        });
        findViewById(R.id.debug_cancel).setOnClickListener(new SelectDialogCancelListener(this));
        findViewById(R.id.debug_ok).setOnClickListener(new SelectDialogOkListener(this));
    }

    /**
     * Static accessor for the private list, used by listeners outside this class.
     */
    public static List<ExpandItem> getItems(SelectDialog dialog) {
        return dialog.items;
    }

    public interface ItemCallback {
    }

    public static class ItemAdapter extends ArrayAdapter<ExpandItem> {
        /**
         * Starts at 0, so the first item shows as checked before any tap; an empty list leaves
         * nothing checked.
         */
        public int selectedIndex;

        ItemAdapter(Context context, List<ExpandItem> items) {
            super(context, android.R.layout.simple_list_item_single_choice, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The root of the single-choice row layout is a CheckedTextView, which is why the cast
            // holds. The text set by the base adapter is replaced with showTitle.
            CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
            view.setText(getItem(position).showTitle());
            // The check state comes from selectedIndex rather than the ListView's choice mode, so
            // recycled rows always match the index.
            view.setChecked(position == selectedIndex);
            return view;
        }

        public void refresh() {
            notifyDataSetChanged();
        }
    }
}
