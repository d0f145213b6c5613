package sequence;

/** Text built with emoji spans, told apart from plain text by type. */
public interface OverlaySequence extends CharSequence {
}
