package org.ow2.petals.cli.extension.command.monitoring.so.api.exception;

import org.ow2.petals.cli.extension.command.monitoring.so.api.SubscriptionObject;

/**
 * Thrown when a subscription object is registered under a name already registered.
 */
public class DuplicatedSubscriptionObjectException extends Exception {

    private static final long serialVersionUID = 1L;

    public DuplicatedSubscriptionObjectException(SubscriptionObject subscriptionObject) {
        super("Subscription object already registered: " + subscriptionObject.getName());
    }
}
