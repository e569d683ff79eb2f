/*
 * A ValueNode holding one constant int, where each range, restriction and reversal override hands
 * back the same node, so the value never changes with the requested bounds or direction.
 */
package unnamed;

import java.util.Comparator;

public final class FixedValueNode extends ValueNode {
    public final int value;

    public FixedValueNode(int value) {
        this.value = value;
    }

    @Override // unnamed.ValueNode
    public final int getValue() {
        return this.value;
    }

    @Override // unnamed.ValueNode
    public final ValueNode subRange(int left, int right) {
        return this;
    }

    @Override // unnamed.ValueNode
    public final ValueNode subRangeWith(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override // unnamed.ValueNode
    public final ValueNode restrict(boolean left, boolean right) {
        return this;
    }

    @Override // unnamed.ValueNode
    public final ValueNode reverse() {
        return this;
    }
}
