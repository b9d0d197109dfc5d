/*
 * Implements the uncommon loot chest item. A server-side right click consumes one chest, or the
 * whole held stack while shift is held, and rolls the turtlelootchests:uncommon_chest_loottable
 * loot table once per consumed chest. use drives the flow, and outputLootContents gathers every
 * roll into one list. getLootMessage then delivers that list to the player and also builds the
 * summary that is sent back as a single chat message. The item also reports uncommon rarity and a
 * tooltip that changes while shift is held.
 */
package net.albevia.turtlelootchests.item.lootchests;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.Nullable;

public class uncommon_chestItem extends Item {
   public uncommon_chestItem(Properties properties) {
      super(properties);
   }

   /**
    * Every stack of this item shows uncommon rarity, whatever its contents.
    */
   public Rarity m_41460_(ItemStack stack) {
      return Rarity.UNCOMMON;
   }

   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      // Loot is generated only on the server and only for the main hand, which is also what lets
      // outputLootContents cast the level to ServerLevel; an off-hand click goes straight to the
      // inherited behaviour.
      if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
         // Read before shrinking, because shrinking the stack by its full size empties it and a
         // later read would give zero rolls.
         int stackSize = player.m_21120_(hand).m_41613_();

         if (player.m_6144_()) {
            // Creative players keep their chests but still get the loot, so a held stack of 16
            // yields 16 rolls either way.
            if (!player.m_7500_()) {
               player.m_21120_(hand).m_41774_(stackSize);
            }
            outputLootContents(player, stackSize);
         } else {
            if (!player.m_7500_()) {
               player.m_21120_(hand).m_41774_(1);
            }
            outputLootContents(player, 1);
         }
         // The sound and a 5-tick cooldown on this item follow every main-hand server use, which
         // slows repeated single-chest clicks.
         player.m_216990_(SoundEvents.f_144243_);
         player.m_36335_().m_41524_(this, 5);
      }
      return super.m_7203_(level, player, hand);
   }

   @Override
   public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
      // The two usage lines appear only while shift is held; otherwise a single hint line is added
      // above the inherited tooltip lines.
      if (Screen.m_96638_()) {
         components.add(Component.m_237113_("Right click to use and generate loot").m_130940_(ChatFormatting.DARK_GRAY));
         components.add(Component.m_237113_("Right click while holding SHIFT to use whole stack").m_130940_(ChatFormatting.DARK_GRAY));
      } else {
         components.add(Component.m_237113_("Hold SHIFT for more info").m_130940_(ChatFormatting.DARK_GRAY));
      }

      super.m_7373_(stack, level, components, flag);
   }

   /**
    * Gives each non-empty stack to the player and returns one line per distinct display name,
    * summing counts across rolls. For example, stacks of 2 and 3 of the same item become one line
    * starting with "5x". Line order follows HashMap iteration, so it is not fixed.
    */
   private String getLootMessage(List<ItemStack> totalGeneratedLoot, Player player) {
      Map<String, Integer> itemCounts = new HashMap<>();

      for (ItemStack stack : totalGeneratedLoot) {
         if (!stack.m_41619_() && stack.m_41720_() != Items.f_41852_) {
            // The count is recorded before the inventory insert below, because that insert can
            // take items out of the stack.
            String itemName = stack.m_41786_().getString();
            itemCounts.put(itemName, itemCounts.getOrDefault(itemName, 0) + stack.m_41613_());

            // A non-creative player keeps whatever fits; what remains of the stack, or the whole
            // stack for a creative player, is dropped into the world.
            if (!player.m_7500_() && player.m_150109_().m_36054_(stack)) {
               continue;
            }
            player.m_36176_(stack, false);
         }
      }

      StringBuilder lootMessage = new StringBuilder();
      for (Map.Entry<String, Integer> entry : itemCounts.entrySet()) {
         if (entry.getValue() > 0) {
            lootMessage.append(entry.getValue()).append("x ").append(entry.getKey()).append("\n");
         }
      }
      // Strips the trailing newline; an empty loot list yields an empty message.
      if (lootMessage.length() > 0) {
         lootMessage.setLength(lootMessage.length() - 1);
      }
      return lootMessage.toString();
   }

   /**
    * Collects every roll before building the message, so opening 16 chests sends one chat message
    * rather than 16.
    */
   private void outputLootContents(Player player, int stackSize) {
      ResourceLocation lootTableLoc = new ResourceLocation("turtlelootchests", "uncommon_chest_loottable");
      ServerLevel serverLevel = (ServerLevel) player.m_9236_();
      LootTable lootTable = serverLevel.m_7654_().m_278653_().m_278789_(LootDataType.f_278413_, lootTableLoc);
      List<ItemStack> totalGeneratedLoot = new ArrayList<>();

      for (int i = 0; i < stackSize; i++) {
         // Each roll gets a fresh parameter set with the player as the entity and the player's
         // position as the origin, validated against the table's own parameter set.
         LootParams.Builder lootParamsBuilder = new LootParams.Builder(serverLevel).m_287286_(LootContextParams.f_81455_, player).m_287286_(LootContextParams.f_81460_, player.m_20182_());
         assert lootTable != null;
         LootParams lootParams = lootParamsBuilder.m_287235_(lootTable.m_79122_());

         ObjectArrayList<ItemStack> generatedLoot = lootTable.m_287195_(lootParams);
         totalGeneratedLoot.addAll(generatedLoot);
      }

      String lootMessage = getLootMessage(totalGeneratedLoot, player);
      player.m_213846_(Component.m_237113_(lootMessage));
   }
}
