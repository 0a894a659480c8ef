// Stand-in for the script interpreter's break/continue/return value, which stops a statement list.
package script;

public class ControlValue extends ScriptValue {
    public ControlValue(Object value) {
        super(value);
    }
}
