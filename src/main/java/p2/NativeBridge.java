/*
 * Receives calls from the editor page's script and turns them into activity state and toolbar
 * updates. Each method posts its work through runOnUiThread, so views and fields are only touched
 * on the main thread. onSelectionState parses its JSON on the calling thread before it posts.
 */
package p2;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import util.ToastUtils;

/**
 * 编辑页里的 window.Native：页面的回调都在 WebView 的后台线程上到达，界面改动切回主线程。
 */
public final class NativeBridge {

    public final WordEditorActivity activity;

    public NativeBridge(WordEditorActivity activity) {
        this.activity = activity;
    }

    /** 正文被编辑过。 */
    @JavascriptInterface
    public void onContentChanged() {
        activity.runOnUiThread(() -> activity.modified = true);
    }

    /** 搜索的匹配数。 */
    @JavascriptInterface
    public void onSearchResult(int count) {
        // count is formatted into the matches string resource, e.g. 3 gives that format filled
        // with 3.
        activity.runOnUiThread(() -> activity.binding.tvMatches.setText(activity.getString(R.string.editor_matches_format, count)));
    }

    /** 选区所在处各命令的开关状态，JSON 对象：命令名 -> true/false。 */
    @JavascriptInterface
    public void onSelectionState(String json) {
        JSONObject state;
        try {
            // The JSON is parsed before the post, so a malformed state never reaches the main
            // thread.
            state = new JSONObject(json);
        } catch (JSONException e) {
            // Malformed JSON is dropped, and every button keeps its previous state.
            return;
        }
        activity.runOnUiThread(() -> {
            for (Map.Entry<String, LinearLayout> entry : activity.commandButtons.entrySet()) {
                // optBoolean gives false for a command the page did not list, so a missing entry
                // switches its button off.
                WordEditorActivity.applyActiveState(activity, entry.getValue(), state.optBoolean(entry.getKey()));
            }
        });
    }

    /** 格式刷已套用到新选区，页面那边已自行关闭。 */
    @JavascriptInterface
    public void onFormatPainterApplied() {
        activity.runOnUiThread(() -> {
            activity.binding.tvBrushBadge.setVisibility(View.GONE);
            // Resets the toolbar to off without calling setFormatPainter, because the page has
            // already turned the painter off.
            WordEditorActivity.applyActiveState(activity, activity.formatPainter, false);
            ToastUtils.showToast(activity, activity.getString(R.string.editor_brush_applied));
        });
    }
}
