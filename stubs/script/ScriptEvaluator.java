// Stand-in for the script interpreter's evaluator: a literal value evaluates to itself in any scope.
package script;

import app.websocket.WebSocketHandshake;

public class ScriptEvaluator {
    public ScriptValue evaluate(WebSocketHandshake scope, ScriptValue value) {
        return value;
    }
}
