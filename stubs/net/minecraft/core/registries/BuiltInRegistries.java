// Stand-in for Minecraft's BuiltInRegistries: blocks by id.
package net.minecraft.core.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {

    /**
     * Unknown ids give null here, while Minecraft's registry gives air.
     */
    public static final Map<ResourceLocation, Block> BLOCK = new ConcurrentHashMap<>();
}
