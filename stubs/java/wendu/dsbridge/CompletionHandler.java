// Stand-in for DSBridge (wendu.dsbridge): how an asynchronous bridge method answers the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
