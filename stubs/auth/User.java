// Stand-in for Firestore's User (not served with these members): only what the app's code calls.
package auth;

import java.util.Objects;

public class User {
    public final String id;

    public User(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof User && Objects.equals(id, ((User) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
