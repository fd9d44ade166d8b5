// Stand-in for Realm (io.realm): an in-memory store, one per configuration name, kept for the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Realm> STORES = new HashMap<>();
    private final Map<Class<?>, List<RealmModel>> mTables = new HashMap<>();

    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = STORES.get(configuration.getName());
        if (realm == null) {
            realm = new Realm();
            STORES.put(configuration.getName(), realm);
        }
        return realm;
    }

    /**
     * Transactions do nothing here. Real Realm requires writes such as copyToRealmOrUpdate to run
     * inside one and throws IllegalStateException otherwise.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /** Stores the object itself; one stored under an equal primary key is replaced at its position. */
    public synchronized <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Real Realm stores a managed copy, returns that copy and leaves the argument unmanaged.
        // Here the stored row and the returned object are the argument itself.
        List<RealmModel> rows = table(object.getClass());
        Field key = primaryKey(object.getClass());
        Object id = key == null ? null : read(key, object);
        for (int i = 0; key != null && i < rows.size(); i++) {
            Object other = read(key, rows.get(i));
            if (id == null ? other == null : id.equals(other)) {
                attach(rows.set(i, object), null);
                attach(object, this);
                return object;
            }
        }
        rows.add(object);
        attach(object, this);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    synchronized List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = mTables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            mTables.put(clazz, rows);
        }
        return rows;
    }

    synchronized void remove(RealmModel object) {
        List<RealmModel> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                attach(object, null);
                return;
            }
        }
    }

    private static void attach(RealmModel object, Realm realm) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).mRealm = realm;
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
