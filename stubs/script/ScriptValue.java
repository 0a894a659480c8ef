// Stand-in for the measurement script interpreter's value type: a literal holding one object.
package script;

public class ScriptValue {
    public static final ScriptValue EMPTY = new ScriptValue(null);
    public final Object value;

    public ScriptValue(Object value) {
        this.value = value;
    }
}
