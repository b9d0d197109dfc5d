/*
 * Declares the mod's tunable loot-chest numbers as one Forge config spec. A static initialiser
 * walks a single builder: it opens a Loot_chest section and, inside it, eleven sibling
 * subsections, each defining one integer entry per chest tier (common, uncommon, rare, epic,
 * legendary) with a default, and then builds SPEC. Each define call returns a ConfigValue handle
 * kept in a public static field, so other code reads live settings through these fields while
 * Forge loads and saves the file through SPEC. All the work happens in the static block, so first
 * use of any field runs the whole definition sequence, and SPEC is complete before outside code
 * can see it.
 */
package net.albevia.turtlelootchests.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class LootChestConfig {
    /**
     * Shared by the whole static block; push and pop on it track the current section, so every
     * define lands under whichever sections are open at that moment.
     */
    public static final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
    /**
     * Assigned only after all 55 entries have been defined, so the spec handed to Forge carries
     * the full section tree.
     */
    public static final ForgeConfigSpec SPEC;

    //Chest Item Drop Amount Configuration
    public static ForgeConfigSpec.ConfigValue<Integer> commonChestDropAmount;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonChestDropAmount;
    public static ForgeConfigSpec.ConfigValue<Integer> rareChestDropAmount;
    public static ForgeConfigSpec.ConfigValue<Integer> epicChestDropAmount;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryChestDropAmount;

    //Chest Item Drop % Configuration
    public static ForgeConfigSpec.ConfigValue<Integer> commonChestDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonChestDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> rareChestDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> epicChestDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryChestDropChance;

    //Chest Item Player-Kill Multiplier
    public static ForgeConfigSpec.ConfigValue<Integer> commonPlayerKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonPlayerKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> rarePlayerKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> epicPlayerKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryPlayerKillMultiplier;

    //Chest Item Environment-Kill Multiplier
    public static ForgeConfigSpec.ConfigValue<Integer> commonEnvironmentKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonEnvironmentKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> rareEnvironmentKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> epicEnvironmentKillMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryEnvironmentKillMultiplier;

    //Chest Item Drop Boost per Looting level %
    public static ForgeConfigSpec.ConfigValue<Integer> commonlootingDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonlootingDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> rarelootingDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> epiclootingDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> legendarylootingDropChanceMultiplier;

    //Chest Item Drop % boost for multi-drop
    public static ForgeConfigSpec.ConfigValue<Integer> commonbaseMultiDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonbaseMultiDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> rarebaseMultiDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> epicbaseMultiDropChance;
    public static ForgeConfigSpec.ConfigValue<Integer> legendarybaseMultiDropChance;

    //Looting Multiplier for multi-drop chance
    public static ForgeConfigSpec.ConfigValue<Integer> commonadditionalMultiDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonadditionalMultiDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> rareadditionalMultiDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> epicadditionalMultiDropChanceMultiplier;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryadditionalMultiDropChanceMultiplier;

    //Diminishing Effect of additional loot chanct per looting levels added
    public static ForgeConfigSpec.ConfigValue<Integer> commondiminishingMultiDropFactor;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommondiminishingMultiDropFactor;
    public static ForgeConfigSpec.ConfigValue<Integer> rarediminishingMultiDropFactor;
    public static ForgeConfigSpec.ConfigValue<Integer> epicdiminishingMultiDropFactor;
    public static ForgeConfigSpec.ConfigValue<Integer> legendarydiminishingMultiDropFactor;

    //Minimum Looting Level required for any additional drops
    public static ForgeConfigSpec.ConfigValue<Integer> commonminLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonminLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> rareminLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> epicminLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryminLootingLevel;

    //Starting point for effect of looting on additional the drop %
    public static ForgeConfigSpec.ConfigValue<Integer> commonStartingLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonStartingLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> rareStartingLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> epicStartingLootingLevel;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryStartingLootingLevel;

    //Max additional loot drops
    public static ForgeConfigSpec.ConfigValue<Integer> commonMaxLootDrops;
    public static ForgeConfigSpec.ConfigValue<Integer> uncommonMaxLootDrops;
    public static ForgeConfigSpec.ConfigValue<Integer> rareMaxLootDrops;
    public static ForgeConfigSpec.ConfigValue<Integer> epicMaxLootDrops;
    public static ForgeConfigSpec.ConfigValue<Integer> legendaryMaxLootDrops;

    static {
        // Outermost section, which stays open until the final pop, so every key path starts with
        // it, for example Loot_chest.Drop_Chance.commonChestDropChance.
        builder.comment("Loot Chest Configurations").push("Loot_chest");

        // A comment given before push is stored as the comment of that section, so each subsection
        // header in the file gets its own text.
        builder.comment("Drop Amount Configurations").push("Drop_Amount");

        // A builder comment attaches to the next entry defined and is then cleared, so this text
        // belongs to commonChestDropAmount alone and the other four tiers carry none; the same
        // holds for each descriptive block below.
        builder.comment("Base Drop Count For Loot Chests.",
                "Enter whole number value equal to the base amount of loot chests that should drop from successful roll.",
                "(Without the Looting enchantment");

        // A define with only a default accepts any value of the default's type, Integer here, and
        // falls back to the default 1 when the key is missing or holds another type.
        commonChestDropAmount = builder.define("commonChestDropAmount", 1);
        uncommonChestDropAmount = builder.define("uncommonChestDropAmount", 1);
        rareChestDropAmount = builder.define("rareChestDropAmount", 1);
        epicChestDropAmount = builder.define("epicChestDropAmount", 1);
        legendaryChestDropAmount = builder.define("legendaryChestDropAmount", 1);

        // Each pop closes the current subsection before the next push, so the eleven subsections
        // sit side by side under Loot_chest rather than nested in one another.
        builder.pop();
        builder.comment("Drop Chance Configurations").push("Drop_Chance");

        // The 0 to 100 range in this text is documentation only, because no entry here has a range
        // validator and the file may hold numbers outside it.
        builder.comment("Base drop chance for loot chest.",
                "Enter whole number value to the percentage which loot chests will drop from hostile mobs.",
                "Range = 0 (0% chance) to 100 (100% chance)");

        // Defaults fall with rarity: 30, 15, 8, 5 and 1 percent from common to legendary.
        commonChestDropChance = builder.define("commonChestDropChance", 30);
        uncommonChestDropChance = builder.define("uncommonChestDropChance", 15);
        rareChestDropChance = builder.define("rareChestDropChance", 8);
        epicChestDropChance = builder.define("epicChestDropChance", 5);
        legendaryChestDropChance = builder.define("legendaryChestDropChance", 1);

        builder.pop();
        builder.comment("Player-killed Configurations").push("Player_kill");

        builder.comment("Player Kill Drop Chance Multiplier",
                "Enter whole number value to the percentage which loot chests will drop on player mob-kill, as apposed to environmental mob-kill.",
                "Range = 0 (0% chance) to 100 (100% chance)");

        // Every tier defaults to 100 here and to 25 in the Environment_kill section; both are
        // whole-number percentages in the entry text's terms.
        commonPlayerKillMultiplier = builder.define("commonPlayerKillMultiplier", 100);
        uncommonPlayerKillMultiplier = builder.define("uncommonPlayerKillMultiplier", 100);
        rarePlayerKillMultiplier = builder.define("rarePlayerKillMultiplier", 100);
        epicPlayerKillMultiplier = builder.define("epicPlayerKillMultiplier", 100);
        legendaryPlayerKillMultiplier = builder.define("legendaryPlayerKillMultiplier", 100);

        builder.pop();
        builder.comment("Environment-killed Configurations").push("Environment_kill");

        builder.comment("Environmental Kill Drop Chance Multiplier",
                "Enter whole number value equal to the percentage which loot chests will drop on environmental mob-kill, as apposed to player mob-kill.",
                "Range = 0 (0% chance) to 100 (100% chance)");

        // As with the player-kill values, all five tiers share one default, so a per-tier change
        // has to be made to each key separately.
        commonEnvironmentKillMultiplier = builder.define("commonEnvironmentKillMultiplier", 25);
        uncommonEnvironmentKillMultiplier = builder.define("uncommonEnvironmentKillMultiplier", 25);
        rareEnvironmentKillMultiplier = builder.define("rareEnvironmentKillMultiplier", 25);
        epicEnvironmentKillMultiplier = builder.define("epicEnvironmentKillMultiplier", 25);
        legendaryEnvironmentKillMultiplier = builder.define("legendaryEnvironmentKillMultiplier", 25);

        builder.pop();
        builder.comment("Looting Drop Chance Configurations").push("Looting_Chance");

        builder.comment("Looting Drop Chance",
                "Enter whole number value equal to the percentage which loot chest drop chance increase per level of the Looting enchantment.",
                "(These values stack per looting level)",
                "Range = 0 (0% chance) to 100 (100% chance)");

        // The per-level increments step down by one, from 5 for common to 1 for legendary.
        commonlootingDropChanceMultiplier = builder.define("commonlootingDropChanceMultiplier", 5);
        uncommonlootingDropChanceMultiplier = builder.define("uncommonlootingDropChanceMultiplier", 4);
        rarelootingDropChanceMultiplier = builder.define("rarelootingDropChanceMultiplier", 3);
        epiclootingDropChanceMultiplier = builder.define("epiclootingDropChanceMultiplier", 2);
        legendarylootingDropChanceMultiplier = builder.define("legendarylootingDropChanceMultiplier", 1);

        builder.pop();
        builder.comment("Multi-drop Chance Configurations").push("Multidrop_Chance");

        builder.comment("Multiple Chest Drop Chance",
                "Enter whole number value equal to the percentage at which additional loot chest drop chance starts.",
                "Range = 0 (0% chance) to 100 (100% chance)");

        // The legendary default is 0 in this section and in each remaining one, so every
        // multi-drop setting for that tier starts at zero.
        commonbaseMultiDropChance = builder.define("commonbaseMultiDropChance", 25);
        uncommonbaseMultiDropChance = builder.define("uncommonbaseMultiDropChance", 25);
        rarebaseMultiDropChance = builder.define("rarebaseMultiDropChance", 25);
        epicbaseMultiDropChance = builder.define("epicbaseMultiDropChance", 25);
        legendarybaseMultiDropChance = builder.define("legendarybaseMultiDropChance", 0);

        builder.pop();
        builder.comment("Looting Multi-drop Chance Configurations").push("Looting_Multidrop_Chance");

        builder.comment("Looting Multiplier for Multiple Chest Drop Chance",
                "Enter whole number value equal to the percentage which additional loot chest drop chances increases per level of the Looting enchantment.",
                "(These values stack per looting level)",
                "Range = 0 (0% chance) to 100 (100% chance)");

        // Common through epic default to 25, the same figure as their base multi-drop chance
        // above.
        commonadditionalMultiDropChanceMultiplier = builder.define("commonadditionalMultiDropChanceMultiplier", 25);
        uncommonadditionalMultiDropChanceMultiplier = builder.define("uncommonadditionalMultiDropChanceMultiplier", 25);
        rareadditionalMultiDropChanceMultiplier = builder.define("rareadditionalMultiDropChanceMultiplier", 25);
        epicadditionalMultiDropChanceMultiplier = builder.define("epicadditionalMultiDropChanceMultiplier", 25);
        legendaryadditionalMultiDropChanceMultiplier = builder.define("legendaryadditionalMultiDropChanceMultiplier", 0);

        builder.pop();
        builder.comment("Diminishing Drops Configurations").push("Diminished_Drops");

        builder.comment("Diminishing Efficacy Looting Multiplier for Multiple Chest Drop Chance",
                "Enter whole number value equal to the percentage which additional loot chest drop chances decrease multiplicatively per additional level of the Looting enchantment.",
                "Range = 0 (0% chance) to 100 (100% chance)");

        // Common through epic default to 50, stored as a whole percentage like the others, so any
        // conversion to a fraction is left to the code that reads these values.
        commondiminishingMultiDropFactor = builder.define("commondiminishingMultiDropFactor", 50);
        uncommondiminishingMultiDropFactor = builder.define("uncommondiminishingMultiDropFactor", 50);
        rarediminishingMultiDropFactor = builder.define("rarediminishingMultiDropFactor", 50);
        epicdiminishingMultiDropFactor = builder.define("epicdiminishingMultiDropFactor", 50);
        legendarydiminishingMultiDropFactor = builder.define("legendarydiminishingMultiDropFactor", 0);

        builder.pop();
        builder.comment("Min Looting Level Configurations").push("Min_Loot_Level");

        builder.comment("Mininum Looting Level for Additional Loot Chest Drops",
                "Enter whole number value equal to level of the Looting enchant at which additional loot chests drop.");

        // Common through epic default to 1, 1, 2 and 3, so the rarer tiers list a higher Looting
        // requirement.
        commonminLootingLevel = builder.define("commonminLootingLevel", 1);
        uncommonminLootingLevel = builder.define("uncommonminLootingLevel", 1);
        rareminLootingLevel = builder.define("rareminLootingLevel", 2);
        epicminLootingLevel = builder.define("epicminLootingLevel", 3);
        legendaryminLootingLevel = builder.define("legendaryminLootingLevel", 0);

        builder.pop();
        builder.comment("Starting Looting Level Configurations").push("Start_Loot_Level");

        // The text counts this value as levels above Looting 1, so the default of 1 corresponds to
        // Looting 2 for common through epic.
        builder.comment("Starting Looting Level for Looting Chance Effectiveness on Additional Drops",
                "Enter whole number value equal to amount of levels above Looting 1 player needs to get additional drops beyond 1.",
                "Value of 1 would have additional chests beyond base additional chest drops start at Looting 2,",
                "value of 2 would have additional chests beyond base additional chest drops start at Looting 3,",
                "and so on...",
                "Only applicable if minLootingLevel is >=1");

        commonStartingLootingLevel = builder.define("commonStartingLootingLevel", 1);
        uncommonStartingLootingLevel = builder.define("uncommonStartingLootingLevel", 1);
        rareStartingLootingLevel = builder.define("rareStartingLootingLevel", 1);
        epicStartingLootingLevel = builder.define("epicStartingLootingLevel", 1);
        legendaryStartingLootingLevel = builder.define("legendaryStartingLootingLevel", 0);

        builder.pop();
        builder.comment("Max Added Looting Drops Configurations").push("Max_Added_Drops");

        builder.comment("Maximum Additional Loot Chest Drops",
                "Enter whole number value equal to amount of maximum additional loot chest drops.");

        // Defaults cap added drops at 63, 3, 2, 1 and 0 from common to legendary, with no range
        // check, like the rest.
        commonMaxLootDrops = builder.define("commonMaxLootDrops", 63);
        uncommonMaxLootDrops = builder.define("uncommonMaxLootDrops", 3);
        rareMaxLootDrops = builder.define("rareMaxLootDrops", 2);
        epicMaxLootDrops = builder.define("epicMaxLootDrops", 1);
        legendaryMaxLootDrops = builder.define("legendaryMaxLootDrops", 0);

        // The first pop closes Max_Added_Drops and the second closes Loot_chest, returning the
        // builder to its root before build.
        builder.pop();
        builder.pop();

        // Build turns the definitions collected above into the spec that the main mod class
        // registers as the COMMON config, and each ConfigValue field reads from it once Forge has
        // loaded the file.
        SPEC = builder.build();
    }
}
