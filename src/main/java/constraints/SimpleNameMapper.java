/*
 * Maps any object to its class's simple name through one shared instance with arity 1; a null item
 * throws NullPointerException from getClass.
 */
package constraints;

import D5.l_2;

import E5.i_2;

public final class SimpleNameMapper extends i_2 implements l_2
{
    public static final SimpleNameMapper INSTANCE;
    
    static {
        INSTANCE = new SimpleNameMapper(1);
    }
    
    public SimpleNameMapper(final int arity) {
        super(arity);
    }
    
    @Override
    public final Object b(final Object item) {
        return item.getClass().getSimpleName();
    }
}
