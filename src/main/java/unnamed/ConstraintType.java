/*
 * Three conditions a task can require: unmetered network, idle device, or charging.
 */
package unnamed;

public enum ConstraintType {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;

    ConstraintType() {
    }

}
