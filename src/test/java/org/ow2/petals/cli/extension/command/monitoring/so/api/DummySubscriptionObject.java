package org.ow2.petals.cli.extension.command.monitoring.so.api;

/**
 * The subscription object listed alone as a service for the tests.
 */
public class DummySubscriptionObject implements SubscriptionObject {

    @Override
    public String getName() {
        return "dummy";
    }
}
