// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;

public class SignInParameters {
    final Activity activity;
    final String loginHint;
    final Prompt prompt;
    final List<String> scopes;
    final AuthenticationCallback callback;

    SignInParameters(Builder builder) {
        activity = builder.activity;
        loginHint = builder.loginHint;
        prompt = builder.prompt;
        scopes = builder.scopes;
        callback = builder.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Activity activity;
        String loginHint;
        Prompt prompt;
        List<String> scopes;
        AuthenticationCallback callback;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withLoginHint(String loginHint) {
            this.loginHint = loginHint;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(this);
        }
    }
}
