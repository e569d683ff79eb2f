/*
 * Pairs a string with a fixed type id, which getTypeId returns for every instance.
 */
package unnamed;

public final class TaggedString implements TypeIdentifier {
	public final String value;
	@Override
	public final int getTypeId() {
		return 1852994675;
	}
	public TaggedString(String value) {
		this.value = value;
	}

}
