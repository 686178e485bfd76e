/*
 * Collects the subscription objects found as services into a name-keyed map through an anonymous
 * registror, then prints their names. The registration hands each loaded provider to
 * registersSubscriptionObjects once. A missing name, or a name already in the map, raises an
 * exception that the registration logs and skips.
 */
import java.util.HashMap;
import java.util.Map;

import org.ow2.petals.cli.extension.command.monitoring.so.api.SubscriptionObject;
import org.ow2.petals.cli.extension.command.monitoring.so.api.SubscriptionObjectRegistration;
import org.ow2.petals.cli.extension.command.monitoring.so.api.SubscriptionObjectRegistror;
import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.DuplicatedSubscriptionObjectException;
import org.ow2.petals.cli.extension.command.monitoring.so.api.exception.InvalidSubscriptionObjectNameException;

/**
 * Registers the providers listed in example/META-INF/services and prints the names registered.
 */
public class Example {

    public static class Cpu implements SubscriptionObject {
        public String getName() {
            return "cpu";
        }
    }

    public static class Memory implements SubscriptionObject {
        public String getName() {
            return "memory";
        }
    }

    /**
     * Inherits the name "cpu" from Cpu, so registering both would make the second one a duplicate.
     */
    public static class OtherCpu extends Cpu {
    }

    public static void main(String[] args) {
        Map<String, SubscriptionObject> registered = new HashMap<String, SubscriptionObject>();
        SubscriptionObjectRegistration.registers(new SubscriptionObjectRegistror() {

            public void registersSubscriptionObjects(SubscriptionObject subscriptionObject)
                    throws DuplicatedSubscriptionObjectException, InvalidSubscriptionObjectNameException {
                // Checked first because a HashMap would otherwise accept null as a key.
                if (subscriptionObject.getName() == null) {
                    throw new InvalidSubscriptionObjectNameException(subscriptionObject);
                }
                // putIfAbsent keeps the first object under a name: registering Cpu then OtherCpu
                // returns Cpu on the second call, which throws.
                if (registered.putIfAbsent(subscriptionObject.getName(), subscriptionObject) != null) {
                    throw new DuplicatedSubscriptionObjectException(subscriptionObject);
                }
            }

            public Map<String, SubscriptionObject> getSubscriptionObjects() {
                return registered;
            }
        });
        System.out.println("Registered: " + registered.keySet());
    }
}
