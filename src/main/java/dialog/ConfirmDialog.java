/*
 * Modal confirm/cancel prompt. The constructor inflates the layout and makes this object the click
 * listener of both buttons; the setters change the texts before or after show(). onConfirm and
 * onCancel are public fields that are read only at click time, so they can be assigned any time
 * before a tap.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.databinding.DialogConfirmBinding;

/**
 * 确认弹窗：标题、说明、确认与取消两个按钮。
 * 点任一按钮都会先关闭弹窗，再运行对应的 Task（为 null 时只关闭）。
 */
public class ConfirmDialog implements View.OnClickListener {

    public final DialogConfirmBinding binding;
    public final Dialog dialog;
    public Task onConfirm;
    public Task onCancel;

    public ConfirmDialog(Activity activity) {
        binding = DialogConfirmBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // Transparent window background, so only the layout's own shape shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    public final void setTitleText(String title) { binding.tvTitle.setText(title); }

    public final void setMessageText(String message) { binding.tvDesc.setText(message); }

    public final void setConfirmText(String text) { binding.btnConfirm.setText(text); }

    public final void show() { dialog.show(); }

    public final void dismiss() { dialog.dismiss(); }

    @Override
    public final void onClick(View view) {
        // Any clicked view other than the confirm button counts as cancel.
        Task task = view == binding.btnConfirm ? onConfirm : onCancel;
        // The dialog is dismissed first, so the task runs with this dialog already closing.
        dialog.dismiss();
        if (task != null) task.run();
    }
}
