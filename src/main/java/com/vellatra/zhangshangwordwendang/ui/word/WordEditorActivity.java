/*
 * Hosts a rich-text word editor: an HTML page from the app's assets inside a WebView, driven by a
 * native toolbar built in code. initView resolves the document (stored by id, or new from the
 * Intent's extras), configures the WebView with a "Native" JavaScript bridge, then appends the
 * toolbar items in order. Formatting actions reach the page through execCommand, insertHtml and
 * applyZoom, and every one of them funnels into runScript, which does nothing until editorReady is
 * true. The modified flag decides whether leaving the editor asks to save first.
 */
package com.vellatra.zhangshangwordwendang.ui.word;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.base.BaseActivity;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;
import com.vellatra.zhangshangwordwendang.databinding.ActivityWordEditorBinding;
import com.xiaozhou.gremorelib.outmanager.OutNativeProcessor;

import j2.DocumentStore;

import java.util.Locale;

import app.excel.listener.BackPressHandler;
import app.excel.listener.ColorPickListener;
import app.excel.listener.FormatToggleListener;

import org.json.JSONObject;
import org.json.JSONTokener;

import p2.EditorTextWatcher;
import p2.EditorWebClient;
import p2.NativeBridge;
import p2.ResultHandler;
import p2.ToolbarClickListener;

import dialog.ActionDialog;
import dialog.ConfirmDialog;
import editor.EditorInsetsListener;

import util.ToastUtils;

public class WordEditorActivity extends BaseActivity<ActivityWordEditorBinding> {

    /**
     * Ten point sizes, in ascending order.
     */
    public static final String[] FONT_FAMILIES = {"默认","宋体","黑体","楷体","微软雅黑","Serif","Monospace"};
    public static final int[] FONT_SIZES = {10,12,14,16,18,20,24,28,32,40};
    /**
     * Parallel to BLOCK_TAGS, with seven entries each: the label at index i pairs with the tag at
     * index i, so both arrays must change together.
     */
    public static final String[] BLOCK_STYLES = {"正文","标题1","标题2","标题3","标题4","标题5","标题6"};
    public static final String[] BLOCK_TAGS = {"P","H1","H2","H3","H4","H5","H6"};
    /**
     * Each entry must be a format Color.parseColor accepts. showColorSheet lays out the ten
     * colours in two rows of five.
     */
    public static final String[] COLOR_PALETTE = {
            "#1F1B3A", "#7C5CFF", "#35C2E8", "#FF7AC6", "#FFB454",
            "#3ED8A6", "#FF4D4D", "#111827", "#6B7280", "#ffffff"
    };

    public ActivityResultLauncher<String> imagePicker;
    /**
     * Never null once initView has run, because a new DocItem is made when no stored one is found.
     */
    public DocItem document;
    /**
     * When false, confirmExit finishes at once without a dialog.
     */
    public boolean modified = false;
    public boolean initialized = false;
    /**
     * Gates runScript, so no script reaches the page while this is false.
     */
    public boolean editorReady = false;
    /**
     * Kept within 0.6–2.0 in 0.1 steps by applyZoom.
     */
    public float zoomLevel = 1f;
    /**
     * The only icon item kept in a field; the other items stay reachable only through the toolbar
     * container or commandButtons.
     */
    public LinearLayout formatPainter;
    /**
     * Maps each command name given to addCommandButton to its toolbar item. A repeated name would
     * replace the earlier entry.
     */
    public final java.util.HashMap<String, LinearLayout> commandButtons = new java.util.HashMap<>();

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityWordEditorBinding.inflate(inflater);
    }

    @Override
    public final boolean isLightStatusBar() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initView() {
        int initialTopPadding = binding.topBar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new EditorInsetsListener(this, initialTopPadding, 0));

        String docId = getIntent().getStringExtra("id");
        // A stored document is used only when an "id" extra is given and DocumentStore finds it.
        // Otherwise a new document gets a fresh id, even if an id was passed.
        document = docId != null ? DocumentStore.findById(docId) : null;
        if (document == null) {
            String title = getIntent().getStringExtra("title");
            if (title == null) {
                title = getString(R.string.editor_untitled_word);
            }
            document = new DocItem(DocumentStore.newId(), DocItem.TYPE_WORD, title);
            String content = getIntent().getStringExtra("content");
            if (content != null) {
                document.content = content;
            }
        }
        binding.etTitle.setText(document.title);

        WebView wv = binding.webView;
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAllowFileAccess(false);
        wv.getSettings().setAllowContentAccess(false);
        // Page scripts reach NativeBridge as the global object "Native".
        wv.addJavascriptInterface(new NativeBridge(this), "Native");
        wv.setWebViewClient(new EditorWebClient(this));
        binding.paperCard.setClipToOutline(true);
        wv.loadUrl("file:///android_asset/word_editor.html");

        // Each ToolbarClickListener gets this activity plus an integer that differs per action;
        // the integers do not follow the order of the buttons.
        binding.btnBack.setOnClickListener(new ToolbarClickListener(this, 3));
        binding.btnSave.setOnClickListener(new ToolbarClickListener(this, 4));
        binding.btnSearch.setOnClickListener(new ToolbarClickListener(this, 5));
        binding.etTitle.addTextChangedListener(new EditorTextWatcher(this, 0));
        binding.btnCloseSearch.setOnClickListener(new ToolbarClickListener(this, 2));
        binding.etKeyword.addTextChangedListener(new EditorTextWatcher(this, 1));
        binding.btnZoomOut.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.btnZoomIn.setOnClickListener(new ToolbarClickListener(this, 1));

        // Items are appended to toolbarContainer in call order, so reordering these calls reorders
        // the toolbar.
        formatPainter = addIconButton(R.drawable.ic_paintbrush, "格式刷", new ToolbarClickListener(this, 6));
        addIconButton(R.drawable.ic_type, "字体", new ToolbarClickListener(this, 9));
        LinearLayout sizeBtn = addToolbarItem("字号", new ToolbarClickListener(this, 10));
        TextView tvAa = new TextView(this);
        tvAa.setText("A±");
        tvAa.setTextSize(14);
        tvAa.setTypeface(tvAa.getTypeface(), android.graphics.Typeface.BOLD);
        tvAa.setTextColor(getColor(R.color.toolbar_icon));
        tvAa.setGravity(android.view.Gravity.CENTER);
        // The "A±" text is inserted at index 0 so it sits above the label, where icons go on the
        // other items.
        sizeBtn.addView(tvAa, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(18)));
        addIconButton(R.drawable.ic_heading, "样式", new ToolbarClickListener(this, 11));
        addDivider();
        addCommandButton(R.drawable.ic_bold, "加粗", "bold");
        addCommandButton(R.drawable.ic_italic, "斜体", "italic");
        addCommandButton(R.drawable.ic_underline, "下划线", "underline");
        addCommandButton(R.drawable.ic_strikethrough, "删除线", "strikeThrough");
        addCommandButton(R.drawable.ic_superscript, "上标", "superscript");
        addCommandButton(R.drawable.ic_subscript, "下标", "subscript");
        addDivider();
        addIconButton(R.drawable.ic_palette, "字色", new ToolbarClickListener(this, 12));
        addIconButton(R.drawable.ic_highlighter, "底色", new ToolbarClickListener(this, 13));
        addDivider();
        addCommandButton(R.drawable.ic_align_left, "左对齐", "justifyLeft");
        addCommandButton(R.drawable.ic_align_center, "居中", "justifyCenter");
        addCommandButton(R.drawable.ic_align_right, "右对齐", "justifyRight");
        addCommandButton(R.drawable.ic_align_justify, "两端", "justifyFull");
        addDivider();
        addCommandButton(R.drawable.ic_list_ordered, "有序列表", "insertOrderedList");
        addCommandButton(R.drawable.ic_list, "无序列表", "insertUnorderedList");
        addDivider();
        addIconButton(R.drawable.ic_table, "插入表格", new ToolbarClickListener(this, 14));
        addIconButton(R.drawable.ic_image, "插入图片", new ToolbarClickListener(this, 15));
        addIconButton(R.drawable.ic_link_2, "插入链接", new ToolbarClickListener(this, 16));
        addIconButton(R.drawable.ic_circle_dot, "单选框", new ToolbarClickListener(this, 17));
        addIconButton(R.drawable.ic_square_check_big, "复选框", new ToolbarClickListener(this, 7));
        addIconButton(R.drawable.ic_sigma, "LaTeX", new ToolbarClickListener(this, 8));

        // Must be registered during setup, before the activity is started, or
        // registerForActivityResult throws.
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultHandler(this, 0));
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));
    }

    public final void applyZoom(float value) {
        // Rounds to one decimal, then clamps. For example, 1.26 → round(12.6)=13 → 1.3, shown as
        // "130%"; 0.3 is raised to 0.6; 2.54 → 2.5 is lowered to 2.0.
        zoomLevel = Math.max(0.6f, Math.min(2.0f, Math.round(value * 10f) / 10f));
        binding.tvZoom.setText(String.format(Locale.getDefault(), "%d%%", Math.round(zoomLevel * 100f)));
        runScript("setZoom(" + zoomLevel + ")");
    }

    /**
     * Builds a five-column grid with one rounded 44dp swatch per palette colour. fore selects
     * between the text-colour and background-colour sheet titles and is passed on to each
     * ColorPickListener.
     */
    public final void showColorSheet(final boolean fore) {
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(5);
        ActionDialog[] holder = new ActionDialog[1];
        for (String color : COLOR_PALETTE) {
            View swatch = new View(this);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setCornerRadius(dp(12));
            drawable.setStroke(dp(1), getColor(R.color.black_10));
            swatch.setBackground(drawable);
            swatch.setOnClickListener(new ColorPickListener(this, fore, color, holder));
            GridLayout.LayoutParams params = createCellParams();
            params.height = dp(44);
            grid.addView(swatch, params);
        }
        // The swatch listeners were built before the dialog existed, so they share this one-slot
        // array. It holds null until ActionDialog.open returns.
        holder[0] = ActionDialog.open(grid, this, getString(fore ? R.string.sheet_color : R.string.sheet_bg));
    }

    /**
     * A zero width with column weight 1 lets the grid split its width evenly: five equal cells per
     * row, each with 4dp margins.
     */
    public final GridLayout.LayoutParams createCellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        return params;
    }

    /**
     * With unsaved changes, shows a dialog whose confirm button reads as save-and-exit and whose
     * cancel button is relabelled as exit-without-saving. Each choice is handled by a
     * ResultHandler with its own code.
     */
    public final void confirmExit() {
        if (!modified) {
            finish();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleText(getString(R.string.editor_save_confirm_title));
        dialog.setMessageText(getString(R.string.editor_save_confirm_desc));
        dialog.setConfirmText(getString(R.string.editor_save_exit));
        dialog.binding.btnCancel.setText(getString(R.string.editor_no_save));
        dialog.onConfirm = new ResultHandler(this, 1);
        dialog.onCancel = new ResultHandler(this, 2);
        dialog.show();
    }

    /**
     * Prepends an 18dp icon, tinted like the label, above the label of a new toolbar item, and
     * returns the item so callers can keep it.
     */
    public final LinearLayout addIconButton(int iconRes, String contentDescription, View.OnClickListener listener) {
        LinearLayout item = addToolbarItem(contentDescription, listener);
        ImageView iv = new ImageView(this);
        iv.setImageResource(iconRes);
        iv.setColorFilter(getColor(R.color.toolbar_icon));
        item.addView(iv, 0, new LinearLayout.LayoutParams(dp(18), dp(18)));
        return item;
    }

    /**
     * Creates a padded vertical container holding a 10sp label, attaches it to the toolbar at once
     * and returns it. Callers that add an icon or text insert it at index 0 so it appears above
     * the label.
     */
    public final LinearLayout addToolbarItem(String label, View.OnClickListener listener) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(android.view.Gravity.CENTER);
        container.setPadding(dp(10), dp(6), dp(10), dp(6));
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setTextSize(10);
        tv.setTextColor(getColor(R.color.toolbar_icon));
        container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setOnClickListener(listener);
        binding.toolbarContainer.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return container;
    }


    /**
     * Registers the item under its command name so it can be found later by that name.
     */
    public final void addCommandButton(int iconRes, String contentDescription, String command) {
        LinearLayout btn = addIconButton(iconRes, contentDescription, new FormatToggleListener(4, this, command));
        commandButtons.put(command, btn);
    }

    /**
     * A 1×24dp line with 4dp side margins, used to separate toolbar groups.
     */
    public final void addDivider() {
        View div = new View(this);
        div.setBackgroundColor(getColor(R.color.black_8));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(1), dp(24));
        lp.setMarginStart(dp(4)); lp.setMarginEnd(dp(4));
        binding.toolbarContainer.addView(div, lp);
    }

    public final void execCommand(String command, String value) {
        // Focus moves to the WebView and the soft keyboard is requested before the script runs, so
        // editing continues in the page.
        binding.webView.requestFocus();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(binding.webView);
        if (windowInsetsController != null) windowInsetsController.show(WindowInsetsCompat.Type.ime());

        // JSONObject.quote yields an escaped, double-quoted string literal. "bold" with no value
        // runs exec("bold"); with a value, it is passed quoted as the second argument.
        if (value == null) runScript("exec(" + JSONObject.quote(command) + ")");
        else runScript("exec(" + JSONObject.quote(command) + "," + JSONObject.quote(value) + ")");
    }

    // Scripts are dropped until the editor has been marked ready.
    public final void runScript(String script) {
        if (editorReady) {
            // The script's result is ignored because no callback is given.
            binding.webView.evaluateJavascript(script, null);
        }
    }

    /**
     * Returns a centred 14sp label with 12dp vertical padding on a rounded background. It is not
     * attached to any parent here.
     */
    public final TextView createLabel(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(14);
        tv.setTextColor(getColor(R.color.foreground));
        tv.setGravity(android.view.Gravity.CENTER);
        tv.setPadding(0, dp(12), 0, dp(12));
        tv.setBackgroundResource(R.drawable.bg_secondary60_r12);
        return tv;
    }

    public final void insertHtml(String html) {
        // The same focus and keyboard steps as execCommand, so inserted content lands where the
        // page's caret is.
        binding.webView.requestFocus();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(binding.webView);
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsetsCompat.Type.ime());
        }
        runScript("insertHtml(" + JSONObject.quote(html) + ")");
        // The toast appears whether or not runScript actually ran the script.
        ToastUtils.showToast(this, getString(R.string.editor_inserted));
    }

    // Highlights a toolbar item and tints its icon and label.
    public static void applyActiveState(WordEditorActivity activity, View view, boolean active) {
        // A resource id of 0 clears the background when the item is inactive.
        view.setBackgroundResource(active ? R.drawable.bg_brand_gradient_soft_r12 : 0);
        int color = activity.getColor(active ? R.color.brand_violet : R.color.toolbar_icon);
        // Views other than LinearLayout only get the background change.
        if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child instanceof ImageView) ((ImageView) child).setColorFilter(color);
                else if (child instanceof TextView) ((TextView) child).setTextColor(color);
            }
        }
    }

    // Parses a JSON-encoded value into a plain string; empty on null or parse failure.
    public static String decodeJsonString(String value) {
        // The early "null" check matters because JSONTokener would return JSONObject.NULL, which
        // String.valueOf turns into the text "null".
        if (value == null || "null".equals(value)) return "";
        try {
            Object decoded = new JSONTokener(value).nextValue();
            // Non-string values become their text form; for example, "12" gives "12" and "true"
            // gives "true".
            return decoded instanceof String ? (String) decoded : String.valueOf(decoded);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Converts dp to pixels, rounding half up. At density 2.75, dp(18) = round(49.5) = 50.
     */
    public final int dp(int value) { return Math.round(getResources().getDisplayMetrics().density * value); }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first, with the container and the "word_editor" key.
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "word_editor");
    }
}
