/*
 * Single-method callback interface whose onAttached receives a MeasurementManagerBase.
 */
package unnamed;

public interface AdapterAttachListener {
    void onAttached(MeasurementManagerBase manager);
}
