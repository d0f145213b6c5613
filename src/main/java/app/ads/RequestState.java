package app.ads;

import com.google.android.gms.internal.ads.UD;
import com.google.android.gms.internal.ads.pD;

/**
 * Holds request state flags and counters.
 */
public final class RequestState {

    public boolean active;

    public int index;

    public int count;

    public boolean done;

    public int step;

    public boolean ready;
	
	public Object source;

    /** Default constructor with initial values. */
    public RequestState() {
        this.active = false;
        this.index = -1;
        this.count = 0;
        this.done = false;
        this.step = 1;
        this.ready = false;
    }

	/**
	 * Constructor from a pD source; other fields keep their defaults.
	 *
	 * @param ud the source object
	 */
	public RequestState(pD ud) {
		// Fields take Java defaults here, so index and step are 0, not -1 and 1.
		this.source = ud;
	}
	
	/**
     * Copy constructor.
     *
     * @param other the other RequestState to copy from
     */
    public RequestState(RequestState other) {
        this.active = other.active;
        this.index = other.index;
        this.count = other.count;
        this.done = other.done;
        this.step = other.step;
        // Throws ClassCastException if the source is not a UD.
        this.source = (UD) other.source;
        this.ready = other.ready;
    }

    /**
     * Merges the amount into the active flag and adds it to the index.
     *
     * @param stepAmount the step increment
     */
    public void advance(int stepAmount) {
        // True only if stepAmount | (active ? 1 : 0) is exactly 1: 0 keeps the flag, 1 sets it, 2
        // or -1 clears it.
        this.active = (1 == (stepAmount | (this.active ? 1 : 0)));
        this.index += stepAmount;
    }
}
