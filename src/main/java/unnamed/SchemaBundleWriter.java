/*
 * Callback that writes the held source's current schema value into a Bundle under key_schema, read
 * fresh on each accept call.
 */
package unnamed;

import android.os.Bundle;

public final class SchemaBundleWriter implements ResultCallback5 {
    public final SchemaSource schemaHolder;

    public SchemaBundleWriter(SchemaSource schemaHolder) {
        this.schemaHolder = schemaHolder;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putString("key_schema", this.schemaHolder.schema.value);
    }
}
