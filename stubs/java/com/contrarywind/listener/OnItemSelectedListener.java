// Stand-in for WheelView's OnItemSelectedListener (com.contrarywind): told the item the wheel stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
