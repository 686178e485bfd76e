package org.ow2.petals.cli.extension.command.monitoring.so.api;

/**
 * A subscription object, listed by a provider as a service and registered under its name.
 */
public interface SubscriptionObject {

    /**
     * @return the name under which the subscription object is registered
     */
    String getName();
}
