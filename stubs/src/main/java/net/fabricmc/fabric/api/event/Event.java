// Stand-in for Fabric API's Event (event.Event), not Fabric's code.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** Listeners in registration order; the invoker calls them as the combiner given here says. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> combiner) {
        this.invoker = combiner.apply(Collections.unmodifiableList(listeners));
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
