/*
 * Single-method callback that receives the Material TabLayout tab that was selected.
 */
package unnamed;

public interface OnTabSelectedCallback {
    void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab);
}
