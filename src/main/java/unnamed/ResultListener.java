package unnamed;

public interface ResultListener {

	void onSuccess(Request request, Response response);

	void onFailure(Request request, Exception exception);
}
