/*
 * Builds the Glide registry on demand by passing the Glide instance, the manifest module list and
 * the generated module to RegistryInitializer.createAndInit inside a trace section. A flag blocks
 * a reentrant call made during that build.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;

public final class GlideRegistrySupplier implements LazySupplier {

    public final com.bumptech.glide.Glide glide;
    public final List manifestModules;
    public final GeneratedModule annotationGeneratedModule;
    public boolean initializing;

    public GlideRegistrySupplier(com.bumptech.glide.Glide glide, ArrayList arrayList, GeneratedModule generatedModule) {
        this.glide = glide;
        this.manifestModules = arrayList;
        this.annotationGeneratedModule = generatedModule;
    }

    @Override // unnamed.LazySupplier
    public final Object get() {
        if (!this.initializing) {
            Trace.beginSection("Glide registry");
            this.initializing = true;
            try {
                // Nothing is cached here: every non-reentrant get builds the registry again.
                return RegistryInitializer.createAndInit(this.glide, this.manifestModules, this.annotationGeneratedModule);
            } finally {
                this.initializing = false;
                Trace.endSection();
            }
        } else {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
    }
}
