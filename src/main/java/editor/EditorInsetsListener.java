/*
 * Works as a window-insets listener. On each inset pass it looks up the screen's top bar and sets
 * its top padding to the stored base plus the current status-bar height, leaving the other
 * paddings unchanged. The insets are returned unchanged, so other views still receive them.
 */
package editor;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.vellatra.zhangshangwordwendang.R;

/**
 * BaseActivity draws under the system bars, so the screen's top bar (kind 0: id topBar; kind 1: the
 * home page's header) gets the status-bar inset added on top of its own top padding, read before
 * any inset was applied.
 */
public final class EditorInsetsListener implements OnApplyWindowInsetsListener {

    public final Activity activity;
    /**
     * The inset is added to this base, not to the current padding, so repeated passes don't stack;
     * e.g. a base of 8px with a 72px bar gives 80px on every pass.
     */
    public final int topPadding;
    public final int kind;

    public EditorInsetsListener(Activity activity, int topPadding, int kind) {
        this.activity = activity;
        this.topPadding = topPadding;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // Any kind other than 0 picks the header id; the chosen id must be in the activity's
        // current layout.
        View topBar = activity.findViewById(kind == 0 ? R.id.topBar : R.id.header);
        topBar.setPadding(topBar.getPaddingLeft(), topPadding + bars.top, topBar.getPaddingRight(), topBar.getPaddingBottom());
        return insets;
    }
}
