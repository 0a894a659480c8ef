// Stand-in for the script interpreter's array value: a list of values read by index.
package script;

import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

public class ScriptArray extends ScriptValue {
    private final List<ScriptValue> items;

    public ScriptArray(List<ScriptValue> items) {
        super(items);
        this.items = items;
    }

    public Iterator<Integer> indices() {
        return IntStream.range(0, items.size()).iterator();
    }

    public ScriptValue get(int index) {
        return items.get(index);
    }
}
