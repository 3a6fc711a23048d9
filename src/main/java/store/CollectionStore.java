/*
 * Keeps the favourites list in memory as one process-wide instance, read from JSON in the
 * "collection" preferences file the first time getInstance runs. add changes only the list in
 * memory, and only save writes it back, so callers must call save to persist. getCollectionBeans
 * returns the live list, not a copy.
 */
package store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.CollectionBean;
import util.SpUtils;

/**
 * The favourites, kept as JSON in preferences and loaded once per process.
 */
public class CollectionStore {
    private static final String KEY_COLLECTIONS = "collections";
    private static CollectionStore sInstance;

    public List<CollectionBean> collections;
    private final SpUtils spUtils = SpUtils.getSp("collection");

    private CollectionStore() {
        // A missing key gives null here; JSON that Gson reads as null also ends up as an empty
        // list below.
        String json = spUtils.sp.getString(KEY_COLLECTIONS, null);
        collections = json == null ? null
                : new Gson().fromJson(json, new TypeToken<List<CollectionBean>>() {}.getType());
        if (collections == null) {
            collections = new ArrayList<>();
        }
    }

    /**
     * Synchronized so that two threads cannot each build and load their own instance.
     */
    public static synchronized CollectionStore getInstance() {
        if (sInstance == null) {
            sInstance = new CollectionStore();
        }
        return sInstance;
    }

    public List<CollectionBean> getCollectionBeans() {
        return collections;
    }

    public void add(CollectionBean bean) {
        collections.add(bean);
    }

    public void save() {
        // apply commits to memory at once and writes to disk in the background.
        spUtils.sp.edit().putString(KEY_COLLECTIONS, new Gson().toJson(collections)).apply();
    }
}
