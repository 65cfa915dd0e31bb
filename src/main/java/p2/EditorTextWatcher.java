/*
 * Reacts to edits in one of two editor fields, and the code given at construction decides which.
 * Only afterTextChanged acts, so each edit leads to one action that sees the final text.
 */
package p2;

import android.text.Editable;
import android.text.TextWatcher;

import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import org.json.JSONObject;

/**
 * code 0：标题改动，记为未保存；code 1：搜索关键字改动，在正文里重新搜索。
 */
public final class EditorTextWatcher implements TextWatcher {

    public final WordEditorActivity activity;
    public final int code;

    public EditorTextWatcher(WordEditorActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Any code other than 0 takes the search branch. JSONObject.quote wraps the text in double
        // quotes and escapes quotes and backslashes, so for example a"b reaches the page as the
        // literal "a\"b".
        if (code == 0) {
            activity.modified = true;
        } else {
            // 空关键字只清除高亮
            activity.runScript("search(" + JSONObject.quote(s.toString()) + ")");
        }
    }
}
