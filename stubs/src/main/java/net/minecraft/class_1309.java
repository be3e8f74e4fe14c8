// Stand-in for Minecraft's LivingEntity (entity.LivingEntity), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Health, the max-health / speed / attack attributes, status effects that tick down and expire,
 * equipment, item use and a damage pipeline: armor, resistance, absorption, knockback from the
 * attacker, death at 0 health.
 */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    protected final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private float absorption;
    public int field_6235; // hurtTime
    public int field_6213; // deathTime
    private class_1799 activeItem = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;
    private float lastDamageTaken;
    @Nullable
    private class_1282 lastDamageSource;
    @Nullable
    private class_1268 lastSwungHand;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        method_5996(class_5134.field_23716).method_6192(type.maxHealth());
        method_5996(class_5134.field_23719).method_6192(0.25);
        method_5996(class_5134.field_23721).method_6192(type.attackDamage());
        this.health = type.maxHealth();
    }

    // --- Attributes and health ---

    public class_1324 method_5996(class_1320 attribute) { // getAttributeInstance
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a));
    }

    public double method_26825(class_1320 attribute) { return method_5996(attribute).method_6194(); } // getAttributeValue

    public float method_6032() { return health; } // getHealth

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); } // setHealth

    public float method_6063() { return (float) method_26825(class_5134.field_23716); } // getMaxHealth

    public void method_6025(float amount) { // heal
        if (health > 0) method_6033(health + amount);
    }

    public float method_6067() { return absorption; } // getAbsorptionAmount

    public void method_6073(float amount) { this.absorption = Math.max(0, amount); } // setAbsorptionAmount

    public boolean method_29504() { return health <= 0; } // isDead

    @Override
    public boolean method_5805() { return !method_31481() && health > 0; }

    /** A living entity can be hit (by a ray, a rope, a click) until it is removed. */
    @Override
    public boolean method_5863() { return !method_31481(); } // canHit

    public boolean method_5999() { return method_5864().undead(); } // isUndead

    public boolean method_6109() { return false; } // isBaby

    public boolean method_6086() { return true; } // isAffectedBySplashPotions

    public class_5819 method_6051() { return method_37908().method_8409(); } // getRandom

    // --- Status effects ---

    public Collection<class_1293> method_6026() { return effects.values(); } // getStatusEffects

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); } // hasStatusEffect

    @Nullable
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); } // getStatusEffect

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); } // addStatusEffect

    /** Adds the effect, or upgrades the one there when the new one is stronger or lasts longer. */
    public boolean method_37222(class_1293 effect, @Nullable class_1297 source) { // addStatusEffect
        if (!method_6049(effect)) return false;
        class_1293 old = effects.get(effect.method_5579());
        if (old == null) {
            effects.put(effect.method_5579(), effect);
            effect.method_5579().method_5555(this, effect.method_5578());
            return true;
        }
        return old.method_5590(effect);
    }

    /** The undead take neither regeneration nor poison. */
    public boolean method_6049(class_1293 effect) { // canHaveStatusEffect
        return !(method_5999() && (effect.method_5579() == class_1294.field_5924 || effect.method_5579() == class_1294.field_5899));
    }

    public boolean method_6016(class_1291 effect) { // removeStatusEffect
        class_1293 removed = effects.remove(effect);
        if (removed != null) effect.method_5562(this, removed.method_5578());
        return removed != null;
    }

    public boolean method_6012() { // clearStatusEffects
        if (effects.isEmpty()) return false;
        for (class_1291 effect : new ArrayList<>(effects.keySet())) method_6016(effect);
        return true;
    }

    protected void tickStatusEffects() {
        Iterator<class_1293> it = new ArrayList<>(effects.values()).iterator();
        while (it.hasNext()) {
            class_1293 effect = it.next();
            if (!effect.update(this)) {
                effects.remove(effect.method_5579());
                effect.method_5579().method_5562(this, effect.method_5578());
            }
        }
    }

    // --- Equipment and hands ---

    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    @Override
    public Iterable<class_1799> method_5661() { // getArmorItems: feet, legs, chest, head
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172),
                method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) { // setStackInHand
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); } // getMainHandStack

    public class_1799 method_6079() { return method_5998(class_1268.field_5810); } // getOffHandStack

    public void method_6104(class_1268 hand) { this.lastSwungHand = hand; } // swingHand

    @Nullable
    public class_1268 lastSwungHand() { return lastSwungHand; }

    public void method_20235(class_1304 slot) { } // sendEquipmentBreakStatus

    public void method_20236(class_1268 hand) { // sendToolBreakStatus
        method_20235(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    /** Starts using the item in the hand for as long as the item allows. */
    public void method_6019(class_1268 hand) { // setCurrentHand
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItem = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    public boolean method_6115() { return !activeItem.method_7960(); } // isUsingItem

    public class_1799 method_6030() { return activeItem; } // getActiveItem

    public class_1268 method_6058() { return activeHand; } // getActiveHand

    public int method_6014() { return itemUseTimeLeft; } // getItemUseTimeLeft

    /** Letting go of use: the item learns how long it was held. */
    public void method_6075() { // stopUsingItem
        if (!activeItem.method_7960()) {
            class_1799 stack = activeItem;
            activeItem = class_1799.field_8037;
            stack.method_7909().method_7840(stack, method_37908(), this, itemUseTimeLeft);
        }
        itemUseTimeLeft = 0;
    }

    public void clearActiveItem() {
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** While the hand holds the same item, its stack is the active item; when the use time runs out the server finishes the use. */
    protected void tickActiveItem() {
        if (!method_6115() || method_5998(activeHand).method_7909() != activeItem.method_7909()) return;
        activeItem = method_5998(activeHand);
        if (--itemUseTimeLeft != 0 || method_37908().method_8608()) return;
        class_1799 result = activeItem.method_7909().method_7861(activeItem, method_37908(), this);
        if (result != activeItem) method_6122(activeHand, result);
        clearActiveItem();
    }

    // --- Damage ---

    public boolean method_5679(class_1282 source) { // isInvulnerableTo
        return method_5655() && !source.bypassesInvulnerability();
    }

    @Nullable
    public class_1282 method_6081() { return lastDamageSource; } // getRecentDamageSource

    public boolean method_5643(class_1282 source, float amount) { // damage
        if (method_37908().method_8608() || method_29504() || method_5679(source)) return false;
        if (source.isFire() && method_6059(class_1294.field_5918)) return false;
        // Invulnerability after a hit: for 10 ticks only a stronger hit lands, by the difference.
        boolean fresh = field_6008 <= 10;
        if (!fresh && amount <= lastDamageTaken) return false;
        // The argument keeps the amount of the hit (injections at TAIL read it); what is dealt
        // after armor, resistance and absorption is worked out apart.
        float dealt = fresh ? amount : amount - lastDamageTaken;
        lastDamageTaken = amount;
        if (fresh) field_6008 = 20;
        dealt = method_6132(source, dealt);
        dealt = modifyAppliedDamage(source, dealt);
        float absorbed = Math.min(absorption, dealt);
        absorption -= absorbed;
        dealt -= absorbed;
        lastDamageSource = source;
        if (fresh) field_6235 = 10;
        class_1297 attacker = source.method_5529();
        if (fresh && attacker != null && source.method_5526() == attacker) {
            method_6005(0.4, attacker.method_23317() - method_23317(), attacker.method_23321() - method_23321());
        }
        if (dealt > 0) health = Math.max(0, health - dealt);
        if (method_29504()) method_6078(source);
        return true;
    }

    /** Armor lowers damage that armor can stop. */
    public float method_6132(class_1282 source, float amount) { // applyArmorToDamage
        if (source.bypassesArmor()) return amount;
        int armor = method_6096();
        float toughness = 0;
        for (class_1799 stack : method_5661()) if (stack.method_7909() instanceof class_1738 armorItem) toughness += armorItem.toughness;
        float reduction = Math.min(20.0F, Math.max(armor * 0.2F, armor - amount / (2.0F + toughness / 4.0F)));
        return amount * (1.0F - reduction / 25.0F);
    }

    /** Resistance lowers damage by a fifth per level, whatever the kind (only the void and /kill pass it). */
    protected float modifyAppliedDamage(class_1282 source, float amount) {
        class_1293 resistance = effects.get(class_1294.field_5907);
        if (resistance != null) {
            amount = amount * Math.max(0, 25 - (resistance.method_5578() + 1) * 5) / 25.0F;
        }
        return amount;
    }

    /** The sum of the protection of the armor worn. */
    public int method_6096() { // getArmor
        int armor = 0;
        for (class_1799 stack : method_5661()) {
            if (stack.method_7909() instanceof class_1738 armorItem) armor += armorItem.method_7687();
        }
        return armor;
    }

    /** Dies: the death is announced to Fabric's AFTER_DEATH listeners. */
    public void method_6078(class_1282 source) { // onDeath
        if (!method_37908().method_8608()) {
            net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
    }

    public void method_6005(double strength, double dx, double dz) { // takeKnockback
        double resistance = 0;
        for (class_1799 stack : method_5661()) if (stack.method_7909() instanceof class_1738 armorItem) resistance += armorItem.knockbackResistance;
        strength *= 1.0 - resistance;
        if (strength <= 0) return;
        field_6037 = true;
        class_243 v = method_18798();
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length < 1.0E-4) return;
        double kx = dx / length * strength, kz = dz / length * strength;
        method_18800(v.field_1352 / 2.0 - kx, method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351, v.field_1350 / 2.0 - kz);
    }

    /** Fall damage: a heart per block beyond three and a block more per jump boost level, none under slow falling. */
    @Override
    protected void onLandedAfterFall(float fallDistance) {
        if (method_37908().method_8608() || method_6059(class_1294.field_5906)) return;
        class_1293 jumpBoost = effects.get(class_1294.field_5913);
        int damage = (int) Math.ceil(fallDistance - 3.0F - (jumpBoost == null ? 0 : jumpBoost.method_5578() + 1));
        if (damage > 0) method_5643(method_48923().fall(), damage);
    }

    /** Levitation pulls the upward speed a fifth of the way to 0.05 per level each tick, in place of gravity. */
    @Override
    protected double gravity() {
        class_1293 levitation = effects.get(class_1294.field_5902);
        if (levitation != null) return (method_18798().field_1351 - 0.05 * (levitation.method_5578() + 1)) * 0.2;
        return method_6059(class_1294.field_5906) && method_18798().field_1351 <= 0 ? 0.01 : 0.08;
    }

    /** Teleports to the spot; always succeeds in the flat world. */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) { // teleport
        method_20620(x, y, z);
        return true;
    }

    // --- Tick ---

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
        if (method_29504()) {
            if (++field_6213 >= 20 && !(this instanceof class_1657)) method_31472();
            return;
        }
        if (!method_37908().method_8608()) tickStatusEffects();
        // Fully frozen (140 ticks or more): a point of freeze damage every 40 ticks.
        if (!method_37908().method_8608() && field_6012 % 40 == 0 && method_32312() >= 140) method_5643(method_48923().freeze(), 1.0F);
        tickActiveItem();
    }

    // --- NBT ---

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        super.method_5647(nbt);
        nbt.method_10548("Health", health);
        nbt.method_10548("AbsorptionAmount", absorption);
        class_2487 equipped = new class_2487();
        for (Map.Entry<class_1304, class_1799> e : equipment.entrySet()) {
            if (!e.getValue().method_7960()) equipped.method_10566(e.getKey().name(), e.getValue().method_7953(new class_2487()));
        }
        nbt.method_10566("Equipment", equipped);
        class_2499 effectList = new class_2499();
        for (class_1293 effect : effects.values()) effectList.add(effect.method_5582(new class_2487()));
        nbt.method_10566("ActiveEffects", effectList);
        nbt.method_10549("MaxHealth", method_5996(class_5134.field_23716).method_6201());
        return nbt;
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        method_5996(class_5134.field_23716).method_6192(nbt.method_10574("MaxHealth"));
        health = nbt.method_10583("Health");
        absorption = nbt.method_10583("AbsorptionAmount");
        equipment.clear();
        class_2487 equipped = nbt.method_10562("Equipment");
        for (String key : equipped.method_10541()) equipment.put(class_1304.valueOf(key), class_1799.method_7915(equipped.method_10562(key)));
        effects.clear();
        class_2499 effectList = nbt.method_10554("ActiveEffects", 10);
        for (int i = 0; i < effectList.size(); i++) {
            class_1293 effect = class_1293.method_5583(effectList.method_10602(i));
            if (effect != null) effects.put(effect.method_5579(), effect);
        }
    }
}
