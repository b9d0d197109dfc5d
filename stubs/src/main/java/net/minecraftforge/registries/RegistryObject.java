// Stand-in for Forge 47's RegistryObject, used to build and run the mod here.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends Registry<?>> registry;

    RegistryObject(ResourceLocation id, Supplier<? extends Registry<?>> registry) {
        this.id = id;
        this.registry = registry;
    }

    /** The registered value; throws until the registry event has run. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return Objects.requireNonNull((T) registry.get().getValue(id), () -> "Registry Object not present: " + id);
    }
}
