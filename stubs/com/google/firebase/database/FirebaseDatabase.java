/*
 * Stand-in for the Firebase Realtime Database client: the remote settings server can't be had, so
 * one in-process JSON tree, shared by every reference, holds what the app writes and reads.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
