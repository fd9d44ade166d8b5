// Stand-in for Realm (io.realm): live results, re-read from the store on every access, in insertion order.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<String[]> mConditions;

    RealmResults(Realm realm, Class<E> clazz, List<String[]> conditions) {
        mRealm = realm;
        mClass = clazz;
        mConditions = conditions;
    }

    private List<E> rows() {
        List<E> matches = new ArrayList<>();
        synchronized (mRealm) {
            for (RealmModel row : mRealm.table(mClass)) {
                if (matches(row)) {
                    matches.add(mClass.cast(row));
                }
            }
        }
        return matches;
    }

    private boolean matches(RealmModel row) {
        for (String[] condition : mConditions) {
            Object value;
            try {
                Field field = mClass.getDeclaredField(condition[0]);
                value = Realm.read(field, row);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException("Invalid field name: " + condition[0]);
            }
            if (condition[1] == null ? value != null : !condition[1].equals(value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * This works without an open write transaction in this stub, unlike Realm, which throws
     * IllegalStateException when deleteAllFromRealm is called outside one.
     */
    public boolean deleteAllFromRealm() {
        List<E> rows = rows();
        for (E row : rows) {
            mRealm.remove(row);
        }
        return !rows.isEmpty();
    }
}
