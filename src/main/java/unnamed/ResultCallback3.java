/*
 * Callback that receives a single ComponentHost result through onResult.
 */
package unnamed;

public interface ResultCallback3 {
   void onResult(ComponentHost result);
}
