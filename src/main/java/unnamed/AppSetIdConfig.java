/*
 * Defines two remotely read ad flags: one turns a timeout on (off by default), the other sets its
 * length (2000 ms by default).
 */
package unnamed;

public final class AppSetIdConfig {

    public static final AdFlag timeoutEnabled = AdFlag.booleanFlag("gads:timeout_for_app_set_id_info_gmscore:enabled", false);

    public static final AdFlag timeoutMillis = AdFlag.longFlag("gads:timeout_for_app_set_id_info_gmscore:millis", 2000L);
}
