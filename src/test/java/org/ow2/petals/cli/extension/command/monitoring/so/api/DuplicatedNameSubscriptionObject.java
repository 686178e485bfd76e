package org.ow2.petals.cli.extension.command.monitoring.so.api;

/**
 * A subscription object named "duplicated", listed in "spi-duplicated".
 */
public class DuplicatedNameSubscriptionObject implements SubscriptionObject {

    @Override
    public String getName() {
        return "duplicated";
    }
}
