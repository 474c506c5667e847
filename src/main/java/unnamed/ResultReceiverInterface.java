/*
 * Binder interface carrying only a DESCRIPTOR, built by turning each '$' in the given string into
 * a dot.
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {

	  String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
  
}
