package pool;

/**
 * Callback that takes one untyped value; each implementer casts it to the type it expects.
 */
public interface Acceptor
{
    void accept(final Object value);
}
