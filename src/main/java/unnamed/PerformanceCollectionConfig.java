/*
 * Config entry titled with the Firebase Performance collection-deactivated key, built by passing 0
 * to OneDimensionalWriter, with a static instance field.
 */
package unnamed;

public final class PerformanceCollectionConfig extends OneDimensionalWriter {
    public static PerformanceCollectionConfig instance;

    public PerformanceCollectionConfig() {
        super(0);
    }

    @Override // unnamed.OneDimensionalWriter
    public final String getTitle() {
        return "firebase_performance_collection_deactivated";
    }
}
