package app.excel.listener;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.vellatra.zhangshangwordwendang.base.BaseActivity;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.ui.web.WebViewActivity;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

/**
 * 系统返回键：0 Excel 编辑页、1 网页、2 Word 编辑页。
 */
public final class BackPressHandler extends OnBackPressedCallback {

    /**
     * The code must match the activity: 0 ExcelEditorActivity, 1 WebViewActivity, 2
     * WordEditorActivity.
     */
    public final BaseActivity activity;
    public final int code;

    public BackPressHandler(BaseActivity activity, int code) {
        super(true);
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (code) {
            case 0:
                ((ExcelEditorActivity) activity).confirmExit();
                return;
            case 1:
                // Back walks the page history first and leaves the screen only at its start.
                WebView webView = ((WebViewActivity) activity).binding.webView;
                if (webView.canGoBack()) webView.goBack();
                else activity.finish();
                return;
            default:
                ((WordEditorActivity) activity).confirmExit();
        }
    }
}
