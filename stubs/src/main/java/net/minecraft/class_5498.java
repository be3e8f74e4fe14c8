// Stand-in for Minecraft's Perspective (client.option.Perspective), not the game's code.
package net.minecraft;

public enum class_5498 {
    field_26664("first_person"), // the mod restores first person with it
    field_26665("third_person_back"),
    field_26666("third_person_front");

    private final String readable;

    class_5498(String readable) { this.readable = readable; }

    public boolean isFirstPerson() {
        return this == field_26664;
    }

    @Override
    public String toString() { return readable; }
}
