// Stand-in for DataFixerUpper's Codec, used to build and run the mod here: decodes JSON only.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    /** Host side: turns JSON into a value, or throws a JsonParseException. */
    A decodeJson(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
