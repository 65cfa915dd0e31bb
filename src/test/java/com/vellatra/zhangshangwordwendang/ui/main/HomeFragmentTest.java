/*
 * Drives MainActivity under Robolectric and checks where its home-screen clicks lead. The two
 * new-document cards each start their editor. Documents saved through DocumentStore appear in the
 * recent list once the activity resumes, newest first, and each row reopens its editor with its
 * id. Started activities are read from the activity's shadow queue and are never actually
 * launched.
 */
package com.vellatra.zhangshangwordwendang.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import j2.DocumentStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Clicks the view with this id and returns the class name of the next queued started activity.
     * Taking that intent off the queue means each call sees only the intent its own click
     * produced.
     */
    private static String started(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newCardsOpenTheEditors() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WordEditorActivity.class.getName(), started(activity, R.id.cardNewWord));
        assertEquals(ExcelEditorActivity.class.getName(), started(activity, R.id.cardNewExcel));
    }

    @Test
    public void savedDocumentsAreListedNewestFirstOnReturnAndReopen() {
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Nothing has been saved yet, so the empty-list placeholder is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyRecent).getVisibility());

        DocItem word = new DocItem(DocumentStore.newId(), DocItem.TYPE_WORD, "周报");
        DocumentStore.save(word);
        DocItem sheet = new DocItem(DocumentStore.newId(), DocItem.TYPE_EXCEL, "预算");
        DocumentStore.save(sheet);
        // Saving writes straight to the store, so the list only changes once the activity passes
        // through onResume again.
        controller.pause().resume();

        LinearLayout recent = activity.findViewById(R.id.recentContainer);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyRecent).getVisibility());
        assertEquals(2, recent.getChildCount());
        // The spreadsheet was saved second, so newest first puts it at index 0 and the Word
        // document at index 1.
        assertEquals("预算", ((TextView) recent.getChildAt(0).findViewById(R.id.tvDocTitle)).getText().toString());

        // Each row opens the editor that matches its document's type and passes the document id
        // under "id".
        recent.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcelEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sheet.id, intent.getStringExtra("id"));
        recent.getChildAt(1).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(word.id, intent.getStringExtra("id"));
    }
}
