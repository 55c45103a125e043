// Example, not part of the mod: does the game's part and prints what happens.
package example;

import com.quariza.oilguard.OilGuard;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public final class OilGuardExample {

    public static void main(String[] args) {
        Block deposit = new Block();
        BuiltInRegistries.BLOCK.put(ResourceLocation.fromNamespaceAndPath("tfmg", "oil_deposit"), deposit);
        new OilGuard();

        Level level = new Level(false);
        BlockPos oil = new BlockPos(0, 60, 0), stone = new BlockPos(1, 60, 0);
        level.setBlockAndUpdate(oil, deposit.defaultBlockState());
        level.setBlockAndUpdate(stone, new Block().defaultBlockState());
        ServerPlayer player = new ServerPlayer(level, 0);
        System.out.println("Player breaks deposit: " + player.gameMode.destroyBlock(oil));
        System.out.println("Player breaks other block: " + player.gameMode.destroyBlock(stone));
        boolean cancelled = NeoForge.EVENT_BUS.post(new RightClickBlock(player, oil)).isCanceled();
        System.out.println("Right click on deposit cancelled: " + cancelled);
        List<BlockPos> blast = new ArrayList<>(List.of(oil, stone));
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, blast));
        System.out.println("Explosion keeps deposit in blast: " + blast.contains(oil));
        // The permission level 2 is passed to the stub ServerPlayer's constructor; in Minecraft a
        // player's permission level comes from the server's operator settings, not from how the
        // player is made.
        NeoForge.EVENT_BUS.post(new LeftClickBlock(new ServerPlayer(level, 2), oil, LeftClickBlock.Action.START));
        System.out.println("Deposit left after admin's left click: " + (level.getBlockState(oil).getBlock() == deposit));
    }
}
