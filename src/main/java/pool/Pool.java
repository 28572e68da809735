package pool;

/**
 * Pool of reusable objects: acquire takes one out, and release hands it back and reports
 * acceptance.
 */
public interface Pool
{
    Object acquire();
    
    boolean release(final Object instance);
}
