/*
 * A Serializable RandomSource that forwards both of its methods to the shared static
 * RandomSource.instance.
 */
package random;

import java.io.Serializable;

public final class DelegatingRandomSource extends RandomSource implements Serializable {
  @Override
  public final int nextInt() {
    return instance.nextInt();
  }

  @Override
  public final int nextBoundedInteger() {
    return instance.nextBoundedInteger();
  }


}
