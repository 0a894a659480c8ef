// Stand-in for Firestore's FirestoreMultiDbComponent (firebase-firestore is not served): the
// Firestore instances of one app by database id. The auth, app check and gRPC metadata providers
// have nothing to do here and stay null.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 {
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final FirebaseApp app;
    public final Context context;
    public Object authProvider, appCheckProvider, metadataProvider;

    public d_2(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
    }

    /** Registered in the manifest's ComponentDiscoveryService, as the real library does. */
    public static class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(d_2.class)
                    .add(Dependency.required(Context.class))
                    .add(Dependency.required(FirebaseApp.class))
                    .factory(container -> new d_2(container.get(Context.class), container.get(FirebaseApp.class)))
                    .build());
        }
    }
}
