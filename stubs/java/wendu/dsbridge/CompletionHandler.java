// Replacement of DSBridge (wendux/DSBridge-Android) for this project: answers a page's call to a Java method later.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
