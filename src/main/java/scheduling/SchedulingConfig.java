/*
 * Bundles the time source with a config value per priority, so scheduling reads both from one
 * object; nothing here checks that every Priority has an entry.
 */
package scheduling;

import java.util.Map;

import config.ConfigValue;
import model.Priority;
import time.Clock;

/**
 * The clock and one ConfigValue per priority, used when scheduling uploads.
 */
public final class SchedulingConfig {
    public final Clock clock;
    public final Map<Priority, ConfigValue> values;

    public SchedulingConfig(Clock clock, Map<Priority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }
}
