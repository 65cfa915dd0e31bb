package auth;

import oauth.AuthResult;

/** The end of a sign-in. */
public interface AuthCallback {

    void onSuccess(AuthResult authResult);

    void onFailure(AuthResult authResult);
}
