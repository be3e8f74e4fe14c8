// Stand-in for Minecraft's AbstractBlock (block.AbstractBlock), not the game's code.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final boolean collidable;

    protected class_4970(class_2251 settings) {
        this.collidable = settings.collidable;
    }

    public class_1792 method_8389() { // asItem
        for (class_1792 item : class_7923.field_41178) {
            if (item instanceof class_1747 blockItem && blockItem.method_7711() == this) return item;
        }
        return class_1802.field_8162;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { // onUse
        return class_1269.field_5811;
    }

    /** When the block itself changes, its block entity goes. */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { // onStateReplaced
        // The game also requires the old state to have a block entity before removing one; this
        // stub skips that check.
        if (!state.method_27852(newState.method_26204())) world.method_8544(pos);
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; } // mirror

    public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; } // rotate

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; } // getRenderType

    public static class class_2251 {
        boolean collidable = true;

        public static class_2251 method_9637() { return new class_2251(); } // create

        public class_2251 method_9634() { // noCollision
            this.collidable = false;
            return this;
        }
    }

    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        public class_2248 method_26204() { return owner; } // getBlock

        public boolean method_27852(class_2248 block) { return owner == block; } // isOf

        /**
         * Only the plain air block counts here, while the game also treats cave air and void air
         * as air.
         */
        public boolean method_26215() { return owner == class_2246.field_10124; } // isAir

        public class_265 method_26220(class_1922 world, class_2338 pos) { // getCollisionShape
            // Any collidable block collides as a full cube here, whereas the game uses the block's
            // own shape, so slabs and fences behave differently.
            return owner.collidable ? class_265.FULL_CUBE : class_265.EMPTY;
        }

        public class_2680 method_26186(class_2470 rotation) { return owner.method_9598((class_2680) this, rotation); } // rotate

        public class_2680 method_26185(class_2415 mirror) { return owner.method_9569((class_2680) this, mirror); } // mirror

        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { // onUse
            return owner.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit);
        }

        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { // onStateReplaced
            owner.method_9536((class_2680) this, world, pos, newState, moved);
        }

        public boolean method_31709() { return owner instanceof class_2237; } // hasBlockEntity
    }
}
