package eu.pelravex.android.event;

/**
 * {@link Filter} dla ktorego {@link #test(Object)} zawsze zwraca true.
 */
public class AcceptAllFilter<E> implements Filter<E> {

	private final static AcceptAllFilter<?> ALWAYS = new AcceptAllFilter<Object>();

	/**
	 * Factory method dla instancji
	 */
	public static <E> AcceptAllFilter<E> getInstance() {
		// The filter holds no state, so one shared instance serves every event type.
		return (AcceptAllFilter<E>) ALWAYS;
	}

	@Override
	public boolean test(E event) {
		return true;
	}

}
