package org.ow2.petals.cli.extension.command.monitoring.so.api.exception;

import org.ow2.petals.cli.extension.command.monitoring.so.api.SubscriptionObject;

/**
 * Thrown when a subscription object has an invalid name, such as none.
 */
public class InvalidSubscriptionObjectNameException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidSubscriptionObjectNameException(SubscriptionObject subscriptionObject) {
        super("Invalid name for the subscription object " + subscriptionObject.getClass().getName());
    }
}
