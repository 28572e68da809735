/*
 * Singleton that supplies a JavaRandomSource backed by ThreadLocalRandom.
 */
package platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.JavaRandomSource;
import random.RandomSource;

/** Chooses the platform's random source. */
public final class RandomProvider {
  public static final RandomProvider INSTANCE = new RandomProvider();

  public RandomSource defaultRandomSource() {
    return new JavaRandomSource() {
      @Override
      public Random random() {
        // Looked up on each call, so each thread uses its own generator instead of sharing one.
        return ThreadLocalRandom.current();
      }
    };
  }
}
