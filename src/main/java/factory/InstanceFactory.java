/*
 * Supplies a value of type T on demand and takes no arguments.
 */
package factory;

/**
 * Makes the value that the runtime asks for, e.g. the scheduling config.
 */
public interface InstanceFactory<T> {
    T get();
}
