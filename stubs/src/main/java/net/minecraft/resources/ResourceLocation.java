// Stand-in for Minecraft 1.20.1's ResourceLocation, used to build and run the mod here.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** "namespace:path", or "path" in the minecraft namespace. */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
