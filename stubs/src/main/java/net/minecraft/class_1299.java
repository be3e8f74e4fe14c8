// Stand-in for Minecraft's EntityType (entity.EntityType), not the game's code. Each type knows
// how to make its entity, its size, base health and attack, and whether it is undead. The
// constants without intermediary names are the host's own (the session spawns mobs by id).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.jetbrains.annotations.Nullable;

public class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> BY_ID = new LinkedHashMap<>();

    public static final class_1299<class_1667> field_6122 = register("arrow", class_1667::new, 0.5F, 0.5F, 0, 0, false); // guess: ARROW
    public static final class_1299<class_3857> field_6068 = register("snowball", null, 0.25F, 0.25F, 0, 0, false); // guess: SNOWBALL
    public static final class_1299<class_1576> field_6071 = register("husk", class_1576::new, 0.6F, 1.95F, 20, 3, true); // HUSK
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new, 0.0F, 0.0F, 0, 0, false); // LIGHTNING_BOLT
    public static final class_1299<class_3222> PLAYER = register("player", null, 0.6F, 1.8F, 20, 1, false);
    public static final class_1299<class_1531> ARMOR_STAND = register("armor_stand", class_1531::new, 0.5F, 1.975F, 20, 0, false);
    public static final class_1299<class_1542> ITEM = register("item", class_1542::new, 0.25F, 0.25F, 0, 0, false);
    public static final class_1299<class_1669> EVOKER_FANGS = register("evoker_fangs", class_1669::new, 0.5F, 0.8F, 0, 0, false);
    public static final class_1299<class_1642> ZOMBIE = register("zombie", class_1642::new, 0.6F, 1.95F, 20, 3, true);
    public static final class_1299<class_1613> SKELETON = register("skeleton", class_1613::new, 0.6F, 1.99F, 20, 2, true);
    public static final class_1299<class_1639> WITHER_SKELETON = register("wither_skeleton", class_1639::new, 0.7F, 2.4F, 20, 4, true);
    public static final class_1299<class_1548> CREEPER = register("creeper", class_1548::new, 0.6F, 1.7F, 20, 2, false);
    public static final class_1299<class_4836> PIGLIN = register("piglin", class_4836::new, 0.6F, 1.95F, 16, 5, false);
    public static final class_1299<class_7260> WARDEN = register("warden", class_7260::new, 0.9F, 2.9F, 500, 30, false);
    public static final class_1299<class_1451> CAT = register("cat", class_1451::new, 0.6F, 0.7F, 10, 3, false);
    public static final class_1299<class_1428> CHICKEN = register("chicken", class_1428::new, 0.4F, 0.7F, 4, 0, false);
    public static final class_1299<class_1430> COW = register("cow", class_1430::new, 0.9F, 1.4F, 10, 0, false);
    public static final class_1299<class_1452> PIG = register("pig", class_1452::new, 0.9F, 0.9F, 10, 0, false);
    public static final class_1299<class_1472> SHEEP = register("sheep", class_1472::new, 0.9F, 1.3F, 8, 0, false);

    private final String id;
    @Nullable
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final float width, height, maxHealth, attackDamage;
    private final boolean undead;

    private class_1299(String id, @Nullable BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, float maxHealth, float attackDamage, boolean undead) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.undead = undead;
    }

    private static <T extends class_1297> class_1299<T> register(String id, @Nullable BiFunction<class_1299<T>, class_1937, T> factory,
                                                               float width, float height, float maxHealth, float attackDamage, boolean undead) {
        class_1299<T> type = new class_1299<>(id, factory, width, height, maxHealth, attackDamage, undead);
        BY_ID.put("minecraft:" + id, type);
        return type;
    }

    /** The type with this id ("zombie" or "minecraft:zombie"), or null. */
    @Nullable
    public static class_1299<?> byId(String id) {
        return BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
    }

    public String id() { return "minecraft:" + id; }

    public String translationKey() { return "entity.minecraft." + id; }

    public float width() { return width; }

    public float height() { return height; }

    public float maxHealth() { return maxHealth; }

    public float attackDamage() { return attackDamage; }

    public boolean undead() { return undead; }

    /** A new entity of this type in the world, not yet spawned; null for types that cannot be made so. */
    @Nullable
    public T method_5883(class_1937 world) { // create
        return factory == null ? null : factory.apply(this, world);
    }

    /** Makes the entity, stands it in the middle of the block and adds it to the world. */
    @Nullable
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) { // spawn
        T entity = method_5883(world);
        if (entity == null) return null;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, world.method_8409().method_43057() * 360.0F, 0.0F);
        world.method_8649(entity);
        return entity;
    }

    @Override
    public String toString() {
        return id();
    }
}
