/*
 * Holds five public static arrays of integer attribute identifiers, each listed in ascending
 * order. The class is abstract and declares nothing else, so callers read the arrays directly.
 */
package unnamed;

public abstract class AttributeIds {
	
    public static final int[] groupOneAttrs = {16843173, 16843551, 16844359, 2130968624, 2130969209};
    public static final int[] groupTwoAttrs = {2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105};
    public static final int[] groupThreeAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969097, 2130969106, 2130969107,
            2130969108, 2130969891};
    public static final int[] groupFourAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] groupFiveAttrs = {16843173, 16844052};
   
}
