// Stand-in for DSBridge (wendu.dsbridge): receives what a page's handler answered.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
