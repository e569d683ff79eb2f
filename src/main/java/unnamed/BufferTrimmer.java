package unnamed;

import java.util.Arrays;

public final class BufferTrimmer {

	public BufferBlock[] items;
	public int headroom;

	public int size = 0;
	public int position;

	public BufferTrimmer() {
		this.items = new BufferBlock[100];
	}

	public final synchronized void setPosition(int position) {
		int oldPosition = this.position;
		this.position = position;
		// Lowering the position may allow allocations to be released.
		if (position < oldPosition) {
			trim();
		}
	}

	public final synchronized void trim() {
		int sdkInt = MediaUtil.sdkInt;
		// For example, position 65537 gives (65537 + 65535) / 65536 = 2 allocations.
		int allocationCount = (this.position + 65535) / 65536; // Round up to get the count.
		// headroom allocations are released in addition, clamped so the count never goes below 0.
		int requiredAllocationCount = Math.max(0, allocationCount - this.headroom);
		if (requiredAllocationCount >= this.size) {
			return; // Nothing to trim.
		}
		// Nulling the slots above the new size drops their references.
		Arrays.fill(this.items, requiredAllocationCount, this.size, null);
		this.size = requiredAllocationCount;
	}


}
