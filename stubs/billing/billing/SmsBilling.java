package billing;

/**
 * Stand-in for the carrier's SMS billing service, which this project cannot have. It sends no SMS
 * and charges nothing: every request is answered unpaid. Only a test, from code among the tests,
 * may set {@link #paid} to have requests answered as paid.
 */
public final class SmsBilling {

	/** What the service answers for a purchase. */
	public interface Callback {
		void onResult(int code, boolean paid);
	}

	static boolean paid = false;

	private SmsBilling() {
	}

	/** Asks for purchase code to be paid; the answer comes back through the callback. */
	public static void pay(int code, Callback callback) {
		callback.onResult(code, paid);
	}
}
