package org.ow2.petals.cli.extension.command.monitoring.so.api;

import java.util.Map;

import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.DuplicatedSubscriptionObjectException;
import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.InvalidSubscriptionObjectNameException;

/**
 * The caller's registry, to which the subscription objects are handed.
 */
public interface SubscriptionObjectRegistror {

    /**
     * Registers a subscription object.
     *
     * @param subscriptionObject the subscription object to register
     * @throws DuplicatedSubscriptionObjectException if its name is already registered
     * @throws InvalidSubscriptionObjectNameException if its name is invalid
     * @throws IllegalArgumentException if the subscription object is refused for another reason
     */
    void registersSubscriptionObjects(SubscriptionObject subscriptionObject)
            throws DuplicatedSubscriptionObjectException, InvalidSubscriptionObjectNameException,
            IllegalArgumentException;

    /**
     * @return the registered subscription objects, by name
     */
    Map<String, SubscriptionObject> getSubscriptionObjects();
}
