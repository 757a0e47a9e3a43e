// Stand-in for Firebase Realtime Database's DataSnapshot: a node's key and its value read from JSON (objects as Map, arrays as List, whole numbers as Long).
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {

    private final String key;
    private final Object json;

    /** json is what org.json parsed: JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL. */
    DataSnapshot(String key, Object json) {
        this.key = key;
        this.json = json;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return toValue(json);
    }

    /** The children of an object or array node; null values are absent, as in the database. */
    public Iterable<DataSnapshot> getChildren() {
        // Children come in the JSON's order, where Firebase orders them by key, with keys that are
        // integers first and in numeric order.
        List<DataSnapshot> children = new ArrayList<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String childKey = keys.next();
                Object child = object.opt(childKey);
                if (child != null && child != JSONObject.NULL) {
                    children.add(new DataSnapshot(childKey, child));
                }
            }
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                Object child = array.opt(i);
                if (child != null && child != JSONObject.NULL) {
                    children.add(new DataSnapshot(String.valueOf(i), child));
                }
            }
        }
        return children;
    }

    private static Object toValue(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (DataSnapshot child : new DataSnapshot(null, json).getChildren()) {
                map.put(child.key, toValue(child.json));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        // Firebase gives every whole number as a Long; here only an Integer is widened, and any
        // other Number stays as org.json parsed it.
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json;
    }
}
