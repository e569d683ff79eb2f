/*
 * Value object holding a name, lower and upper bounds, a percent and a count, with equality,
 * hashing and text output over all five fields.
 */
package unnamed;

import java.util.Arrays;

public final class PercentRange {
    public final int count;
    public final double maxBound;
    public final double minBound;
    public final String name;
    public final double percent;

    /**
     * Arguments run name, min, max, percent, count: new PercentRange("a", 0, 10, 50.0, 3) gives
     * bounds 0 to 10.
     */
    public PercentRange(String str, double d, double d2, double d3, int i) {
        this.name = str;
        this.minBound = d;
        this.maxBound = d2;
        this.percent = d3;
        this.count = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PercentRange)) {
            return false;
        }
        PercentRange percentRange = (PercentRange) obj;
        String str = percentRange.name;
        // The name goes through ObjectTools.areEqual, the bounds and count through ==, and the
        // percent through Double.compare.
        return ObjectTools.areEqual(this.name, str) && this.maxBound == percentRange.maxBound && this.minBound == percentRange.minBound && this.count == percentRange.count && Double.compare(this.percent, percentRange.percent) == 0;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    /**
     * Output lists the fields in constructor order, labelled through FieldPrinter.
     */
    public final String toString() {
        ObjectTools.FieldPrinter printer = new ObjectTools.FieldPrinter(this);
        printer.add("name", this.name);
        printer.add("minBound", this.minBound);
        printer.add("maxBound", this.maxBound);
        printer.add("percent", this.percent);
        printer.add("count", this.count);
        return printer.toString();
    }
}
