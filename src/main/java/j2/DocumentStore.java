/*
 * Static store that keeps every document in one JSON array: each read parses the whole list and
 * each save rewrites all of it. prefs must be set before any call. list() sorts newest first, and
 * save() puts the just-stamped document at the front, so after any save the stored order matches
 * that sort.
 */
package j2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Saved Word and Excel documents, kept as one JSON list under "docs" in the prefs that MyApp sets.
 */
public final class DocumentStore {

    public static SharedPreferences prefs;
    public static final Gson gson = new Gson();

    private DocumentStore() {}

    public static String newId() {
        // A random UUID string, used as the id that save and findById match on.
        return UUID.randomUUID().toString();
    }

    /** Every saved document, newest first. */
    public static List<DocItem> list() {
        List<DocItem> items = gson.fromJson(prefs.getString("docs", "[]"), new TypeToken<ArrayList<DocItem>>() {}.getType());
        if (items == null) items = new ArrayList<>();
        // Sorted by descending updatedAt; e.g. times 300, 100 and 200 come back as 300, 200, 100.
        Collections.sort(items, (a, b) -> Long.compare(b.updatedAt, a.updatedAt));
        return items;
    }

    public static DocItem findById(String id) {
        // A linear scan over a freshly parsed list; the item returned is a new object, so changes
        // to it aren't stored until save is called.
        for (DocItem item : list()) {
            if (item.id.equals(id)) return item;
        }
        return null;
    }

    /** Inserts the document, or replaces the one saved under the same id. */
    public static void save(DocItem doc) {
        // Stamped before the write, so the saved item is always the newest and belongs first.
        doc.updatedAt = System.currentTimeMillis();
        List<DocItem> items = list();
        // Removing by id first keeps at most one entry per id; a new id simply adds an entry.
        items.removeIf(item -> item.id.equals(doc.id));
        items.add(0, doc);
        // apply() writes to disk in the background, but a later list() in this process already
        // sees the new value.
        prefs.edit().putString("docs", gson.toJson(items)).apply();
    }
}
