package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    private final List<String> ran = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ConfirmDialog confirm() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("标题");
        dialog.setMessageText("说明");
        dialog.setConfirmText("保存");
        dialog.onConfirm = () -> ran.add("confirm");
        dialog.onCancel = () -> ran.add("cancel");
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmAndCancelRunTheirTaskAndClose() {
        ConfirmDialog first = confirm();
        assertEquals("标题", first.binding.tvTitle.getText().toString());
        assertEquals("保存", first.binding.btnConfirm.getText().toString());
        first.binding.btnConfirm.performClick();
        assertFalse(first.dialog.isShowing());

        ConfirmDialog second = confirm();
        second.binding.btnCancel.performClick();
        assertFalse(second.dialog.isShowing());
        assertEquals(List.of("confirm", "cancel"), ran);
    }

    @Test
    public void actionSheetShowsTitleAndContentAndCloses() {
        TextView content = new TextView(activity);
        ActionDialog sheet = ActionDialog.open(content, activity, "字号");
        sheet.setOnDismissListener(d -> ran.add("dismissed"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("字号", sheet.binding.tvTitle.getText().toString());
        assertEquals(content, sheet.binding.contentContainer.getChildAt(0));
        sheet.binding.btnClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        assertEquals(List.of("dismissed"), ran);
    }
}
