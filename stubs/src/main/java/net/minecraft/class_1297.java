// Stand-in for Minecraft's Entity (entity.Entity), not the game's code.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.Nullable;

/**
 * Plain entity state (position, velocity, rotation, flags, name, tags) and a simple physics
 * tick: gravity, drag and landing on solid blocks. No horizontal collisions.
 */
public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final class_1299<?> type;
    protected class_1937 world;
    private final int id = NEXT_ID.getAndIncrement();
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    protected boolean onGround;
    public int field_6012; // age
    public float field_6017; // fallDistance
    public int field_6008; // timeUntilRegen
    public boolean field_6037; // velocityModified
    private boolean removed;
    private int fireTicks;
    private int frozenTicks;
    private boolean invisible, glowing, noGravity, invulnerable, sneaking, sprinting, customNameVisible;
    @Nullable
    private class_2561 customName;
    private final Set<String> commandTags = new HashSet<>();
    private final class_2945 dataTracker = new class_2945();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; } // getType

    public int method_5628() { return id; } // getId

    public java.util.UUID method_5667() { return uuid; } // getUuid

    public void method_5826(UUID uuid) { this.uuid = uuid; } // setUuid

    public class_1937 method_37908() { return world; } // getWorld

    public void method_51502(class_1937 world) { this.world = world; } // setWorld

    @Nullable
    public net.minecraft.server.MinecraftServer method_5682() { return world.method_8503(); } // getServer

    public class_8109 method_48923() { return world.method_48963(); } // getDamageSources

    public class_2945 method_5841() { return dataTracker; } // getDataTracker

    // --- Position and rotation ---

    public double method_23317() { return x; } // getX

    public double method_23318() { return y; } // getY

    public double method_23321() { return z; } // getZ

    public class_243 method_19538() { return new class_243(x, y, z); } // getPos

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); } // getBlockPos

    public void method_5814(double x, double y, double z) { // setPosition
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_24203(double x, double y, double z) { method_5814(x, y, z); } // refreshPositionAfterTeleport

    public void method_20620(double x, double y, double z) { // teleport
        method_5814(x, y, z);
        field_6017 = 0;
    }

    /** Moves the entity to the given world (which may be another dimension) and place. */
    public boolean method_48105(class_3218 target, double x, double y, double z, Set<?> flags, float yaw, float pitch) { // teleport
        if (target != world) {
            world.removeEntity(this);
            this.world = target;
            target.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
        field_6017 = 0;
        return true;
    }

    public float method_36454() { return yaw; } // getYaw

    public float method_36455() { return pitch; } // getPitch

    public void method_36456(float yaw) { this.yaw = yaw; } // setYaw

    public void method_36457(float pitch) { this.pitch = pitch; } // setPitch

    /** The unit vector the entity looks along. */
    public class_243 method_5720() { return method_5631(pitch, yaw); } // getRotationVector

    /**
     * The tickDelta argument is ignored in this stub, unlike Minecraft, which interpolates between
     * the previous and the current pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return method_5720(); } // getRotationVec

    public class_243 method_5663() { return method_5720(); } // getRotationVecClient

    protected final class_243 method_5631(float pitch, float yaw) { // getRotationVector(pitch, yaw)
        float p = pitch * 0.017453292F;
        float w = -yaw * 0.017453292F;
        float cosW = (float) Math.cos(w), sinW = (float) Math.sin(w);
        float cosP = (float) Math.cos(p), sinP = (float) Math.sin(p);
        return new class_243(sinW * cosP, -sinP, cosW * cosP);
    }

    public float method_17681() { return type.width(); } // getWidth

    public float method_17682() { return type.height(); } // getHeight

    public float method_5751() { return method_17682() * 0.85F; } // getStandingEyeHeight

    public double method_23320() { return y + method_5751(); } // getEyeY

    public class_243 method_33571() { return new class_243(x, method_23320(), z); } // getEyePos

    /**
     * The tickDelta argument is ignored in this stub, unlike Minecraft, which interpolates between
     * the previous and the current position before adding the eye height.
     */
    public class_243 method_5836(float tickDelta) { return method_33571(); } // getCameraPosVec

    public double method_23323(double heightScale) { return y + method_17682() * heightScale; } // getBodyY

    public double method_23319() { return method_23323(world.method_8409().method_43058()); } // getRandomBodyY

    public class_238 method_5829() { // getBoundingBox
        double half = method_17681() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); } // distanceTo

    public double method_5858(class_1297 other) { // squaredDistanceTo
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5649(double ox, double oy, double oz) { // squaredDistanceTo
        double dx = x - ox, dy = y - oy, dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The block (or miss) the entity looks at within maxDistance. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { // raycast
        class_243 start = method_5836(tickDelta);
        class_243 end = start.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        // The includeFluids argument is ignored in this stub, which always passes the same fluid
        // mode, unlike Minecraft, which picks the fluid handling from that flag.
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this));
    }

    // --- Motion ---

    public class_243 method_18798() { return velocity; } // getVelocity

    public void method_18799(class_243 velocity) { this.velocity = velocity; } // setVelocity

    public void method_18800(double vx, double vy, double vz) { this.velocity = new class_243(vx, vy, vz); } // setVelocity

    public void method_5762(double dx, double dy, double dz) { // addVelocity
        this.velocity = velocity.method_1031(dx, dy, dz);
        this.field_6037 = true;
    }

    public boolean method_24828() { return onGround; } // isOnGround

    public void method_24830(boolean onGround) { this.onGround = onGround; } // setOnGround

    public boolean method_5740() { return noGravity; } // hasNoGravity

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity

    /** Called when the entity lands after falling. */
    public void method_38785() { field_6017 = 0; } // onLanding

    protected double gravity() { return 0.08; }

    /** One tick of motion: gravity, moving by the velocity, landing on solid blocks, drag. */
    protected void move() {
        class_243 v = velocity;
        if (!noGravity) v = v.method_1031(0, -gravity(), 0);
        double nx = x + v.field_1352, ny = y + v.field_1351, nz = z + v.field_1350;
        boolean landed = false;
        if (v.field_1351 < 0 && !noGravity) {
            int top = (int) Math.floor(y) - 1;
            int bottom = (int) Math.floor(ny);
            for (int by = Math.min(top, (int) Math.floor(y)); by >= bottom; by--) {
                class_2338 below = class_2338.method_49637(nx, by, nz);
                if (by + 1 <= y + 1e-6 && !world.method_8320(below).method_26220(world, below).method_1110()) {
                    ny = by + 1;
                    landed = true;
                    break;
                }
            }
        }
        if (landed) {
            v = new class_243(v.field_1352, 0, v.field_1350);
            boolean wasOnGround = onGround;
            onGround = true;
            if (!wasOnGround) {
                onLandedAfterFall(field_6017);
                method_38785();
            }
        } else {
            if (v.field_1351 < 0) field_6017 -= (float) v.field_1351;
            onGround = noGravity ? onGround : v.field_1351 == 0 && onGround;
        }
        method_5814(nx, ny, nz);
        double horizontalDrag = onGround ? 0.546 : 0.91;
        velocity = new class_243(v.field_1352 * horizontalDrag, v.field_1351 * 0.98, v.field_1350 * horizontalDrag);
        if (Math.abs(velocity.field_1352) < 0.003) velocity = new class_243(0, velocity.field_1351, velocity.field_1350);
        if (Math.abs(velocity.field_1350) < 0.003) velocity = new class_243(velocity.field_1352, velocity.field_1351, 0);
    }

    /** Living entities take fall damage here. */
    protected void onLandedAfterFall(float fallDistance) { }

    public void method_5773() { // tick
        method_5670();
        move();
    }

    /** Age, fire and frost. */
    public void method_5670() { // baseTick
        field_6012++;
        if (frozenTicks > 0) frozenTicks = Math.max(0, frozenTicks - 2);
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0 && !world.method_8608()) method_5643(method_48923().method_48813(), 1.0F);
            fireTicks--;
        }
    }

    // --- Flags ---

    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); } // setOnFireFor

    public int method_20802() { return fireTicks; } // getFireTicks

    public void method_20803(int ticks) { fireTicks = ticks; } // setFireTicks

    public boolean method_5809() { return fireTicks > 0; } // isOnFire

    public void method_5646() { fireTicks = 0; } // extinguish

    public int method_32312() { return frozenTicks; } // getFrozenTicks

    public void method_32317(int ticks) { frozenTicks = ticks; } // setFrozenTicks

    public boolean method_5767() { return invisible; } // isInvisible

    public void method_5648(boolean invisible) { this.invisible = invisible; } // setInvisible

    public boolean method_5851() { return glowing; } // isGlowing

    public void method_5834(boolean glowing) { this.glowing = glowing; } // setGlowing

    public boolean method_5655() { return invulnerable; } // isInvulnerable

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; } // setInvulnerable

    public boolean method_5715() { return sneaking; } // isSneaking

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; } // setSneaking

    public boolean method_5624() { return sprinting; } // isSprinting

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; } // setSprinting

    public boolean method_7325() { return false; } // isSpectator

    public boolean method_30948() { return false; } // isCollidable

    public boolean method_5863() { return false; } // canHit

    /** True while the entity's feet are in lava; the flat world has none. */
    public boolean method_5771() { // isInLava
        // This stub always gives false, unlike Minecraft, which reports lava contact from the
        // fluid heights it updates as the entity ticks.
        return false;
    }

    /** True while the entity's feet or eyes are in a water block. */
    public boolean method_5799() { // isTouchingWater
        // This stub only tests for a water block at the feet block and the eye block, so
        // waterlogged blocks do not count, unlike Minecraft, which uses the water fluid around the
        // bounding box.
        return world.method_8320(method_24515()).method_27852(class_2246.WATER)
                || world.method_8320(class_2338.method_49637(x, method_23320(), z)).method_27852(class_2246.WATER);
    }

    public boolean method_5805() { return !removed; } // isAlive

    public boolean method_31481() { return removed; } // isRemoved

    public void method_31472() { removed = true; } // discard

    // --- Names and tags ---

    public class_2561 method_5477() { // getName
        return customName != null ? customName : class_2561.method_43471(type.translationKey());
    }

    @Nullable
    public class_2561 method_5797() { return customName; } // getCustomName

    public boolean method_16914() { return customName != null; } // hasCustomName

    public void method_5665(@Nullable class_2561 name) { this.customName = name; } // setCustomName

    public void method_5880(boolean visible) { this.customNameVisible = visible; } // setCustomNameVisible

    public boolean method_5807() { return customNameVisible; } // isCustomNameVisible

    public java.util.Set<String> method_5752() { return commandTags; } // getCommandTags

    // --- Interaction, items, sounds ---

    public boolean method_5643(class_1282 source, float amount) { return false; } // damage

    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) { return class_1269.field_5811; } // interactAt

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interact

    public Iterable<class_1799> method_5661() { return java.util.List.of(); } // getArmorItems

    public void method_5673(class_1304 slot, class_1799 stack) { } // equipStack

    public class_3419 method_5634() { return class_3419.field_15254; } // getSoundCategory

    public void method_5783(class_3414 sound, float volume, float pitch) { // playSound
        world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    @Nullable
    public class_1542 method_5870(class_1935 item, int yOffset) { // dropItem
        return method_5699(new class_1799(item), yOffset);
    }

    @Nullable
    public class_1542 method_5775(class_1799 stack) { return method_5699(stack, 0.0F); } // dropStack

    @Nullable
    public class_1542 method_5699(class_1799 stack, float yOffset) { // dropStack
        if (stack.method_7960() || world.method_8608()) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }

    // --- NBT ---

    public void method_5652(class_2487 nbt) { } // writeCustomDataToNbt

    public void method_5749(class_2487 nbt) { } // readCustomDataFromNbt

    /** Saves the entity: position, motion, flags, name, tags and its own data. */
    public class_2487 method_5647(class_2487 nbt) { // writeNbt
        // The keys differ from Minecraft, which saves position and rotation as the Pos and
        // Rotation lists rather than as separate X, Y, Z, Yaw and Pitch values.
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_25927("UUID", uuid);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10569("Frozen", frozenTicks);
        nbt.method_10556("Invisible", invisible);
        nbt.method_10556("NoGravity", noGravity);
        nbt.method_10556("Invulnerable", invulnerable);
        // Only the plain string of the name is saved, and reading rebuilds it as literal text, so
        // any styling is lost, unlike Minecraft, which saves the name as JSON text.
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        class_2499 tags = new class_2499();
        for (String tag : commandTags) tags.add(class_2519.method_23256(tag));
        nbt.method_10566("Tags", tags);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) { // readNbt
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        fireTicks = nbt.method_10550("Fire");
        frozenTicks = nbt.method_10550("Frozen");
        invisible = nbt.method_10577("Invisible");
        noGravity = nbt.method_10577("NoGravity");
        invulnerable = nbt.method_10577("Invulnerable");
        customName = nbt.method_10545("CustomName") ? class_2561.method_43470(nbt.method_10558("CustomName")) : null;
        commandTags.clear();
        class_2499 tags = nbt.method_10554("Tags", 8);
        for (int i = 0; i < tags.size(); i++) commandTags.add(tags.method_10608(i));
        method_5749(nbt);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id;
    }
}
