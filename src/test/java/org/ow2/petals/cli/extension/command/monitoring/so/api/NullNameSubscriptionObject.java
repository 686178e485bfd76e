package org.ow2.petals.cli.extension.command.monitoring.so.api;

/**
 * A subscription object with no name, listed in "spi-null".
 */
public class NullNameSubscriptionObject implements SubscriptionObject {

    @Override
    public String getName() {
        return null;
    }
}
