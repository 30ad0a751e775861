// Stand-in for Cloud Firestore's com.google.firebase.firestore.FieldValue (arrayRemove only).
package com.google.firebase.firestore;

import java.util.List;

public abstract class FieldValue {

    abstract void apply(List<Object> array);

    /** Removes every element equal to one of the values from the array field. */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue() {
            @Override
            void apply(List<Object> array) {
                for (Object element : elements) {
                    Object plain = FirebaseFirestore.plain(element);
                    while (array.remove(plain)) {
                        // every copy goes
                    }
                }
            }
        };
    }
}
