/*
 * Second half of a save. The editor page's HTML comes back as an encoded string, is decoded, and
 * fills the activity's DocItem together with the text of the title field. A plain-text snippet is
 * derived from the HTML and the item is written through DocumentStore.save. The activity is then
 * marked unmodified and a toast confirms. after runs last, so anything chained to the save runs
 * only once the document is stored.
 */
package editor;

import android.text.Html;
import android.webkit.ValueCallback;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import j2.DocumentStore;
import util.ToastUtils;

/**
 * Receives the page's getHTML() result and stores the document: title, HTML content and a short
 * plain-text snippet for the list; DocumentStore.save stamps updatedAt. Then runs after, if any.
 */
public final class HtmlResultCallback implements ValueCallback<String> {

    /** Length of the list snippet, in characters. */
    public static final int SNIPPET_LENGTH = 60;

    public final WordEditorActivity activity;
    public final Runnable after;

    public HtmlResultCallback(WordEditorActivity activity, Runnable after) {
        this.activity = activity;
        this.after = after;
    }

    @Override
    public void onReceiveValue(String value) {
        // The page answers null while it isn't loaded: nothing is saved and the stored document stays.
        if (value == null || "null".equals(value)) return;
        // decodeJsonString turns the callback's encoded string into the HTML text that is stored.
        String html = WordEditorActivity.decodeJsonString(value);
        String title = activity.binding.etTitle.getText().toString().trim();
        DocItem doc = activity.document;
        // A blank or whitespace-only title falls back to the untitled-Word string.
        doc.title = title.isEmpty() ? activity.getString(R.string.editor_untitled_word) : title;
        doc.content = html;
        // Line breaks, &nbsp; and images (U+FFFC in the parsed text) fold into single spaces.
        String text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                .replaceAll("[\\s\u00A0\uFFFC]+", " ").trim();
        // The snippet is cut at 60 UTF-16 characters; e.g. 100 characters of text keep the first
        // 60, and 40 characters are kept whole.
        doc.snippet = text.length() > SNIPPET_LENGTH ? text.substring(0, SNIPPET_LENGTH) : text;
        DocumentStore.save(doc);
        // Cleared only after the store write, so if save throws, the activity stays modified.
        activity.modified = false;
        ToastUtils.showToast(activity, activity.getString(R.string.editor_saved));
        if (after != null) after.run();
    }
}
