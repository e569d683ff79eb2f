/*
 * Deprecated callback that adds components to a Glide Registry supplied by the caller.
 */
package unnamed;

import com.bumptech.glide.Registry;

@Deprecated
public interface RegistryInstaller {
    void registerComponents(Registry registry);
}
