/*
 * Supplies a label string and takes a ValueWriter through setListener.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();

    void setListener(ValueWriter valueWriter);
}
