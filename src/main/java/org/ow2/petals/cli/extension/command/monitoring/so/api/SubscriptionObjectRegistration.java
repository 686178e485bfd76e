package org.ow2.petals.cli.extension.command.monitoring.so.api;

import java.util.ServiceLoader;
import java.util.logging.Logger;

import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.DuplicatedSubscriptionObjectException;
import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.InvalidSubscriptionObjectNameException;

/**
 * Registers the {@link SubscriptionObject} providers listed as services.
 */
public class SubscriptionObjectRegistration {

    private static final Logger LOG = Logger.getLogger(SubscriptionObjectRegistration.class.getName());

    /**
     * Hands each {@link SubscriptionObject} provider, looked up through the current thread's context class loader, to
     * the registror, skipping those it refuses.
     *
     * @param registror the registry receiving the subscription objects
     */
    public static void registers(SubscriptionObjectRegistror registror) {
        for (SubscriptionObject subscriptionObject : ServiceLoader.load(SubscriptionObject.class)) {
            try {
                registror.registersSubscriptionObjects(subscriptionObject);
            } catch (DuplicatedSubscriptionObjectException | InvalidSubscriptionObjectNameException e) {
                LOG.warning("Subscription object skipped: " + e.getMessage());
            }
        }
    }
}
