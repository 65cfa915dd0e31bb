/*
 * Mutable staging for a ConfigValue: the fields are public and set directly, and any left unset go
 * into the ConfigValue as 0 or null.
 */
package config;

import java.util.Set;

import scheduling.JobFlag;

/**
 * Collects the fields of a ConfigValue; the caller sets flags, delta and maxAllowedDelay, then
 * calls build().
 */
public final class ConfigValueBuilder {
    /** Which value is being built; 4, the only one used, is a ConfigValue. */
    public final int kind;
    public Set<JobFlag> flags;
    public long delta;
    public long maxAllowedDelay;

    public ConfigValueBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Can be called more than once; each call captures the fields as they are at that moment.
     */
    public ConfigValue build() {
        return new ConfigValue(delta, maxAllowedDelay, flags);
    }
}
