/*
 * Runs WordEditorActivity under Robolectric with a real intent and acts out the page's side by
 * hand. open() fires onPageFinished itself, and bridge() returns the object registered as "Native"
 * so tests can make the calls page script would make. saveWith() answers the pending
 * evaluateJavascript callback as the page would. Everything the activity sends to the page is
 * checked as script text, either the last script through the shadow or the full list kept by
 * RecordingWebView. Toolbar items and sheets are found by their visible text, and the main looper
 * is idled so posted work has run before asserting.
 */
package com.vellatra.zhangshangwordwendang.ui.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import app.excel.listener.ExcelCellMenuListener;
import dialog.ActionDialog;
import j2.DocumentStore;
import p2.NativeBridge;

/** The Word editor as the app starts it; the page's side is played by calling the bridge and web client. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WordEditorActivityTest.RecordingWebView.class)
public class WordEditorActivityTest {

    /** ShadowWebView keeps only the last script; this one keeps them all. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so the shadow instance and the tests share one list. It outlives each test,
         * which is why clear() empties it before every test.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Records the script first and then defers to ShadowWebView, so
            // getLastEvaluatedJavascript and the last callback keep working alongside the full
            // list.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    private WordEditorActivity activity;

    @Before
    public void clear() {
        RecordingWebView.scripts.clear();
    }

    /**
     * Robolectric loads no page, so after checking the asset URL this calls onPageFinished by
     * hand. That call makes the activity send its first scripts, such as setContent and setZoom,
     * so any test that expects those scripts must open through here.
     */
    private WordEditorActivity open(Intent intent) {
        activity = Robolectric.buildActivity(WordEditorActivity.class, intent).setup().get();
        WebView webView = activity.binding.webView;
        assertEquals("file:///android_asset/word_editor.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        return activity;
    }

    private WordEditorActivity open() {
        return open(new Intent());
    }

    private String last() {
        return shadowOf(activity.binding.webView).getLastEvaluatedJavascript();
    }

    private NativeBridge bridge() {
        // The activity must register its bridge under the name "Native"; the cast fails if
        // something else is registered there.
        return (NativeBridge) shadowOf(activity.binding.webView).getJavascriptInterface("Native");
    }

    /** The HTML handed to insertHtml(...) by the last script. */
    private String inserted() {
        String script = last();
        assertTrue(script, script.startsWith("insertHtml("));
        // "insertHtml(" is 11 characters, so the substring drops it and the closing parenthesis,
        // leaving the JSON string literal for decodeJsonString.
        return WordEditorActivity.decodeJsonString(script.substring(11, script.length() - 1));
    }

    private static TextView find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // The search is depth-first, returns the first match in child order, and returns null when
        // nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the toolbar item with this label. */
    private void tool(String label) {
        ((View) find(activity.binding.toolbarContainer, label).getParent()).performClick();
        // The label's parent, the toolbar item itself, is what gets clicked. Idling then runs work
        // the click posted to the main thread, such as showing a sheet, before anything looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the item with this text in the sheet on screen, which then closes. */
    private void pick(String text) {
        // Takes the most recently shown dialog, so this must be called right after the tool that
        // opened the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), text).performClick();
        // Every choice in these sheets is expected to dismiss the sheet once clicked.
        assertFalse(sheet.isShowing());
    }

    private void saveWith(String html) {
        // evaluateJavascript hands its callback a JSON-encoded value, so the HTML is quoted the
        // same way before reaching the callback the save registered with its getHTML() script.
        shadowOf(activity.binding.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html));
    }

    @Test
    public void opensANewDocumentFromItsExtrasOrASavedOneByIdAndLoadsItIntoThePage() {
        open(new Intent().putExtra("title", "周报").putExtra("content", "<p>本周</p>"));
        assertEquals("周报", activity.binding.etTitle.getText().toString());
        // Exactly these two scripts are sent: the content from the extras goes out JSON-quoted,
        // and zoom starts at 1.0. Loading them must not count as a change.
        assertEquals(List.of("setContent(" + JSONObject.quote("<p>本周</p>") + ")", "setZoom(1.0)"), RecordingWebView.scripts);
        assertFalse(activity.modified);

        DocItem saved = new DocItem(DocumentStore.newId(), DocItem.TYPE_WORD, "旧稿");
        saved.content = "<p>旧内容</p>";
        DocumentStore.save(saved);
        RecordingWebView.scripts.clear();
        // With an id extra the stored document wins: its title replaces the "title" extra, and its
        // content is what setContent receives.
        open(new Intent().putExtra("id", saved.id).putExtra("title", "不用"));
        assertEquals("旧稿", activity.binding.etTitle.getText().toString());
        assertEquals(saved.id, activity.document.id);
        assertEquals("setContent(" + JSONObject.quote("<p>旧内容</p>") + ")", RecordingWebView.scripts.get(0));
    }

    @Test
    public void editingTheTitleOrThePageMarksTheDocumentModified() {
        open().binding.etTitle.setText("新标题");
        assertTrue(activity.modified);
        // Reset so the next assertion shows that the bridge call alone sets the flag.
        activity.modified = false;
        bridge().onContentChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.modified);
    }

    @Test
    public void commandButtonRunsItsCommandAndShowsTheStateThePageReports() {
        open();
        tool("加粗");
        assertEquals("exec(\"bold\")", last());
        bridge().onSelectionState("{\"bold\":true,\"italic\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        // The page reports state as JSON keyed by command name. A true value colours the button
        // brand violet, and false leaves the normal toolbar colour.
        assertEquals(activity.getColor(R.color.brand_violet), find(activity.commandButtons.get("bold"), "加粗").getCurrentTextColor());
        assertEquals(activity.getColor(R.color.toolbar_icon), find(activity.commandButtons.get("italic"), "斜体").getCurrentTextColor());
    }

    @Test
    public void fontSizeAndHeadingSheetsRunTheirCommands() {
        open();
        tool("字体");
        pick("黑体");
        assertEquals("exec(\"fontName\",\"黑体\")", last());
        tool("字号");
        pick("20");
        // The sheet lists point sizes while the command takes a level: picking 20 sends level 4,
        // as the mapping cases below also expect.
        assertEquals("exec(\"fontSize\",\"4\")", last());
        tool("样式");
        pick("标题2");
        assertEquals("exec(\"formatBlock\",\"H2\")", last());
    }

    @Test
    public void wordFontSizeMapsToTheNearestLevelKeepingTheSmallerOnATie() {
        open();
        // Pairs of point size and expected level, for example 17 gives 3 and 40 gives 6. 100 lies
        // past every listed pair and still gives 7.
        int[][] cases = {{10, 1}, {12, 2}, {17, 3}, {20, 4}, {40, 6}, {100, 7}};
        for (int[] c : cases) {
            // The listener gets a one-element array holding an open ActionDialog built over a
            // throwaway view. Clicking it with a null view must still send the command.
            ActionDialog[] holder = {ActionDialog.open(new View(activity), activity, "")};
            new ExcelCellMenuListener(activity, c[0], holder).onClick(null);
            assertEquals("size " + c[0], "exec(\"fontSize\",\"" + c[1] + "\")", last());
        }
    }

    @Test
    public void colourSheetsSetTextAndHighlightColour() {
        open();
        tool("字色");
        // Swatch 1 of the text-colour sheet sends #7C5CFF, and swatch 0 of the highlight sheet
        // sends #1F1B3A.
        swatch(1);
        assertEquals("exec(\"foreColor\",\"#7C5CFF\")", last());
        tool("底色");
        swatch(0);
        assertEquals("exec(\"hiliteColor\",\"#1F1B3A\")", last());
    }

    private void swatch(int index) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The swatches are the children of the first view in the sheet's content container, so
        // index counts swatches in that order.
        ViewGroup content = sheet.findViewById(R.id.contentContainer);
        ((ViewGroup) content.getChildAt(0)).getChildAt(index).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void insertsTableCheckboxRadioAndLatexAsHtml() {
        open();
        tool("插入表格");
        String table = inserted();
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // occurrence, including a tag at the very end. The result here is nine cells over three
        // rows.
        assertEquals(9, table.split("<td>", -1).length - 1);
        assertEquals(3, table.split("<tr>", -1).length - 1);
        tool("复选框");
        assertTrue(inserted().startsWith("<input type=\"checkbox\">"));
        tool("单选框");
        assertTrue(inserted().startsWith("<input type=\"radio\">"));
        tool("LaTeX");
        assertTrue(inserted().contains("E = mc^{2}</span>"));
        // The toast is checked once, after the last insertion.
        assertEquals(activity.getString(R.string.editor_inserted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkSheetTakesTheAddressTheUserFinishesAndLinksIt() {
        open();
        tool("插入链接");
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentContainer)).getChildAt(0);
        EditText address = (EditText) form.getChildAt(0);
        assertEquals("https://", address.getText().toString());
        address.append("example.com/plan");
        pick(activity.getString(R.string.confirm));
        assertEquals("exec(\"createLink\"," + JSONObject.quote("https://example.com/plan") + ")", last());
    }

    @Test
    public void pickedImageIsInsertedAsADataUri() {
        open();
        tool("插入图片");
        // The image tool must start a content picker for a result; the same request intent is
        // handed back with the result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Uri uri = Uri.parse("content://test.images/1");
        // The bytes 1, 2, 3 encode in Base64 as AQID, which is what the img data URI must carry.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("<img src=\"data:image/png;base64,AQID\">", inserted());

        RecordingWebView.scripts.clear();
        tool("插入图片");
        // A cancelled pick with no data must send nothing at all to the page.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(RecordingWebView.scripts.isEmpty());
    }

    @Test
    public void zoomStepsByATenthWithinSixtyToTwoHundredPercent() {
        open().binding.btnZoomIn.performClick();
        assertEquals("setZoom(1.1)", last());
        assertEquals("110%", activity.binding.tvZoom.getText().toString());
        // Twenty more steps up from 1.1 would reach 3.1, so the last script shows the cap at 2.0.
        // Twenty steps down from 2.0 would reach 0.0 and stop at 0.6, shown as 60%.
        for (int i = 0; i < 20; i++) activity.binding.btnZoomIn.performClick();
        assertEquals("setZoom(2.0)", last());
        for (int i = 0; i < 20; i++) activity.binding.btnZoomOut.performClick();
        assertEquals("setZoom(0.6)", last());
        assertEquals("60%", activity.binding.tvZoom.getText().toString());
    }

    @Test
    public void searchSendsTheKeywordShowsTheMatchCountAndClosingClearsIt() {
        open().binding.btnSearch.performClick();
        assertEquals(View.VISIBLE, activity.binding.searchBar.getVisibility());
        activity.binding.etKeyword.setText("季度");
        // Typing alone sends the search, with the keyword JSON-quoted; no search button is
        // pressed.
        assertEquals("search(\"季度\")", last());
        bridge().onSearchResult(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The count the page reports is shown through the matches format string.
        assertEquals(activity.getString(R.string.editor_matches_format, 3), activity.binding.tvMatches.getText().toString());

        activity.binding.btnCloseSearch.performClick();
        assertEquals(View.GONE, activity.binding.searchBar.getVisibility());
        assertEquals("", activity.binding.etKeyword.getText().toString());
        // Closing hides the bar, empties the keyword and sends an empty search to clear the page's
        // matches.
        assertEquals("search(\"\")", last());
    }

    @Test
    public void formatPainterTurnsOnIsTurnedOffOnceAppliedAndByASecondClick() {
        open();
        TextView label = find(activity.formatPainter, "格式刷");
        tool("格式刷");
        // The first click turns the brush on: the badge shows and the label turns brand violet
        // until the page reports that the format was applied.
        assertEquals("setFormatPainter(true)", last());
        assertEquals(View.VISIBLE, activity.binding.tvBrushBadge.getVisibility());
        assertEquals(activity.getColor(R.color.brand_violet), label.getCurrentTextColor());

        bridge().onFormatPainterApplied();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.tvBrushBadge.getVisibility());
        assertEquals(activity.getColor(R.color.toolbar_icon), label.getCurrentTextColor());
        assertEquals(activity.getString(R.string.editor_brush_applied), ShadowToast.getTextOfLatestToast());

        // The first click turns the brush on again, and the second turns it off without the page
        // applying anything.
        tool("格式刷");
        tool("格式刷");
        assertEquals("setFormatPainter(false)", last());
        assertEquals(View.GONE, activity.binding.tvBrushBadge.getVisibility());
        assertEquals(activity.getString(R.string.editor_brush_off), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAfterTheRewardStoresTitleContentSnippetAndTime() {
        // The title is padded with spaces, so the save must trim it.
        open().binding.etTitle.setText("  周报  ");
        long before = System.currentTimeMillis();
        activity.binding.btnSave.performClick();
        // Save asks the page for its HTML and stores nothing until the callback answers.
        assertEquals("getHTML()", last());
        saveWith("<h1>本周</h1><p>完成&nbsp;<b>设计</b>\n   评审</p><img src=\"data:image/png;base64,AQID\">");

        DocItem doc = DocumentStore.findById(activity.document.id);
        assertEquals("周报", doc.title);
        assertTrue(doc.content.startsWith("<h1>本周</h1>"));
        // Tags and the image are dropped, and the &nbsp;, the newline and the run of spaces each
        // become one space. The heading and the paragraph also come out as separate words, though
        // no whitespace sits between them.
        assertEquals("本周 完成 设计 评审", doc.snippet);
        assertTrue(doc.updatedAt >= before);
        assertFalse(activity.modified);
        // Saving from the button keeps the editor open.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.editor_saved), ShadowToast.getTextOfLatestToast());

        activity.binding.etTitle.setText("   ");
        activity.binding.btnSave.performClick();
        saveWith("");
        // A blank title is stored as the untitled Word name, and an empty page is still saved.
        assertEquals(activity.getString(R.string.editor_untitled_word), DocumentStore.findById(activity.document.id).title);
    }

    @Test
    public void saveBeforeThePageHasLoadedKeepsTheStoredDocument() {
        DocItem saved = new DocItem(DocumentStore.newId(), DocItem.TYPE_WORD, "旧稿");
        saved.content = "<p>重要内容</p>";
        DocumentStore.save(saved);
        activity = Robolectric.buildActivity(WordEditorActivity.class, new Intent().putExtra("id", saved.id)).setup().get();
        activity.binding.btnSave.performClick();
        // A JSON null from the page, as before it has loaded, must not overwrite the stored
        // content.
        shadowOf(activity.binding.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertEquals("<p>重要内容</p>", DocumentStore.findById(saved.id).content);
    }

    @Test
    public void backWithUnsavedChangesAsksThenSavesAndClosesOrLeavesWithoutSaving() {
        open().binding.etTitle.setText("草稿");
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Confirming saves: getHTML is sent, and the activity waits for the answer before
        // finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals("getHTML()", last());
        assertFalse(activity.isFinishing());
        saveWith("<p>内容</p>");
        assertEquals("<p>内容</p>", DocumentStore.findById(activity.document.id).content);
        assertTrue(activity.isFinishing());

        open().binding.etTitle.setText("不要了");
        activity.binding.btnBack.performClick();
        // Cancelling leaves at once; the new document was never stored, so the store has no entry
        // for its id.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(DocumentStore.findById(activity.document.id));
    }
}
