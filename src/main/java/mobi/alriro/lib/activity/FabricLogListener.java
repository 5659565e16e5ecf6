package mobi.alriro.lib.activity;

/**
 * Receives custom log events.
 */
public interface FabricLogListener {
    void logCustom(String name, String key, String value);
}
