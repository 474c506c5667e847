/*
 * Read-only list over a RawStringArrayList. Every read goes to the source, so later changes to it
 * show through, while addBytes throws UnsupportedOperationException. Iterators wrap the source's
 * own iterators.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * <p>
 * An unmodifiable view of a {@link RawStringArrayList}.
 * </p>
 */
public final class StringListView
  extends AbstractList
  implements RawStringList, RandomAccess {

  public final RawStringArrayList source;

  public StringListView(RawStringArrayList source) {
    this.source = source;
  }

  @Override
  public List getElements() {
    // Wraps the source's backing list, so callers see its current contents but cannot change them
    // through this.
    return Collections.unmodifiableList(source.elements);
  }

  @Override
  public Object get(int index) {
    return (String) source.get(index);
  }

  @Override
  public Iterator iterator() {
    StringIterator wrapper = new StringIterator();
    wrapper.delegate = source.iterator();
    return wrapper;
  }

  @Override
  public ListIterator listIterator(int index) {
    StringListIterator wrapper = new StringListIterator();
    wrapper.delegate = source.listIterator(index);
    return wrapper;
  }

  @Override
  public void addBytes(ByteBlock bytes) {
    throw new UnsupportedOperationException();
  }

  @Override
  public RawStringList getUnmodifiableView() {
    // Already read-only, so it returns itself rather than wrapping again.
    return this;
  }

  @Override
  public Object getRaw(int index) {
    // Unlike get, reads the backing list directly, bypassing source.get.
    return source.elements.get(index);
  }

  @Override
  public int size() {
    return source.size();
  }
}
