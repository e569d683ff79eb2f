/*
 * Immutable key and value pair serving as a ReportModel.Attribute, with equality, hashing and text
 * form all derived from both strings.
 */
package unnamed;

public final class CustomAttribute extends ReportModel.Attribute {
    public final String key;
    public final String value;

    public CustomAttribute(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Equality accepts any Attribute implementation, not only this class, and compares key and
        // value by content.
        if (object instanceof ReportModel.Attribute) {
            ReportModel.Attribute attribute = (ReportModel.Attribute) object;
            if (this.key.equals(attribute.getKey()) && this.value.equals(attribute.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both string hashes, so objects equal by the rule above always hash alike, while
        // swapping key and value generally changes the result.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.key;
        String str2 = this.value;
        StringBuilder stringBuilder = new StringBuilder("CustomAttribute{key=");
        stringBuilder.append(str);
        stringBuilder.append(", value=");
        return LayoutUtils.appendAndBuild(stringBuilder, str2, "}");
    }
}
