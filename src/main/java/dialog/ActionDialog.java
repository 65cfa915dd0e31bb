/*
 * Wraps a caller's view in a bottom sheet. The constructor inflates the panel layout, puts the
 * content in its container, wires the close button and places the dialog window at the bottom with
 * the sheet animation. open() builds and shows the sheet in one step. dismiss and the dismiss
 * listener pass straight through to the underlying Dialog.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.databinding.DialogSheetPanelBinding;

/**
 * 底部弹出面板：标题、关闭按钮和调用方给出的内容视图。
 */
public class ActionDialog {

    public final DialogSheetPanelBinding binding;
    public final Dialog dialog;

    public ActionDialog(View content, Activity activity, String title) {
        binding = DialogSheetPanelBinding.inflate(activity.getLayoutInflater());
        binding.tvTitle.setText(title);
        // The content fills the container's width and takes its own height.
        binding.contentContainer.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The close button goes through dismiss(), so a listener set with setOnDismissListener
        // fires for it just as for any other dismissal.
        binding.btnClose.setOnClickListener(v -> dismiss());
        dialog = new Dialog(activity, R.style.SheetDialogTheme);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // getWindow() can return null; then the sheet keeps the theme's default placement, size
        // and animation.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window spans the full width and its height follows the panel.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.SheetAnimation);
        }
    }

    /** Builds the sheet around content, shows it and returns it. */
    public static ActionDialog open(View content, Activity activity, String title) {
        ActionDialog sheet = new ActionDialog(content, activity, title);
        sheet.dialog.show();
        return sheet;
    }

    public final void dismiss() { dialog.dismiss(); }

    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
