/*
 * Holds one string AdFlag under the key gads:pan:experiment_id.
 */
package unnamed;

public final class ExperimentFlags {

    public static final AdFlag EXPERIMENT_ID_FLAG = AdFlag.ofString("gads:pan:experiment_id", "");
}
