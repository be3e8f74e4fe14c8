// Stand-in for Minecraft's MatrixStack (client.util.math.MatrixStack), not the game's code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms; push copies the top, pop drops it (popping the last one is an error). */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.add(new class_4665(new Matrix4f(), new Matrix3f())); }

    public void method_22903() { // push
        class_4665 top = stack.getLast();
        stack.addLast(new class_4665(new Matrix4f(top.position), new Matrix3f(top.normal)));
    }

    public void method_22909() { // pop
        // The game's pop does not check for this, so popping its last entry leaves the stack
        // empty; this stub throws at once instead.
        if (stack.size() == 1) throw new IllegalStateException("Pose stack underflow: pop without matching push");
        stack.removeLast();
    }

    public class_4665 method_23760() { return stack.getLast(); } // peek

    public boolean method_22911() { return stack.size() == 1; } // isEmpty

    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); } // translate

    public void method_46416(float x, float y, float z) { stack.getLast().position.translate(x, y, z); } // translate

    public void method_22905(float x, float y, float z) { // scale
        class_4665 top = stack.getLast();
        top.position.scale(x, y, z);
        // Unlike the game, the normal matrix is not rescaled by the cube root of the inverse
        // factors, and a uniform negative scale does not flip it.
        if (x != y || y != z) top.normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
    }

    public void method_22907(Quaternionf rotation) { // multiply
        class_4665 top = stack.getLast();
        top.position.rotate(rotation);
        top.normal.rotate(rotation);
    }

    public static final class class_4665 { // Entry
        final Matrix4f position;
        final Matrix3f normal;

        class_4665(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }

        public Matrix4f method_23761() { return position; } // getPositionMatrix
        public Matrix3f method_23762() { return normal; } // getNormalMatrix
    }
}
