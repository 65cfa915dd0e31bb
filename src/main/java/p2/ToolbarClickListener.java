/*
 * Handles clicks on the Word editor's top bar and toolbar. The code fixed at construction picks
 * one action in onClick. Each action does one of four things: calls an activity helper, runs
 * script in the page, inserts HTML at the caret, or builds a picker sheet. A sheet's item
 * listeners close it through a shared one-element holder that is filled after ActionDialog.open
 * returns.
 */
package p2;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;
import com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor;

import ads.callback.AdEventDispatcher;
import app.excel.listener.ExcelCellMenuListener;
import dialog.ActionDialog;
import util.ToastUtils;

/**
 * Word 编辑页顶栏与工具栏按钮的点击分发。
 * Codes: 0 and 1 zoom out / in, 2 closes search, 3 back, 4 save (after a reward ad), 5 toggles
 * search, 6 format painter, 7 checkbox, 8 LaTeX, 9 font, 10 size, 11 heading, 12 and 13 text and
 * highlight colour, 14 table, 15 image, 16 link (address sheet), 17 radio.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * One empty table cell; the non-breaking space gives it content, so it does not collapse.
     */
    private static final String CELL = "<td>&nbsp;</td>";
    /**
     * A three-cell row, so case 14 inserts a table of 3 rows by 3 columns.
     */
    private static final String ROW = "<tr>" + CELL + CELL + CELL + "</tr>";

    public final WordEditorActivity activity;
    public final int code;

    public ToolbarClickListener(WordEditorActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // An unknown code falls through to default and does nothing.
        switch (code) {
            case 0:
                // Steps down by 0.1 from the current level, e.g. 1.0 to 0.9. Float steps are
                // inexact, so ten steps of 0.1 do not land exactly on 1.0.
                activity.applyZoom(activity.zoomLevel - 0.1f);
                return;
            case 1:
                activity.applyZoom(activity.zoomLevel + 0.1f);
                return;
            case 2:
                activity.binding.searchBar.setVisibility(View.GONE);
                // The keyword watcher then searches for "", which clears the highlights.
                activity.binding.etKeyword.setText("");
                return;
            case 3:
                // Exit goes through confirmExit and does not finish directly; ResultHandler
                // carries out the confirmation's save and discard choices.
                activity.confirmExit();
                return;
            case 4:
                // onRewardEnd (kind is not read there) takes the page's HTML into HtmlResultCallback.
                OutRewardAdProcessor.showRewardAd(activity, "word_save", new AdEventDispatcher(activity, 3));
                return;
            case 5:
                // Reads the bar's own visibility, so the view itself is the only record of whether
                // search is open.
                boolean shown = activity.binding.searchBar.getVisibility() == View.VISIBLE;
                activity.binding.searchBar.setVisibility(shown ? View.GONE : View.VISIBLE);
                // Hiding the bar also clears the keyword.
                if (shown) activity.binding.etKeyword.setText("");
                else activity.binding.etKeyword.requestFocus();
                return;
            case 6:
                // The badge's visibility is the painter's on/off state. The badge, the button, the
                // page and NativeBridge.onFormatPainterApplied must keep it in step.
                boolean on = activity.binding.tvBrushBadge.getVisibility() != View.VISIBLE;
                activity.binding.tvBrushBadge.setVisibility(on ? View.VISIBLE : View.GONE);
                WordEditorActivity.applyActiveState(activity, activity.formatPainter, on);
                // Concatenating the boolean gives setFormatPainter(true) or
                // setFormatPainter(false).
                activity.runScript("setFormatPainter(" + on + ")");
                ToastUtils.showToast(activity, activity.getString(on ? R.string.editor_brush_on : R.string.editor_brush_off));
                return;
            case 7:
                // A non-breaking space follows the control, so there is text after it at the
                // caret.
                activity.insertHtml("<input type=\"checkbox\">&nbsp;");
                return;
            case 8:
                // Inserts a fixed sample formula in a span with class latex and inline styling,
                // followed by a space.
                activity.insertHtml("<span class=\"latex\" style=\"font-family:serif;font-style:italic;background:#F3F0FF;padding:0 4px;border-radius:4px\">E = mc^{2}</span>&nbsp;");
                return;
            case 9: {
                // The dialog is stored only after all listeners exist, which is why they get the
                // array rather than the dialog.
                ActionDialog[] holder = new ActionDialog[1];
                // Three columns, so fonts fill rows of three in FONT_FAMILIES order.
                GridLayout grid = createGrid(3);
                for (String family : WordEditorActivity.FONT_FAMILIES) {
                    addLabel(grid, family, new SheetPickListener(activity, "fontName", family, holder));
                }
                holder[0] = ActionDialog.open(grid, activity, activity.getString(R.string.sheet_font));
                return;
            }
            case 10: {
                ActionDialog[] holder = new ActionDialog[1];
                GridLayout grid = createGrid(5);
                for (int size : WordEditorActivity.FONT_SIZES) {
                    // Sizes use ExcelCellMenuListener, built from the activity, the size and the
                    // holder rather than from a command name.
                    addLabel(grid, String.valueOf(size), new ExcelCellMenuListener(activity, size, holder));
                }
                holder[0] = ActionDialog.open(grid, activity, activity.getString(R.string.sheet_size));
                return;
            }
            case 11: {
                ActionDialog[] holder = new ActionDialog[1];
                GridLayout grid = createGrid(4);
                // BLOCK_STYLES and BLOCK_TAGS are parallel arrays: label i runs formatBlock with
                // tag i. The loop runs over BLOCK_STYLES, so BLOCK_TAGS must be at least as long
                // and in the same order.
                for (int i = 0; i < WordEditorActivity.BLOCK_STYLES.length; i++) {
                    addLabel(grid, WordEditorActivity.BLOCK_STYLES[i], new SheetPickListener(activity, "formatBlock", WordEditorActivity.BLOCK_TAGS[i], holder));
                }
                holder[0] = ActionDialog.open(grid, activity, activity.getString(R.string.sheet_heading));
                return;
            }
            case 12:
                // true opens the sheet for text colour, false the one for highlight colour, as
                // with codes 12 and 13.
                activity.showColorSheet(true);
                return;
            case 13:
                activity.showColorSheet(false);
                return;
            case 14:
                // An empty paragraph follows the table, so there is a line after it to type into.
                activity.insertHtml("<table>" + ROW + ROW + ROW + "</table><p><br></p>");
                return;
            case 15:
                // Asks the launcher for any image type; the chosen Uri comes back through its
                // registered result callback.
                activity.imagePicker.launch("image/*");
                return;
            case 16: {
                // The address is finished in the sheet (it starts as https://, as the Excel link
                // does); createLink then links a selection, keeping its text, or inserts the address.
                ActionDialog[] holder = new ActionDialog[1];
                LinearLayout form = new LinearLayout(activity);
                form.setOrientation(LinearLayout.VERTICAL);
                EditText address = new EditText(activity);
                // The URI input variation gives a keyboard suited to web addresses.
                address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                address.setText("https://");
                // Puts the caret after the prefix, so typing continues the address.
                address.setSelection(address.length());
                form.addView(address);
                View confirm = activity.createLabel(activity.getString(R.string.confirm));
                confirm.setOnClickListener(v -> {
                    // trim removes spaces around the address; an empty address, or one left as
                    // just the prefix, is still passed to createLink.
                    activity.execCommand("createLink", address.getText().toString().trim());
                    holder[0].dismiss();
                });
                form.addView(confirm);
                holder[0] = ActionDialog.open(form, activity, "插入链接");
                return;
            }
            case 17:
                activity.insertHtml("<input type=\"radio\">&nbsp;");
                return;
            default:
        }
    }

    /**
     * Each sheet sets only its column count; rows grow as labels are added.
     */
    private GridLayout createGrid(int columns) {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        return grid;
    }

    /**
     * Every item gets the activity's label view and its own createCellParams call, so all sheets
     * share one look.
     */
    private void addLabel(GridLayout grid, String text, View.OnClickListener listener) {
        View label = activity.createLabel(text);
        label.setOnClickListener(listener);
        grid.addView(label, activity.createCellParams());
    }
}
