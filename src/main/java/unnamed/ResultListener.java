/*
 * Callback pair taking a request plus either a response or an exception.
 */
package unnamed;

public interface ResultListener {

	void onSuccess(ServerEntry request, ResourceEntry response);

	void onFailure(ServerEntry request, Exception exception);
}
