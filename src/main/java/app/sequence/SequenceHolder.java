/*
 * Holds one long sequence value, shared by reference between callers.
 */
package app.sequence;

public class SequenceHolder {

	/**
	 * Volatile makes each write visible to other threads' later reads.
	 */
	public volatile long sequenceNumber;
	
	public SequenceHolder(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
}
