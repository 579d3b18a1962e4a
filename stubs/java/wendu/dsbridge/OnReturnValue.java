// Replacement of DSBridge (wendux/DSBridge-Android) for this project: receives what a page's handler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
