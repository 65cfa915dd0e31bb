/*
 * Waits for the page to finish loading before the document's stored HTML and the current zoom are
 * handed to the editor page.
 */
package p2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import org.json.JSONObject;

/**
 * 编辑页加载完成后：放开脚本调用，载入文档内容，再套用当前缩放。
 */
public final class EditorWebClient extends WebViewClient {

    public final WordEditorActivity activity;

    public EditorWebClient(WordEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.editorReady = true;
        // quote turns the HTML into a JS string literal, so quotes and line breaks in the content
        // cannot end the argument early.
        activity.runScript("setContent(" + JSONObject.quote(activity.document.content) + ")");
        activity.applyZoom(activity.zoomLevel);
    }
}
