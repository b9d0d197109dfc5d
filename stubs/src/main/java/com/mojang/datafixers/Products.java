// Stand-in for DataFixerUpper's Products, used to build and run the mod here: the fields of a record codec.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;

public final class Products {
    private Products() {
    }

    public static final class P1<F, T1> {
        private final App<F, T1> t1;

        public P1(App<F, T1> t1) {
            this.t1 = t1;
        }

        public <T2> P2<F, T1, T2> and(App<F, T2> t2) {
            return new P2<>(t1, t2);
        }
    }

    public static final class P2<F, T1, T2> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;

        P2(App<F, T1> t1, App<F, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        /**
         * Ignores instance, unlike DataFixerUpper, which combines through it; here both fields
         * decode from the same JSON and feed function.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, BiFunction<T1, T2, R> function) {
            RecordCodecBuilder<?, T1> first = (RecordCodecBuilder<?, T1>) t1;
            RecordCodecBuilder<?, T2> second = (RecordCodecBuilder<?, T2>) t2;
            return (App<F, R>) new RecordCodecBuilder<>(json -> function.apply(first.decode(json), second.decode(json)));
        }
    }
}
