// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (the app uses it only as a type).
package com.google.firebase.auth;

public interface AuthResult {
}
