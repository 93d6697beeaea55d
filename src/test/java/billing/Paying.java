package billing;

/** For tests only: makes the billing stand-in answer purchases as paid, or unpaid again. */
public final class Paying {
	private Paying() {
	}

	public static void set(boolean paid) {
		SmsBilling.paid = paid;
	}
}
