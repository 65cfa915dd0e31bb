/*
 * Immutable holder of one priority's scheduling settings, filled in by ConfigValueBuilder.build();
 * the flags set is kept as passed, not copied.
 */
package config;

import java.util.Set;

import scheduling.JobFlag;

/**
 * How one priority is scheduled: the delay before an upload, the longest it may be put off, and the
 * conditions it waits for.
 */
public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<JobFlag> flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set<JobFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
