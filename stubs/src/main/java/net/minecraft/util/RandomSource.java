// Stand-in for Minecraft 1.20.1's RandomSource, used to build and run the mod here: a seedable random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    /** Host side: 0 (inclusive) to bound (exclusive). */
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
