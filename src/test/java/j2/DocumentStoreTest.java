package j2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vellatra.zhangshangwordwendang.data.model.DocItem;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentStoreTest {

    @Test
    public void savedDocumentIsFoundAgainAndASecondSaveReplacesIt() {
        DocItem sheet = new DocItem(DocumentStore.newId(), DocItem.TYPE_EXCEL, "预算");
        sheet.cells.put("B2", "12");
        sheet.merges = new java.util.HashMap<>();
        sheet.merges.put("A1", new ExcelGridView.CellMerge(2, 3));
        DocumentStore.save(sheet);
        DocumentStore.save(new DocItem(DocumentStore.newId(), DocItem.TYPE_WORD, "其他"));

        DocItem found = DocumentStore.findById(sheet.id);
        assertEquals("12", found.cells.get("B2"));
        assertEquals(3, found.merges.get("A1").colSpan);

        found.title = "预算二";
        DocumentStore.save(found);
        assertEquals(2, DocumentStore.list().size());
        assertEquals("预算二", DocumentStore.list().get(0).title);
        assertNull(DocumentStore.findById("missing"));
    }
}
