/*
 * Value key combining an API, its options and a string tag: two keys are equal when all three
 * fields match by ObjectUtils.equal, and the hash is computed once from the same three fields so
 * equal keys hash alike.
 */
package unnamed;

import com.google.android.gms.common.api.a;

import java.util.Arrays;

public final class ApiKey<O extends a.c> {

    public final a<O> api;

    public final O options;

    public final String tag;

    public final int hash;

    public ApiKey(a<O> api, O options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // All three fields are final, so the hash cached here stays in step with equals.
        this.hash = Arrays.hashCode(new Object[]{this.api, options, this.tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return ObjectUtils.equal(this.api, apiKey.api) && ObjectUtils.equal(this.options, apiKey.options) && ObjectUtils.equal(this.tag, apiKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
