/*
 * Builds the list of component definitions for a Firebase component registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider2 {
    List<ComponentDefinition<?>> createComponents(ComponentRegistrar registrar);
}
