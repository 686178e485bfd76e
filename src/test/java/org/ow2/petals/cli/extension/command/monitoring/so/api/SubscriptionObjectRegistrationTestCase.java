/*
 * Tests that the registration routine fills a registror with the subscription objects it finds
 * through the service lookup. Each test uses an in-memory stub registror that records objects by
 * name and rejects some names on purpose. The second and third tests swap the thread's context
 * class loader for one that sends the lookup of the SubscriptionObject service file to another
 * resource path, then put the old loader back in a finally block so later tests see the normal
 * classpath.
 */
package org.ow2.petals.cli.extension.command.monitoring.so.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.ow2.petals.cli.api.shell.Shell;
import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.DuplicatedSubscriptionObjectException;
import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.InvalidSubscriptionObjectNameException;

/**
 * Tests coverage of the {@link SubscriptionObjectRegistration#registers(SubscriptionObjectRegistror)} method.
 */
public class SubscriptionObjectRegistrationTestCase {

    /**
     * Stub registror that keeps accepted objects in a map, throws
     * InvalidSubscriptionObjectNameException for a null name and
     * DuplicatedSubscriptionObjectException for the literal name "duplicated", so a test can see
     * how a rejected object affects the final count.
     */
    private class SubscriptionObjectRegistrorTest implements SubscriptionObjectRegistror {

        /**
         * Keyed by getName(); a second put under the same name replaces the first, so the size
         * counts distinct accepted names.
         */
        private final Map<String, SubscriptionObject> subscriptionObjects;

        public SubscriptionObjectRegistrorTest() {
            this.subscriptionObjects = new HashMap<String, SubscriptionObject>();
        }

        public void registersSubscriptionObjects(SubscriptionObject subscriptionObject)
                throws DuplicatedSubscriptionObjectException, InvalidSubscriptionObjectNameException,
                IllegalArgumentException {
            // The null check must come first, since calling equals on a null name below would
            // throw NullPointerException instead of the intended exception.
            if (subscriptionObject.getName() == null) {
                throw new InvalidSubscriptionObjectNameException(subscriptionObject);
            }
            // Only the exact name "duplicated" counts as a duplicate here; a real second object
            // with an existing name is not rejected and simply overwrites the entry below.
            if (subscriptionObject.getName().equals("duplicated")) {
                throw new DuplicatedSubscriptionObjectException(subscriptionObject);
            }
            subscriptionObjects.put(subscriptionObject.getName(), subscriptionObject);
        }

        @Override
        public Map<String, SubscriptionObject> getSubscriptionObjects() {
            // Hands back the live map, which the tests read directly after registration.
            return this.subscriptionObjects;
        }

        public Shell getShell() {
            // Not yet used
            return null;
        }
    }

    /**
     * Test the {@link SubscriptionObjectRegistration#registers(SubscriptionObjectRegistror)} method with a unique
     * subscription object.
     */
    @Test
    public void testRegistersSubscriptionObjects_00() {
        SubscriptionObjectRegistror subscriptionObjRegistrator = new SubscriptionObjectRegistrorTest();
        // Uses the unmodified context class loader, so the service file on the test classpath
        // decides what gets registered; the test expects exactly one object, of type
        // DummySubscriptionObject.
        SubscriptionObjectRegistration.registers(subscriptionObjRegistrator);
        // Created only to learn the expected name, which the test assumes is the same for every
        // instance.
        SubscriptionObject dummySubscriptionObject = new DummySubscriptionObject();
        // Checks that the subscription objects registry holds only one object.
        // In order to check the registred subscription object name, the object must be retrieved from its name (which
        // is known)
        Map<String, SubscriptionObject> subscriptionObjects = subscriptionObjRegistrator.getSubscriptionObjects();
        assertEquals(1, subscriptionObjects.size(), "Too much subscription objects registered");
        // If nothing was stored under that name, get returns null and the test fails with a
        // NullPointerException rather than this assertion message.
        assertEquals(dummySubscriptionObject.getName(), subscriptionObjects.get(dummySubscriptionObject.getName())
                .getName(), "Unexpected registered subscription object");
    }

    /**
     * Test the {@link SubscriptionObjectRegistration#registers(SubscriptionObjectRegistror)} method with no subscription
     * object.
     */
    @Test
    public void testRegistersSubscriptionObjects_01() {
        ClassLoader oldClassloader = Thread.currentThread().getContextClassLoader();
        // The anonymous loader has the old loader as parent, so every other resource and class
        // still resolves as before.
        Thread.currentThread().setContextClassLoader(new ClassLoader(oldClassloader) {

            @Override
            public Enumeration<URL> getResources(String name) throws IOException {
                if (name.equals("META-INF/services/" + SubscriptionObject.class.getName())) {
                    // Redirects the service-file lookup to "spi-null"; with this resource in place
                    // the test expects zero registered objects.
                    return super.getResources("spi-null");
                }
                return super.getResources(name);
            }
        });
        try {
            SubscriptionObjectRegistror subscriptionObjRegistrator = new SubscriptionObjectRegistrorTest();
            SubscriptionObjectRegistration.registers(subscriptionObjRegistrator);
            // Checks that no subscription object has been registered
            Map<String, SubscriptionObject> subscriptionObjects = subscriptionObjRegistrator.getSubscriptionObjects();
            assertEquals(0, subscriptionObjects.size(), "Too much subscription objects registered");
        } finally {
            // Restoring in finally keeps a failing assertion from leaving the redirecting loader
            // on the thread.
            Thread.currentThread().setContextClassLoader(oldClassloader);
        }
    }

    /**
     * Test the {@link SubscriptionObjectRegistration#registers(SubscriptionObjectRegistror)} method with one
     * subscription object and a duplicated one.
     */
    @Test
    public void testRegistersSubscriptionObjects_02() {
        ClassLoader oldClassloader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new ClassLoader(oldClassloader) {

            @Override
            public Enumeration<URL> getResources(String name) throws IOException {
                if (name.equals("META-INF/services/" + SubscriptionObject.class.getName())) {
                    // Redirects to "spi-duplicated"; with this resource the stub receives an
                    // object it rejects as duplicated, and the test expects only the dummy object
                    // to stay registered.
                    return super.getResources("spi-duplicated");
                }
                return super.getResources(name);
            }
        });
        try {
            SubscriptionObjectRegistror subscriptionObjRegistrator = new SubscriptionObjectRegistrorTest();
            SubscriptionObjectRegistration.registers(subscriptionObjRegistrator);
            Map<String, SubscriptionObject> subscriptionObjects = subscriptionObjRegistrator.getSubscriptionObjects();
            SubscriptionObject dummySubscriptionObject = new DummySubscriptionObject();
            // Checks that the subscription objects registry holds only one object.
            // In order to check the registred subscription object name, the object must be retrieved from its name
            // (which is known)
            assertEquals(1, subscriptionObjects.size(), "Too much subscription objects registered");
            assertEquals(dummySubscriptionObject.getName(), subscriptionObjects.get(dummySubscriptionObject.getName())
                    .getName(), "Unexpected registered subscription object");
        } finally {
            // Restores the original loader even when an assertion fails.
            Thread.currentThread().setContextClassLoader(oldClassloader);
        }
    }
}
