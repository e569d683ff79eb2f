/*
 * Stores protobuf wire-format fields as parallel tag and value arrays, with the wire type in the
 * tag's low 3 bits and the field number above them. addField appends to a mutable set and grows
 * the arrays through ensureCapacity. getSerializedSize sums and memoizes the encoded size, and
 * writeTo emits each field through a FieldWriter, recursing into nested groups. equals and
 * hashCode look only at the first count entries.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzba;
import com.google.android.gms.internal.play_billing.zzci;

import java.util.Arrays;
import java.util.logging.Logger;

final class UnknownFields {

	/**
	 * The shared empty instance is immutable, so addField on it throws
	 * UnsupportedOperationException.
	 */
	public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
	/**
	 * -1 marks the size as not yet computed.
	 */
	public int memoizedSerializedSize = -1;
	public int count;
	public int[] tags;
	public Object[] values;
	public boolean mutable;

	public UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
		this.count = count;
		this.tags = tags;
		this.values = values;
		this.mutable = mutable;
	}

	public static UnknownFields newInstance() {
		return new UnknownFields(0, new int[8], new Object[8], true);
	}

	/**
	 * The first call walks all count fields and caches the total. Wire types 0, 1, 2, 3 and 5 are
	 * sized, and any other type, such as 4, throws IllegalStateException.
	 */
	public final int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			for (int index = 0; index < this.count; ++index) {
				int tag = this.tags[index];
				int fieldNumber = tag >>> 3;
				switch (tag & 7) {
					case 0: {
						int valueSize = com.google.android.gms.internal.play_billing.d.t((Long) this.values[index]);
						int tagSize = com.google.android.gms.internal.play_billing.d.s(fieldNumber << 3);
						size = size + tagSize + valueSize;
						break;
					}
					case 1: {
						((Long) this.values[index]).longValue();
						// Wire type 1 is fixed64, always 8 bytes after the tag, and type 5 below
						// is fixed32 at 4 bytes.
						size = size + com.google.android.gms.internal.play_billing.d.s(fieldNumber << 3) + 8;
						break;
					}
					case 2: {
						zzba bytes = (zzba) this.values[index];
						Logger logger = com.google.android.gms.internal.play_billing.d.b;
						int length = bytes.zzd();
						// A length-delimited field adds its length prefix and its bytes after the
						// tag.
						int bytesSize = com.google.android.gms.internal.play_billing.d.s(length) + length;
						size = size + com.google.android.gms.internal.play_billing.d.s(fieldNumber << 3) + bytesSize;
						break;
					}
					case 3: {
						Logger logger = com.google.android.gms.internal.play_billing.d.b;
						int groupSize = ((UnknownFields) this.values[index]).getSerializedSize();
						int tagSize = com.google.android.gms.internal.play_billing.d.s(fieldNumber << 3);
						// A group is framed by a start tag and an end tag.
						size = size + tagSize + tagSize + groupSize;
						break;
					}
					case 5: {
						((Integer) this.values[index]).intValue();
						size = size + com.google.android.gms.internal.play_billing.d.s(fieldNumber << 3) + 4;
						break;
					}
					default:
						throw new IllegalStateException(zzci.zza());
				}

			}
			this.memoizedSerializedSize = size;
		}
		return size;
	}

	public final void addField(int tag, Object obj) {
		int index;
		if (!this.mutable) {
			throw new UnsupportedOperationException();
		} else {
			// Room for one more entry is ensured before writing at index count. For example, with
			// count 8 and arrays of 8, ensureCapacity(9) grows them first.
			index = this.count + 1;
			this.ensureCapacity(index);
			int[] tagArray = this.tags;
			index = this.count;
			tagArray[index] = tag;
			this.values[index] = obj;
			this.count = index + 1;
		}
	}

	public final void writeTo(FieldWriter writer) {
		if (this.count != 0) {
			for (int index = 0; index < this.count; ++index) {
				int tag = this.tags[index];
				Object value = this.values[index];
				int wireType = tag & 7;
				int fieldNumber = tag >>> 3;
				// Wire type 0 is written as int64. A group's fields are written between a start
				// tag of wire type 3 and an end tag of wire type 4.
				if (wireType != 0) {
					switch (wireType) {
						case 1:
							writer.writeFixed64(fieldNumber, (Long) value);
							break;
						case 2:
							writer.writeBytes(fieldNumber, (zzba) value);
							break;
						case 3:
							writer.output.writeTag(fieldNumber, 3);
							((UnknownFields) value).writeTo(writer);
							writer.output.writeTag(fieldNumber, 4);
							break;
						case 5:
							writer.writeFixed32(fieldNumber, (Integer) value);
							break;
						default:
							throw new RuntimeException(zzci.zza());
					}
				} else {
					writer.writeInt64(fieldNumber, (Long) value);
				}
			}
		}
	}

	public final void ensureCapacity(int minCapacity) {
		if (minCapacity > this.tags.length) {
			int grown = this.count;
			// The arrays grow to 1.5 times count when that covers the need, with a floor of 8:
			// count 8 asking for 9 gets 12, and count 0 asking for 1 gets 8.
			grown = (grown / 2) + grown;
			if (grown >= minCapacity) {
				minCapacity = grown;
			}
			if (minCapacity < 8) {
				minCapacity = 8;
			}
			this.tags = Arrays.copyOf(this.tags, minCapacity);
			this.values = Arrays.copyOf(this.values, minCapacity);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof UnknownFields)) {
			return false;
		} else {
			UnknownFields other = (UnknownFields) obj;
			int count = this.count;
			// Sets with different counts are never equal. Array slots beyond count are ignored, so
			// sets with different capacities can still be equal.
			if (count == other.count) {
				int[] tags = this.tags;
				int[] otherTags = other.tags;
				for (int i = 0; i < count; i++) {
					if (tags[i] != otherTags[i]) {
						return false;
					}
				}

				Object[] values = this.values;
				Object[] otherValues = other.values;
				int valueCount = this.count;
				for (int i = 0; i < valueCount; i++) {
					if (!values[i].equals(otherValues[i])) {
						return false;
					}
				}

				return true;
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		int count = this.count;
		// The hash folds in count, then the first count tags, then their values, each with base
		// 31. An empty set hashes to 506991.
		int countHash = count + 527;
		int[] tags = this.tags;
		int tagsHash = 17;
		for (int i = 0; i < count; i++) {
			tagsHash = tagsHash * 31 + tags[i];
		}

		int result = countHash * 31 + tagsHash;
		Object[] values = this.values;
		int valueCount = this.count;
		int valuesHash = 17;
		for (int i = 0; i < valueCount; i++) {
			valuesHash = valuesHash * 31 + values[i].hashCode();
		}

		return result * 31 + valuesHash;
	}

	/**
	 * A new set starts mutable with room for 8 fields, the same as newInstance.
	 */
	public UnknownFields() {
		this(0, new int[8], new Object[8], true);
	}

}
