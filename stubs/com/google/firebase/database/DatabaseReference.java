/*
 * Stand-in for a Firebase Realtime Database reference: a '/'-separated path into the tree of
 * FirebaseDatabase. Values are stored as Gson's tree of the object; listeners are answered once,
 * later, on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Names go unchecked, unlike Firebase, which throws on invalid path characters.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /**
     * Writes at once to the in-process tree and returns nothing, unlike Firebase, whose setValue
     * returns a Task.
     */
    public void setValue(Object value) {
        JsonObject node = database.root;
        String[] names = names();
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = node.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                node.add(names[i], next);
            }
            node = next.getAsJsonObject();
        }
        if (value == null) {
            node.remove(names[names.length - 1]);
        } else {
            node.add(names[names.length - 1], new Gson().toJsonTree(value));
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onDataChange(new DataSnapshot(find()));
            }
        });
    }

    private JsonElement find() {
        JsonElement node = database.root;
        for (String name : names()) {
            if (node == null || !node.isJsonObject())
                return null;
            node = node.getAsJsonObject().get(name);
        }
        return node == null ? null : node.deepCopy();
    }

    private String[] names() {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
