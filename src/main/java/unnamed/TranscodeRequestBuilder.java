/*
 * Equality requires a TranscodeRequestBuilder that is also equal by the superclass. hashCode stays
 * the superclass's, consistent with that equals.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends BaseTransitionOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
	@Override
	public final boolean equals(Object obj) {
		return obj instanceof TranscodeRequestBuilder && super.equals(obj);
	}

	@Override
	public final int hashCode() {
		return super.hashCode();
	}
}
