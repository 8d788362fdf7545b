/*
 * Gives each thread its own Random, created on that thread's first getRandom call, so threads
 * never share an instance.
 */
package app.random

import java.util.Random

public class ThreadLocalRandomSource : RandomSource() {
   @JvmField
   public val randomHolder: RandomHolder = RandomHolder()

   public override fun getRandom(): Random {
      return randomHolder.get()
   }

   public class RandomHolder : ThreadLocal<Random>() {
      public override fun initialValue(): Random {
         return Random()
      }
   }
}
