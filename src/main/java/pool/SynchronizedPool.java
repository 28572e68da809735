/*
 * Runs BasePool's acquire and release while holding one private lock, so on an instance only one
 * of these calls touches the inherited state at a time.
 */
package pool;

public final class SynchronizedPool extends BasePool
{
    public final Object lock;
    
    public SynchronizedPool(final int size) {
        super(size);
        this.lock = new Object();
    }
    
    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
    
    @Override
    public final boolean release(final Object instance) {
        synchronized (this.lock) {
            return super.release(instance);
        }
    }
}
