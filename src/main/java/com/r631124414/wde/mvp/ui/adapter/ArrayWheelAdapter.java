package com.r631124414.wde.mvp.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a plain list; the wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        // The list is kept, not copied, so later changes to it show in the wheel.
        this.mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return mItems.get(index);
    }

    @Override
    public int indexOf(T o) {
        // Matches by equals and gives -1 when the item is absent.
        return mItems.indexOf(o);
    }
}
