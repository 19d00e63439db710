package cc.dradebex.oa.foundation;

/**
 * Ids of the data binding variables used in the layouts.
 */
public class BR {
    
    
    /**
     * Zero is reserved for _all; variable ids count up from one.
     */
    public static final int _all = 0;
    
    
    public static final int itemEventHandler = 1;
    
    
    public static final int model = 2;
    
    
    public static final int viewHolder = 3;
    
}
